/*
 * Holds typed references to the views of the activity_red_packet layout, so screen code can reach
 * them without repeated lookups. The static inflate and bind factories pass that layout id to the
 * ViewDataBinding helpers, which return the binding cast to this type. The concrete subclass in
 * this package, ActivityRedPacketBindingImpl, finds each view and passes it up through the
 * protected constructor. After that, every field stays fixed for the life of the binding. The
 * layout binds no variables, so callers set content on the fields directly.
 */
package com.jallenia.sign_utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.sign_utils.R;
import com.daasuu.bl.BubbleLayout;
import com.stx.xmarqueeview.XMarqueeView;

public abstract class ActivityRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final BubbleLayout bl;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RelativeLayout flRule;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAdGray;

  @NonNull
  public final ImageView ivBack;

  /**
   * Although its name starts with iv, this reference is a TextView, so callers set text on it
   * rather than an image.
   */
  @NonNull
  public final TextView ivDeposit;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivRedPacketBg;

  /**
   * ll1Day to ll7Day, packet1 to packet7 and status1 to status7 form seven numbered sets held as
   * separate fields, not arrays, so code that works by day index must map index n to the fields
   * ending in n itself.
   */
  @NonNull
  public final LinearLayout ll1Day;

  @NonNull
  public final LinearLayout ll2Day;

  @NonNull
  public final LinearLayout ll3Day;

  @NonNull
  public final LinearLayout ll4Day;

  @NonNull
  public final LinearLayout ll5Day;

  @NonNull
  public final LinearLayout ll6Day;

  @NonNull
  public final LinearLayout ll7Day;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final XMarqueeView marquee;

  @NonNull
  public final LinearLayout money;

  @NonNull
  public final ImageView packet1;

  @NonNull
  public final ImageView packet2;

  @NonNull
  public final ImageView packet3;

  @NonNull
  public final ImageView packet4;

  @NonNull
  public final ImageView packet5;

  @NonNull
  public final ImageView packet6;

  @NonNull
  public final ImageView packet7;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rcvHistory;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView status3;

  @NonNull
  public final TextView status4;

  @NonNull
  public final TextView status5;

  @NonNull
  public final TextView status6;

  @NonNull
  public final TextView status7;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvLeftMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardGray;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTimeUp;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvUnit;

  /**
   * Stores views that a subclass has already found. The argument order must match the parameter
   * list exactly, because swapping two views of the same type, such as two TextViews, still
   * compiles but wires the wrong view. _localFieldCount tells ViewDataBinding how many observable
   * fields to watch, and the subclass here passes 0.
   */
  protected ActivityRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLayout bl, ConstraintLayout clContent, RelativeLayout flRule, ImageView ivAd,
      ImageView ivAdGray, ImageView ivBack, TextView ivDeposit, ImageView ivOpen,
      ImageView ivRedPacketBg, LinearLayout ll1Day, LinearLayout ll2Day, LinearLayout ll3Day,
      LinearLayout ll4Day, LinearLayout ll5Day, LinearLayout ll6Day, LinearLayout ll7Day,
      LinearLayout llHistory, LinearLayout llSignIn, XMarqueeView marquee, LinearLayout money,
      ImageView packet1, ImageView packet2, ImageView packet3, ImageView packet4,
      ImageView packet5, ImageView packet6, ImageView packet7, ProgressBar pb,
      RecyclerView rcvHistory, NestedScrollView scroll, TextView status1, TextView status2,
      TextView status3, TextView status4, TextView status5, TextView status6, TextView status7,
      TextView tips, TextView tvLeftMoney, TextView tvMoney, TextView tvReward,
      TextView tvRewardGray, TextView tvRule, TextView tvTimeUp, TextView tvTimes,
      TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bl = bl;
    this.clContent = clContent;
    this.flRule = flRule;
    this.ivAd = ivAd;
    this.ivAdGray = ivAdGray;
    this.ivBack = ivBack;
    this.ivDeposit = ivDeposit;
    this.ivOpen = ivOpen;
    this.ivRedPacketBg = ivRedPacketBg;
    this.ll1Day = ll1Day;
    this.ll2Day = ll2Day;
    this.ll3Day = ll3Day;
    this.ll4Day = ll4Day;
    this.ll5Day = ll5Day;
    this.ll6Day = ll6Day;
    this.ll7Day = ll7Day;
    this.llHistory = llHistory;
    this.llSignIn = llSignIn;
    this.marquee = marquee;
    this.money = money;
    this.packet1 = packet1;
    this.packet2 = packet2;
    this.packet3 = packet3;
    this.packet4 = packet4;
    this.packet5 = packet5;
    this.packet6 = packet6;
    this.packet7 = packet7;
    this.pb = pb;
    this.rcvHistory = rcvHistory;
    this.scroll = scroll;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.status4 = status4;
    this.status5 = status5;
    this.status6 = status6;
    this.status7 = status7;
    this.tips = tips;
    this.tvLeftMoney = tvLeftMoney;
    this.tvMoney = tvMoney;
    this.tvReward = tvReward;
    this.tvRewardGray = tvRewardGray;
    this.tvRule = tvRule;
    this.tvTimeUp = tvTimeUp;
    this.tvTimes = tvTimes;
    this.tvUnit = tvUnit;
  }

  /**
   * Uses the default binding component held by DataBindingUtil. When attachToRoot is true the
   * inflated layout is added to root; when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this class, so the caller needs no
    // cast.
    return ViewDataBinding.<ActivityRedPacketBinding>inflateInternal(inflater, R.layout.activity_red_packet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the view is not attached during inflation, so the caller must
    // add getRoot() to a hierarchy or set it as content.
    return ViewDataBinding.<ActivityRedPacketBinding>inflateInternal(inflater, R.layout.activity_red_packet, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_red_packet, using the default component.
   */
  public static ActivityRedPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPacketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from the layout id passed here.
    return (ActivityRedPacketBinding)bind(component, view, R.layout.activity_red_packet);
  }
}
