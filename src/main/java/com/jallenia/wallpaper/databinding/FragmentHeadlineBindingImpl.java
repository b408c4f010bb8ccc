/*
 * Has no id table or array lookup, so the constructor passes both arguments up and then calls
 * bindRoot on root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHeadlineBindingImpl extends FragmentHeadlineBinding {
    public FragmentHeadlineBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
