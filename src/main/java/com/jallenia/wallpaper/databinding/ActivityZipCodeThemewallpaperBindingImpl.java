/*
 * Needs no id table or mapBindings call; it runs the super constructor and then bindRoot(root).
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityZipCodeThemewallpaperBindingImpl extends ActivityZipCodeThemewallpaperBinding {
    public ActivityZipCodeThemewallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
