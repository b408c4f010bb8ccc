/*
 * Finds six views in an inflated root and passes them, cast to their field types, to
 * FragmentDayWallpaperBinding ahead of bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentDayWallpaperBindingImpl extends FragmentDayWallpaperBinding {
    /**
     * The ids are in the same order as the casts: search is first, at slot 1, and rcv_recommend is
     * last, at slot 6.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.search, R.id.wallpaper_list, R.id.tab_layout, R.id.placeholder_view, R.id.refresh_layout, R.id.rcv_recommend);

    public FragmentDayWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: six ids plus slot 0, which the private constructor never reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentDayWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Called only after super(...) has set every field.
        bindRoot(root);
    }
}
