/*
 * Abstract binding carrying no view fields; subclasses pass only component and root upward.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityLoanResultBinding extends PlainBinding {
    protected ActivityLoanResultBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
