/*
 * Builds the concrete holder for a screen with nineteen id-tagged views. The public constructor
 * looks them all up under root in one pass and gets back an array. The private constructor casts
 * each array slot to its widget type and passes them to the superclass in a fixed order. The
 * lookup sits inside the this(...) call because Java runs nothing before this or super, so the
 * array must exist as an argument first.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentFreewallpaperClassifyTabBindingImpl extends FragmentFreewallpaperClassifyTabBinding {
    /**
     * The ids are five triples of LinearLayout, View and TextView, then four single views,
     * matching the casts below. An added id needs its own cast and a slot count one higher.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.cl_tab1, R.id.iv_tab_bg1, R.id.tv_tab_title1, R.id.cl_tab2, R.id.iv_tab_bg2, R.id.tv_tab_title2, R.id.cl_tab3, R.id.iv_tab_bg3, R.id.tv_tab_title3, R.id.cl_tab4, R.id.iv_tab_bg4, R.id.tv_tab_title4, R.id.cl_tab5, R.id.iv_tab_bg5, R.id.tv_tab_title5, R.id.classify_tab, R.id.layout_null_data, R.id.smart_refresh, R.id.classify_rv);

    public FragmentFreewallpaperClassifyTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the 19 ids plus one, since the casts read slots 1 to 19 and never slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private FragmentFreewallpaperClassifyTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.view.View) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        // Runs only after super has returned, so every view field is already assigned at this
        // point.
        bindRoot(root);
    }
}
