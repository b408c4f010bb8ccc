/*
 * Builds an ItemCopyTxtLayoutBinding by finding two views by id and casting them to TextView and
 * FrameLayout.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ItemCopyTxtLayoutBindingImpl extends ItemCopyTxtLayoutBinding {
    /**
     * tv_item_copy_content feeds the field named text, so field names need not match ids; the
     * order here matches the casts.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.tv_item_copy_content, R.id.fl_ad);

    public ItemCopyTxtLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemCopyTxtLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Both fields are set first.
        bindRoot(root);
    }
}
