/*
 * Builds the concrete binding for activity_red_packet. A static table gives each identified view a
 * slot number, and mapBindings walks the inflated tree once, filling an array by those slots. The
 * private constructor then casts each slot to its view type and hands it to
 * ActivityRedPacketBinding. The rest is rebind bookkeeping kept in one dirty-flag word:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it. Because the
 * layout declares no variables or expressions, a rebind changes no view.
 */
package com.jallenia.sign_utils.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenia.sign_utils.R;

public class ActivityRedPacketBindingImpl extends ActivityRedPacketBinding  {

    /**
     * There are no included layouts, so null is what reaches mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 46, and slot 0
        // is kept for the root view, which needs no id here. A new view needs a new slot and a
        // larger size in the mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.flRule, 2);
        sViewsWithIds.put(R.id.tv_rule, 3);
        sViewsWithIds.put(R.id.iv_deposit, 4);
        sViewsWithIds.put(R.id.cl_content, 5);
        sViewsWithIds.put(R.id.ivRedPacketBg, 6);
        sViewsWithIds.put(R.id.tips, 7);
        sViewsWithIds.put(R.id.money, 8);
        sViewsWithIds.put(R.id.tv_unit, 9);
        sViewsWithIds.put(R.id.tv_money, 10);
        sViewsWithIds.put(R.id.iv_open, 11);
        sViewsWithIds.put(R.id.bl, 12);
        sViewsWithIds.put(R.id.tv_left_money, 13);
        sViewsWithIds.put(R.id.pb, 14);
        sViewsWithIds.put(R.id.tv_time_up, 15);
        sViewsWithIds.put(R.id.tv_reward, 16);
        sViewsWithIds.put(R.id.iv_ad, 17);
        sViewsWithIds.put(R.id.tv_times, 18);
        sViewsWithIds.put(R.id.tv_reward_gray, 19);
        sViewsWithIds.put(R.id.iv_ad_gray, 20);
        sViewsWithIds.put(R.id.marquee, 21);
        sViewsWithIds.put(R.id.ll_sign_in, 22);
        sViewsWithIds.put(R.id.ll_1_day, 23);
        sViewsWithIds.put(R.id.packet_1, 24);
        sViewsWithIds.put(R.id.status_1, 25);
        sViewsWithIds.put(R.id.ll_2_day, 26);
        sViewsWithIds.put(R.id.packet_2, 27);
        sViewsWithIds.put(R.id.status_2, 28);
        sViewsWithIds.put(R.id.ll_3_day, 29);
        sViewsWithIds.put(R.id.packet_3, 30);
        sViewsWithIds.put(R.id.status_3, 31);
        sViewsWithIds.put(R.id.ll_4_day, 32);
        sViewsWithIds.put(R.id.packet_4, 33);
        sViewsWithIds.put(R.id.status_4, 34);
        sViewsWithIds.put(R.id.ll_5_day, 35);
        sViewsWithIds.put(R.id.packet_5, 36);
        sViewsWithIds.put(R.id.status_5, 37);
        sViewsWithIds.put(R.id.ll_6_day, 38);
        sViewsWithIds.put(R.id.packet_6, 39);
        sViewsWithIds.put(R.id.status_6, 40);
        sViewsWithIds.put(R.id.ll_7_day, 41);
        sViewsWithIds.put(R.id.packet_7, 42);
        sViewsWithIds.put(R.id.status_7, 43);
        sViewsWithIds.put(R.id.ll_history, 44);
        sViewsWithIds.put(R.id.rcv_history, 45);
        sViewsWithIds.put(R.id.iv_back, 46);
    }
    /**
     * The root ConstraintLayout is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ActivityRedPacketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the array size: 46 id slots plus slot 0 for the root. Any smaller size could not
        // hold slot 46, which is iv_back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityRedPacketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding watches no observable fields. The casts follow the base
        // constructor's parameter order, not slot order, so bl comes from slot 12 and clContent
        // from slot 5, as set in the table above.
        super(bindingComponent, root, 0
            , (com.daasuu.bl.BubbleLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[22]
            , (com.stx.xmarqueeview.XMarqueeView) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has read it, leaving the tag free.
        this.boundView0.setTag(null);
        // Records this binding on the root view, so a later bind on that view finds this same
        // object.
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled; that pass only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes take this object's lock, the same lock hasPendingBindings and
        // executeBindings use, so a set and a clear cannot interleave.
        synchronized(this) {
                // Only bit 0 is used, and setting it alone marks the whole binding for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value. A fresh
            // instance therefore reports pending until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and every id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, executing reduces to clearing the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
