/*
 * Abstract binding for a group image preview screen that exposes a title bar, a collect TextView,
 * an empty-state view, a SmartRefreshLayout and a RecyclerView, all as final fields set once in
 * the constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGroupImagePreviewBinding extends PlainBinding {
    protected ActivityGroupImagePreviewBinding(Object bindingComponent, View root, View titleBar,
            TextView collectView, View emptyView, SmartRefreshLayout refreshLayout,
            RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.titleBar = titleBar;
        this.collectView = collectView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * Filled from the view with id ll_top by the Impl subclass.
     */
    public final View titleBar;
    public final TextView collectView;
    public final View emptyView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
}
