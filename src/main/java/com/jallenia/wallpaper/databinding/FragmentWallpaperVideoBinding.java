package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentWallpaperVideoBinding extends PlainBinding {
    protected FragmentWallpaperVideoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
