/*
 * Holds a SmartRefreshLayout and a RecyclerView from one layout as public final fields, each
 * assigned once by the subclass through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWallpaperVideoBinding extends PlainBinding {
    /**
     * The refresh layout comes first, then the recycler.
     */
    protected FragmentWallpaperVideoBinding(Object bindingComponent, View root,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
}
