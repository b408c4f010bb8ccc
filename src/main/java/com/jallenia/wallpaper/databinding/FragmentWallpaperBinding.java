/*
 * Adds no view fields; it only passes the component and root up to PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentWallpaperBinding extends PlainBinding {
    protected FragmentWallpaperBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
