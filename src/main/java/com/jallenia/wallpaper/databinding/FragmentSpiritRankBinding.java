/*
 * Holds a search text view, a refresh layout and a recycler view for one layout, each set once by
 * the subclass constructor and then readable as public final fields.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSpiritRankBinding extends PlainBinding {
    /**
     * Argument order must match the cast order in the subclass constructor.
     */
    protected FragmentSpiritRankBinding(Object bindingComponent, View root, TextView search,
            SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.search = search;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
    }
    public final TextView search;
    public final SmartRefreshLayout smartRefreshLayout;
    public final RecyclerView recyclerView;
}
