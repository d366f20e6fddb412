/*
 * Maps the data-binding layout dashboard_adapter_layout to its binding class: getDataBinder checks
 * the view's tag and builds a DashboardItemBindingImpl, returning null for any other layout.
 * collectDependencies lists the data-binding library's base-adapters mapper as a dependency.
 */
package com.rennevia.fullforms;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.forms.databinding.DashboardItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "layout not handled here".
   */
  private static final int LAYOUT_DASHBOARDADAPTERLAYOUT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_adapter_layout, LAYOUT_DASHBOARDADAPTERLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, any layout id other than dashboard_adapter_layout looks up as 0, skips the if
    // block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The layout's tag is needed to pick the binding variant, so an untagged view cannot be
        // bound.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DASHBOARDADAPTERLAYOUT: {
          // Only the tag "layout/dashboard_adapter_layout_0" is accepted; any other tag for this
          // layout raises the exception below.
          if ("layout/dashboard_adapter_layout_0".equals(tag)) {
            return new DashboardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_adapter_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}
