/*
 * Abstract binding with no named views; subclasses pass only the binding component and root to
 * PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityBaseToolbarViewPagerBinding extends PlainBinding {
    protected ActivityBaseToolbarViewPagerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
