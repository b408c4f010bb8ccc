/*
 * Binding without view fields; it passes just the component and root to PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityZipCodeBinding extends PlainBinding {
    protected ActivityZipCodeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
