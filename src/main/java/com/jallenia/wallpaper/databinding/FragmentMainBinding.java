/*
 * Adds no view fields, and its constructor only forwards bindingComponent and root to
 * PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentMainBinding extends PlainBinding {
    protected FragmentMainBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
