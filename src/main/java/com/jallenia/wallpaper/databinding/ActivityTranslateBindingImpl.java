/*
 * Concrete binding with no views to find, so construction is just the super call and then
 * bindRoot(root).
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityTranslateBindingImpl extends ActivityTranslateBinding {
    public ActivityTranslateBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
