/*
 * Passes the component and root to the superclass and then calls bindRoot; there are no child
 * views to look up.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBmiBindingImpl extends ActivityBmiBinding {
    public ActivityBmiBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
