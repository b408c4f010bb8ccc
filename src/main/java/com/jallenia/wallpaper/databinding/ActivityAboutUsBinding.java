/*
 * Base binding type for the about-us screen; it adds no view fields to PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityAboutUsBinding extends PlainBinding {
    protected ActivityAboutUsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
