/*
 * Holds six final views: a search TextView, the RecyclerViews wallpaperList and rcvRecommend, a
 * TabLayout, a plain View placeholderView and a SmartRefreshLayout. Each is stored from the
 * constructor argument in the same position, and the constructor does nothing else.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDayWallpaperBinding extends PlainBinding {
    protected FragmentDayWallpaperBinding(Object bindingComponent, View root, TextView search,
            RecyclerView wallpaperList, TabLayout tabLayout, View placeholderView,
            SmartRefreshLayout refreshLayout, RecyclerView rcvRecommend) {
        super(bindingComponent, root);
        this.search = search;
        this.wallpaperList = wallpaperList;
        this.tabLayout = tabLayout;
        this.placeholderView = placeholderView;
        this.refreshLayout = refreshLayout;
        this.rcvRecommend = rcvRecommend;
    }
    public final TextView search;
    public final RecyclerView wallpaperList;
    public final TabLayout tabLayout;
    /**
     * Declared as View, so the layout may use any widget here.
     */
    public final View placeholderView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rcvRecommend;
}
