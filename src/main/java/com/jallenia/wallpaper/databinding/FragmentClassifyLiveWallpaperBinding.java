/*
 * Exposes seven views as final fields: refreshLayout, nestedScrollView, flAd, two TextViews and
 * two RecyclerViews. The protected constructor stores each argument under the field in the same
 * position and does nothing else, so a subclass sees all seven set once super(...) returns.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentClassifyLiveWallpaperBinding extends PlainBinding {
    protected FragmentClassifyLiveWallpaperBinding(Object bindingComponent, View root,
            SmartRefreshLayout refreshLayout, NestedScrollView nestedScrollView, FrameLayout flAd,
            TextView tvMore, RecyclerView recyclerView, TextView tvGroups,
            RecyclerView groupRecyclerView) {
        super(bindingComponent, root);
        this.refreshLayout = refreshLayout;
        this.nestedScrollView = nestedScrollView;
        this.flAd = flAd;
        this.tvMore = tvMore;
        this.recyclerView = recyclerView;
        this.tvGroups = tvGroups;
        this.groupRecyclerView = groupRecyclerView;
    }
    public final SmartRefreshLayout refreshLayout;
    public final NestedScrollView nestedScrollView;
    public final FrameLayout flAd;
    public final TextView tvMore;
    /**
     * recyclerView and groupRecyclerView share a type, so swapped arguments would still compile.
     * Only the caller's argument order keeps the two apart.
     */
    public final RecyclerView recyclerView;
    public final TextView tvGroups;
    public final RecyclerView groupRecyclerView;
}
