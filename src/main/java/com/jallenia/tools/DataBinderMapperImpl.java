package com.jallenia.tools;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding mapper of the tools module. The layouts its screens use are registered in
 * com.jallenia.wallpaper.DataBinderMapperImpl, so none is registered here yet: every lookup answers
 * "not mine" (null or 0) and the app mapper asks the others.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // null tells the merged mapper to ask the next mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means the tag is unknown to this module.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are kept here.
    return null;
  }
}
