/*
 * Holds an empty-state View, a SmartRefreshLayout and a RecyclerView as final fields, set once
 * through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchResultBinding extends PlainBinding {
    /**
     * emptyView is typed only as View, so the casting subclass accepts any widget class at that
     * id.
     */
    protected FragmentSearchResultBinding(Object bindingComponent, View root, View emptyView,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
    public final View emptyView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
}
