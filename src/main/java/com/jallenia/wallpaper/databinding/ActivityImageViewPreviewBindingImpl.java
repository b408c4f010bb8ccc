package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityImageViewPreviewBindingImpl extends ActivityImageViewPreviewBinding {
    public ActivityImageViewPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
