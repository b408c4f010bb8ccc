/*
 * Holds eleven final view references: a search TextView; two groups, llJtbz and llDtbz, each
 * paired with a TextView and an indicator View; a TabLayout; a nullDataView; a SmartRefreshLayout;
 * and a RecyclerView. The constructor only assigns its arguments to fields in order.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDayWallpaper2Binding extends PlainBinding {
    protected FragmentDayWallpaper2Binding(Object bindingComponent, View root, TextView search,
            LinearLayout llJtbz, TextView jtbzText, View jtbzIndicator, LinearLayout llDtbz,
            TextView dtbzText, View dtbzIndicator, TabLayout toolbarTabs, View nullDataView,
            SmartRefreshLayout smartRefresh, RecyclerView rcvRecommend) {
        super(bindingComponent, root);
        this.search = search;
        this.llJtbz = llJtbz;
        this.jtbzText = jtbzText;
        this.jtbzIndicator = jtbzIndicator;
        this.llDtbz = llDtbz;
        this.dtbzText = dtbzText;
        this.dtbzIndicator = dtbzIndicator;
        this.toolbarTabs = toolbarTabs;
        this.nullDataView = nullDataView;
        this.smartRefresh = smartRefresh;
        this.rcvRecommend = rcvRecommend;
    }
    public final TextView search;
    /**
     * The Jtbz and Dtbz groups share parameter types, so a subclass that swapped the two triples
     * would compile and silently cross the fields.
     */
    public final LinearLayout llJtbz;
    public final TextView jtbzText;
    public final View jtbzIndicator;
    public final LinearLayout llDtbz;
    public final TextView dtbzText;
    public final View dtbzIndicator;
    public final TabLayout toolbarTabs;
    /**
     * Typed as View, so any widget may fill it.
     */
    public final View nullDataView;
    public final SmartRefreshLayout smartRefresh;
    public final RecyclerView rcvRecommend;
}
