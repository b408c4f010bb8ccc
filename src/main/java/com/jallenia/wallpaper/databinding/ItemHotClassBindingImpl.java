/*
 * Builds an ItemHotClassBinding by fetching the cover image and name text by id and casting them
 * into the parent's fields.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ItemHotClassBindingImpl extends ItemHotClassBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.iv_video_cover, R.id.tv_name);

    public ItemHotClassBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0, then the two ids in cast order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemHotClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Both fields are set beforehand.
        bindRoot(root);
    }
}
