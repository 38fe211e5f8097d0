// Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper (the served 3.0.14 AAR ships none),
// which the app's generated mapper lists as a dependency. It binds no layouts.
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }
}
