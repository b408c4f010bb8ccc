/*
 * Abstract binding for this layout; it declares no child view fields of its own.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityHotRecommendBinding extends PlainBinding {
    protected ActivityHotRecommendBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
