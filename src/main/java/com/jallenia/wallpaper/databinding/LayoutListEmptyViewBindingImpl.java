/*
 * Empty-list binding with no views to map: it only passes the root up and registers itself through
 * bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutListEmptyViewBindingImpl extends LayoutListEmptyViewBinding {
    public LayoutListEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
