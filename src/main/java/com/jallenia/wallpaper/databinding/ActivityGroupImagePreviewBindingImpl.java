/*
 * Looks up five id-tagged views of the group preview layout and passes them, cast to View,
 * TextView, View, SmartRefreshLayout and RecyclerView, to the abstract binding.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ActivityGroupImagePreviewBindingImpl extends ActivityGroupImagePreviewBinding {
    /**
     * ll_top feeds titleBar; the private constructor reads slots 1 to 5 in this listed order.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.ll_top, R.id.collect_view, R.id.empty_view, R.id.refresh_layout, R.id.recycler_view);

    public ActivityGroupImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 6 is slot 0 for the root plus five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityGroupImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        bindRoot(root);
    }
}
