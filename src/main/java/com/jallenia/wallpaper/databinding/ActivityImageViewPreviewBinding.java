package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityImageViewPreviewBinding extends PlainBinding {
    protected ActivityImageViewPreviewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
