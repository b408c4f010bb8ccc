/*
 * Binds an item root without any id lookup, calling bindRoot right after the parent constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemComplimentClass2BindingImpl extends ItemComplimentClass2Binding {
    public ItemComplimentClass2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
