/*
 * Holds typed references to the two identified views of activity_red_packet_rule: a top
 * ConstraintLayout and a back ImageView. Its inflate and bind factories work like those in
 * ActivityRedPacketBinding, each passing the activity_red_packet_rule layout id to the
 * ViewDataBinding helpers. ActivityRedPacketRuleBindingImpl supplies both views through the
 * protected constructor.
 */
package com.jallenia.sign_utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.sign_utils.R;

public abstract class ActivityRedPacketRuleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  /**
   * The views arrive already found, and the subclass in this package passes 0 for _localFieldCount
   * because nothing is observed.
   */
  protected ActivityRedPacketRuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityRedPacketRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRedPacketRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedPacketRuleBinding>inflateInternal(inflater, R.layout.activity_red_packet_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedPacketRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRedPacketRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false the view stays unattached, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<ActivityRedPacketRuleBinding>inflateInternal(inflater, R.layout.activity_red_packet_rule, null, false, component);
  }

  public static ActivityRedPacketRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPacketRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from the activity_red_packet_rule layout.
    return (ActivityRedPacketRuleBinding)bind(component, view, R.layout.activity_red_packet_rule);
  }
}
