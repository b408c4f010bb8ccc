/*
 * Resolves three ids under root and casts slots 1 to 3 to View, SmartRefreshLayout and
 * RecyclerView. It passes them to the superclass, then calls bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding {
    /**
     * The order here is the order of the casts below: empty_view, refresh_layout, recycler_view.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.empty_view, R.id.refresh_layout, R.id.recycler_view);

    public FragmentSearchResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is three ids plus the unread slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Called after super has filled all three fields.
        bindRoot(root);
    }
}
