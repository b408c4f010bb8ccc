/*
 * Abstract binding for this layout that exposes no child views, only the root given to
 * PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityBmiBinding extends PlainBinding {
    protected ActivityBmiBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
