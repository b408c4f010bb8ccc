/*
 * Declares no view fields; it forwards the component and root to PlainBinding unchanged.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ItemComplimentClass2Binding extends PlainBinding {
    protected ItemComplimentClass2Binding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
