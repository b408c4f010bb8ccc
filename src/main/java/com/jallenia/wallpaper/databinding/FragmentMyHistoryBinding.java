/*
 * Adds no view fields, and the protected constructor only forwards bindingComponent and root to
 * PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class FragmentMyHistoryBinding extends PlainBinding {
    protected FragmentMyHistoryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
