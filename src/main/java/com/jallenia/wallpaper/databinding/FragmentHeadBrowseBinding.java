package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentHeadBrowseBinding extends PlainBinding {
    protected FragmentHeadBrowseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
