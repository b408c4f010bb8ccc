/*
 * With no views to look up, it skips mapBindings and an id table and only calls bindRoot on the
 * root.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityTodayGasPriceThemewallpaperBindingImpl extends ActivityTodayGasPriceThemewallpaperBinding {
    public ActivityTodayGasPriceThemewallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
