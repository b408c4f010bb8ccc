/*
 * Builds the binding from the root alone; no id map or mapBindings call is needed because the base
 * class declares no view fields.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBaseToolbarViewPagerBindingImpl extends ActivityBaseToolbarViewPagerBinding {
    public ActivityBaseToolbarViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
