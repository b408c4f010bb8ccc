/*
 * Tells the data binding runtime which binding class to build for the sign-in module's two
 * layouts. getDataBinder turns a layout resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching binding;
 * getLayoutId goes the other way, from tag to resource id. A null or 0 answer means the layout is
 * not this module's, so the app mapper asks another.
 */
package com.jallenia.sign_utils;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.sign_utils.databinding.ActivityRedPacketRuleBindingImpl;
import com.jallenia.sign_utils.databinding.ActivityRedPacketBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the sign-in module's layouts to its binding classes, in the form of
 * com.jallenia.wallpaper.DataBinderMapperImpl: every layout needs a constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and an InnerLayoutIdLookup entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYREDPACKETRULE = 1;

  private static final int LAYOUT_ACTIVITYREDPACKET = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet_rule, LAYOUT_ACTIVITYREDPACKETRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet, LAYOUT_ACTIVITYREDPACKET);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The merged app mapper adds the mappers listed here, so the base adapters library's layouts
    // are found too.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, which is why the constants start at 1: an id
    // from another module falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREDPACKETRULE: {
          // A matching id with any other tag throws instead of returning null.
          if ("layout/activity_red_packet_rule_0".equals(tag)) {
            return new ActivityRedPacketRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACKET: {
          if ("layout/activity_red_packet_0".equals(tag)) {
            return new ActivityRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same answer as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to a name; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The lookups sit in nested classes, so their maps are filled only when first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_red_packet_rule_0", R.layout.activity_red_packet_rule);
      sKeys.put("layout/activity_red_packet_0", R.layout.activity_red_packet);
    }
  }
}
