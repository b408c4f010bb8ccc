/*
 * Does no id lookup, so the constructor calls super with both arguments and then bindRoot on root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMyHistoryBindingImpl extends FragmentMyHistoryBinding {
    public FragmentMyHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
