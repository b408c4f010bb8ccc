package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityClassifyBinding extends PlainBinding {
    protected ActivityClassifyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
