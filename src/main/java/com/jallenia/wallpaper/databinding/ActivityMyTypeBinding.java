/*
 * Abstract binding for this layout with no fields beyond what PlainBinding holds.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityMyTypeBinding extends PlainBinding {
    protected ActivityMyTypeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
