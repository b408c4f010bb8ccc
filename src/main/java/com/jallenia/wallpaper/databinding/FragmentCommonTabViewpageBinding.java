/*
 * Holds three final view references, emptyView, a SmartRefreshLayout and a RecyclerView, each
 * assigned once by the protected constructor from arguments a subclass supplies.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCommonTabViewpageBinding extends PlainBinding {
    protected FragmentCommonTabViewpageBinding(Object bindingComponent, View root, View emptyView,
            SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.emptyView = emptyView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * Typed only as View, so any widget class can fill this slot.
     */
    public final View emptyView;
    public final SmartRefreshLayout smartRefreshLayout;
    public final RecyclerView recyclerView;
}
