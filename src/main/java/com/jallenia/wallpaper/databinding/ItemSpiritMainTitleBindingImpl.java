/*
 * Builds the binding for a title row from an inflated root: mapBindings fills a three-slot array,
 * with the root in slot 0. The ids table puts tv_spirit_main_title in slot 1 and view_spirit_main
 * in slot 2.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class ItemSpiritMainTitleBindingImpl extends ItemSpiritMainTitleBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.tv_spirit_main_title, R.id.view_spirit_main);

    public ItemSpiritMainTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemSpiritMainTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast and passed to the base class first, and bindRoot then registers the
        // binding on the root.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        bindRoot(root);
    }
}
