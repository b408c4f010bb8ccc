package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWallpaperVideoBindingImpl extends FragmentWallpaperVideoBinding {
    public FragmentWallpaperVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
