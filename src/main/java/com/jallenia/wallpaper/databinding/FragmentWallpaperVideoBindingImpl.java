/*
 * Fills FragmentWallpaperVideoBinding from an inflated root: the public constructor gathers the
 * refresh layout and recycler view by id, and the private one casts them in order.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentWallpaperVideoBindingImpl extends FragmentWallpaperVideoBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.refresh_layout, R.id.recycler_view);

    public FragmentWallpaperVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Count 3: index 0 plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentWallpaperVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Both fields are set by now.
        bindRoot(root);
    }
}
