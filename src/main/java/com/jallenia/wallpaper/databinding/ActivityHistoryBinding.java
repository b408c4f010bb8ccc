/*
 * Abstract binding for the history screen with no view fields beyond the root given to
 * PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityHistoryBinding extends PlainBinding {
    protected ActivityHistoryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
