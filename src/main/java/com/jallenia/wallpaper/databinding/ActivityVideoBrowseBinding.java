package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityVideoBrowseBinding extends PlainBinding {
    protected ActivityVideoBrowseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
