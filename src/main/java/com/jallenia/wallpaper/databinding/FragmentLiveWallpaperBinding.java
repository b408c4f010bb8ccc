/*
 * Holds six views as final fields, set once by a subclass through the protected constructor. They
 * are a SmartRefreshLayout, a LinearLayout, a FrameLayout and three RecyclerViews.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLiveWallpaperBinding extends PlainBinding {
    /**
     * The RecyclerViews are taken as second, third, then first. Because the three share a type, a
     * caller passing them in numeric order compiles but binds each to the wrong field.
     */
    protected FragmentLiveWallpaperBinding(Object bindingComponent, View root,
            SmartRefreshLayout smartRefresh, LinearLayout contentView, FrameLayout viewAd,
            RecyclerView recyclerSecond, RecyclerView recyclerThird, RecyclerView recyclerFirst) {
        super(bindingComponent, root);
        this.smartRefresh = smartRefresh;
        this.contentView = contentView;
        this.viewAd = viewAd;
        this.recyclerSecond = recyclerSecond;
        this.recyclerThird = recyclerThird;
        this.recyclerFirst = recyclerFirst;
    }
    public final SmartRefreshLayout smartRefresh;
    public final LinearLayout contentView;
    public final FrameLayout viewAd;
    public final RecyclerView recyclerSecond;
    public final RecyclerView recyclerThird;
    public final RecyclerView recyclerFirst;
}
