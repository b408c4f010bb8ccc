/*
 * Fills ItemMomentsLayoutBinding by looking up five views by id and casting indexes 1 to 5 to
 * their field types in the same order.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ItemMomentsLayoutBindingImpl extends ItemMomentsLayoutBinding {
    /**
     * Ids such as iv_item_moments_bg feed shorter field names such as bg; which field each view
     * lands in is set by the cast positions below, not by name.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.iv_item_moments_bg, R.id.iv_item_moments_head, R.id.name, R.id.tv_content, R.id.fl_ad);

    public ItemMomentsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemMomentsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        bindRoot(root);
    }
}
