/*
 * Binds a root with no id lookups: it calls the parent constructor and then bindRoot on the same
 * root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWallpaperBindingImpl extends FragmentWallpaperBinding {
    public FragmentWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
