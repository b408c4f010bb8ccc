/*
 * Binding with no view fields; it hands only the component and root to PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityTranslateBinding extends PlainBinding {
    protected ActivityTranslateBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
