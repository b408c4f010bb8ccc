/*
 * Creates the live-wallpaper item binding from an inflated root. mapBindings fills a two-slot
 * array, the root at 0 and iv_preview at 1 as the ids table assigns, then slot 1 goes to the base
 * class and bindRoot registers the binding.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ItemStaticLiveWallpaperLayoutBindingImpl extends ItemStaticLiveWallpaperLayoutBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.iv_preview);

    public ItemStaticLiveWallpaperLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemStaticLiveWallpaperLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            );
        bindRoot(root);
    }
}
