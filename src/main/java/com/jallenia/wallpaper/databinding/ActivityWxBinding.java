/*
 * Binding without view fields; only the component and root reach PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityWxBinding extends PlainBinding {
    protected ActivityWxBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
