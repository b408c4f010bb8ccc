/*
 * Builds FragmentDayWallpaper2Binding from an inflated root. mapBindings fills a twelve-slot array
 * from eleven ids, and the private constructor casts slots 1 to 11 in order.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentDayWallpaper2BindingImpl extends FragmentDayWallpaper2Binding {
    /**
     * ll_jtbz is listed second, and bindings[2] is the LinearLayout passed as llJtbz. The other
     * ids follow the same pattern up to rcv_recommend at slot 11.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.search, R.id.ll_jtbz, R.id.jtbz_text, R.id.jtbz_indicator, R.id.ll_dtbz, R.id.dtbz_text, R.id.dtbz_indicator, R.id.toolbar_tabs, R.id.null_data_view, R.id.smart_refresh, R.id.rcv_recommend);

    public FragmentDayWallpaper2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentDayWallpaper2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 7 and 9 are cast only to View, so they accept any widget. Every other slot
        // needs its exact class or a subclass.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        bindRoot(root);
    }
}
