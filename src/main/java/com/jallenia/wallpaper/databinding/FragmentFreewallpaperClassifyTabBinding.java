/*
 * Holds nineteen final view references. There are five tab groups, each a LinearLayout clTabN with
 * a View ivTabBgN and a TextView tvTabTitleN, followed by a TabLayout, a placeholder View, a
 * SmartRefreshLayout and a RecyclerView. The protected constructor assigns each argument to the
 * field in the same position and performs no checks, so null arguments are stored as null.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFreewallpaperClassifyTabBinding extends PlainBinding {
    /**
     * Arguments come in triples, one per tab, from tab 1 to tab 5. Every triple has the same
     * types, so a subclass that shifted one triple would still compile but fill clTab2's fields
     * with another tab's views.
     */
    protected FragmentFreewallpaperClassifyTabBinding(Object bindingComponent, View root,
            LinearLayout clTab1, View ivTabBg1, TextView tvTabTitle1, LinearLayout clTab2,
            View ivTabBg2, TextView tvTabTitle2, LinearLayout clTab3, View ivTabBg3,
            TextView tvTabTitle3, LinearLayout clTab4, View ivTabBg4, TextView tvTabTitle4,
            LinearLayout clTab5, View ivTabBg5, TextView tvTabTitle5, TabLayout classifyTab,
            View layoutNullData, SmartRefreshLayout smartRefresh, RecyclerView classifyRv) {
        super(bindingComponent, root);
        this.clTab1 = clTab1;
        this.ivTabBg1 = ivTabBg1;
        this.tvTabTitle1 = tvTabTitle1;
        this.clTab2 = clTab2;
        this.ivTabBg2 = ivTabBg2;
        this.tvTabTitle2 = tvTabTitle2;
        this.clTab3 = clTab3;
        this.ivTabBg3 = ivTabBg3;
        this.tvTabTitle3 = tvTabTitle3;
        this.clTab4 = clTab4;
        this.ivTabBg4 = ivTabBg4;
        this.tvTabTitle4 = tvTabTitle4;
        this.clTab5 = clTab5;
        this.ivTabBg5 = ivTabBg5;
        this.tvTabTitle5 = tvTabTitle5;
        this.classifyTab = classifyTab;
        this.layoutNullData = layoutNullData;
        this.smartRefresh = smartRefresh;
        this.classifyRv = classifyRv;
    }
    public final LinearLayout clTab1;
    public final View ivTabBg1;
    public final TextView tvTabTitle1;
    public final LinearLayout clTab2;
    public final View ivTabBg2;
    public final TextView tvTabTitle2;
    public final LinearLayout clTab3;
    public final View ivTabBg3;
    public final TextView tvTabTitle3;
    public final LinearLayout clTab4;
    public final View ivTabBg4;
    public final TextView tvTabTitle4;
    public final LinearLayout clTab5;
    public final View ivTabBg5;
    public final TextView tvTabTitle5;
    public final TabLayout classifyTab;
    /**
     * Typed as View, like each ivTabBgN, so any widget can fill it.
     */
    public final View layoutNullData;
    public final SmartRefreshLayout smartRefresh;
    public final RecyclerView classifyRv;
}
