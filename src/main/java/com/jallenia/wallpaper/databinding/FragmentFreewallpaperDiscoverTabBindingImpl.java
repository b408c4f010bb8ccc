/*
 * Resolves the three ids under root into an array and casts slots 1 to 3 to TextView,
 * SmartRefreshLayout and RecyclerView. It hands them to the superclass and then calls bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentFreewallpaperDiscoverTabBindingImpl extends FragmentFreewallpaperDiscoverTabBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.search, R.id.smart_refresh, R.id.rv_discover);

    public FragmentFreewallpaperDiscoverTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the three ids plus one, and slot 0 is not read by any cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentFreewallpaperDiscoverTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Called after super, so search, smartRefresh and rvDiscover are already set.
        bindRoot(root);
    }
}
