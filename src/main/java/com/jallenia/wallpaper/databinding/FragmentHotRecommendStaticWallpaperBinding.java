/*
 * Holds a plain View, a SmartRefreshLayout and a RecyclerView as final fields, set once by a
 * subclass through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHotRecommendStaticWallpaperBinding extends PlainBinding {
    /**
     * nullDataView is typed only as View, so any widget class can occupy that position without
     * changing this field's type.
     */
    protected FragmentHotRecommendStaticWallpaperBinding(Object bindingComponent, View root,
            View nullDataView, SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.nullDataView = nullDataView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
    }
    public final View nullDataView;
    public final SmartRefreshLayout smartRefreshLayout;
    public final RecyclerView recyclerView;
}
