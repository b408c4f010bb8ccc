/*
 * Builds an ItemLiveWallpaperTypeLayoutBinding by finding a text view and an image view by id and
 * casting them into the parent's fields, text first.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ItemLiveWallpaperTypeLayoutBindingImpl extends ItemLiveWallpaperTypeLayoutBinding {
    /**
     * Text id comes before image id, matching the cast order.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.tv_item_txt_type, R.id.iv_item_type);

    public ItemLiveWallpaperTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemLiveWallpaperTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        bindRoot(root);
    }
}
