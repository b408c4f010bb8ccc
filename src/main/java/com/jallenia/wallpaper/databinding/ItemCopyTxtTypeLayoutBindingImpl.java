/*
 * Finds the one TextView under text_item_txt_type in the inflated root and passes it, cast, to the
 * parent as textItemTxtType.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ItemCopyTxtTypeLayoutBindingImpl extends ItemCopyTxtTypeLayoutBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.text_item_txt_type);

    public ItemCopyTxtTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 and the one id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemCopyTxtTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        // Runs once the field is assigned.
        bindRoot(root);
    }
}
