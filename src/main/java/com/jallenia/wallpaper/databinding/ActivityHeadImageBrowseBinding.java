package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityHeadImageBrowseBinding extends PlainBinding {
    protected ActivityHeadImageBrowseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
