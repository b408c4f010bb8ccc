/*
 * Finds seven views in an inflated root through mapBindings and hands them, cast to their widget
 * types, to FragmentClassifyLiveWallpaperBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentClassifyLiveWallpaperBindingImpl extends FragmentClassifyLiveWallpaperBinding {
    /**
     * The ids are listed in the same order as the casts below, which read slots 1 through 7.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.refresh_layout, R.id.nested_scroll_view, R.id.fl_ad, R.id.tv_more, R.id.recycler_view, R.id.tv_groups, R.id.group_recycler_view);

    public FragmentClassifyLiveWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, one more than the seven ids. Slot 0 is left unread by the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentClassifyLiveWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose actual class differs from its cast throws ClassCastException during
        // construction. For example, a plain ScrollView at slot 2 would fail the NestedScrollView
        // cast.
        super(bindingComponent, root
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        bindRoot(root);
    }
}
