package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityLoginBinding extends PlainBinding {
    protected ActivityLoginBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
