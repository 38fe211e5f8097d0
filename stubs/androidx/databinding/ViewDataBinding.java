// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): the base class of
// data-binding classes (DialogPayWayBinding), as BRVAH's BaseViewHolder.getBinding and DataBindingUtil use it.
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;

    // The root view keeps its binding as its tag, where DataBindingUtil.getBinding finds it.
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        root.setTag(this);
    }

    @Override
    public View getRoot() {
        return mRoot;
    }
}
