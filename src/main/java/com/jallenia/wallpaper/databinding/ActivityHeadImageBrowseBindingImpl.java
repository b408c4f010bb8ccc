package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHeadImageBrowseBindingImpl extends ActivityHeadImageBrowseBinding {
    public ActivityHeadImageBrowseBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bindRoot(root);
    }
}
