/*
 * Finds the title TextView under tv_spirit_main_title in the inflated root and passes it to
 * ItemSpiritClassifyTypeBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ItemSpiritClassifyTypeBindingImpl extends ItemSpiritClassifyTypeBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.tv_spirit_main_title);

    public ItemSpiritClassifyTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 and the one id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemSpiritClassifyTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type under that id would make this cast throw ClassCastException.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        // Runs with the field already set.
        bindRoot(root);
    }
}
