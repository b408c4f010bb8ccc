/*
 * Adds no view fields, and its constructor only forwards bindingComponent and root to
 * PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentHeadlineBinding extends PlainBinding {
    protected FragmentHeadlineBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
