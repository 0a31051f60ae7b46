/*
 * Maps data-binding layouts for this module. Both lookup tables here are empty, so every layout id
 * and tag misses and comes back as null or 0. Actual bindings are left to the mapper from
 * collectDependencies, which the data binding library also searches.
 */
package com.veldadex.mytown.cloud;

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
   * Created with capacity 0 and never filled, so get() returns the default 0 for every id and both
   * getDataBinder methods stop at their first check.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds only the base-adapters mapper, which is why the capacity is 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutIds.get(layoutId) <= 0) {
      return null;
    }
    // Reached only for ids found in layoutIds. A bound root view must carry a tag, otherwise this
    // throws.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    if (layoutIds.get(layoutId) <= 0) {
      return null;
    }
    Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }

    // Returns 0 for a name not in the table.
    Integer tmpVal = LayoutIdHolder.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The map sits in a nested holder class so that it is created only the first time getLayoutId
   * reads it.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
  }
}
