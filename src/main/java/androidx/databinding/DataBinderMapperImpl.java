package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's root mapper, in the form the data-binding compiler generates for the application: it
 * binds nothing itself and lists the mappers of the modules, which DataBindingUtil consults.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.selmetra.mod_main.DataBinderMapperImpl());
    result.add(new com.elletra.mod_vip.DataBinderMapperImpl());
    return result;
  }
}
