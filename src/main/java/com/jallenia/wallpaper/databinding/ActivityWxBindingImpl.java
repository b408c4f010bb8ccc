/*
 * No views to find, so the constructor only calls super and then bindRoot(root).
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityWxBindingImpl extends ActivityWxBinding {
    public ActivityWxBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
