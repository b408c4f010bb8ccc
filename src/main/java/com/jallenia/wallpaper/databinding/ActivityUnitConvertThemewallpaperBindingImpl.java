/*
 * Has no views to look up, so construction is just the super call followed by bindRoot on the same
 * root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityUnitConvertThemewallpaperBindingImpl extends ActivityUnitConvertThemewallpaperBinding {
    public ActivityUnitConvertThemewallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
