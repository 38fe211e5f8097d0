/*
 * Resolves binders, layout ids and binding-variable names for this module and passes the rest of
 * the lookup to four dependency mappers. Its own layout tables are empty, so both getDataBinder
 * overloads return null and getLayoutId returns 0. Actual binders therefore come from the mappers
 * listed by collectDependencies. The nested holder classes keep their tables in static fields,
 * filled once when each class is first used.
 */
package com.selmetra.mod_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * With no entries, get returns the default 0 for any layout id, so the tag checks below are
   * never true.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // A null or empty array skips the tag check instead of failing on view[0].
    if (view != null && view.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without a map lookup; unknown tags also give 0.
    Integer tmpVal = tag == null?null:DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null?0:tmpVal.intValue();
  }

  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to "_all"; SparseArray returns null for any other id.
    String tmpVal = DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public List<DataBinderMapper> collectDependencies() {
    // The mappers keep the order in which they are added; the capacity matches the four entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.norsanor.commonmodule.DataBinderMapperImpl());
    result.add(new com.lanrotro.basicmodule.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    private InnerBrLookup() {
    }

    static {
      sKeys.put(0, "_all");
    }
  }
}
