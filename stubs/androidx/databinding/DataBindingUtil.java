// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): DataBindingUtil as
// PayWayDialog (inflate) and BRVAH's view holders (getBinding, bind) call it.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    // The app's root mapper is the class the data-binding build step generates in the app under this name.
    // It is looked up by name, as this stand-in is compiled without the app.
    private static final String ROOT_MAPPER = "androidx.databinding.DataBinderMapperImpl";
    private static List<DataBinderMapper> sMappers;

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // When attached, inflate returns the parent, and the layout's root is its last child.
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** The binding made for this root view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return view.getTag() instanceof ViewDataBinding ? (T) view.getTag() : null;
    }

    /** The stand-in binds views only through inflate, so this is the binding inflate made for the view, or null. */
    public static <T extends ViewDataBinding> T bind(View root) {
        return getBinding(root);
    }

    /** The root mapper and, once each, every mapper it depends on. */
    private static List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            sMappers = new ArrayList<>();
            try {
                add(sMappers, (DataBinderMapper) Class.forName(ROOT_MAPPER).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no " + ROOT_MAPPER + " in the app", e);
            }
        }
        return sMappers;
    }

    private static void add(List<DataBinderMapper> mappers, DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(mappers, dependency);
        }
    }
}
