package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentSettingsBinding extends PlainBinding {
    protected FragmentSettingsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
