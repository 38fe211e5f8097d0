package com.elletra.mod_vip;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elletra.mod_vip.databinding.DialogPayWayBinding;

/**
 * Mapper for this module, in the form the data-binding compiler generates: its one data-binding
 * layout, dialog_pay_way, gets a DialogPayWayBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.dialog_pay_way) {
      return new DialogPayWayBinding(bindingComponent, view);
    }
    return null;
  }
}
