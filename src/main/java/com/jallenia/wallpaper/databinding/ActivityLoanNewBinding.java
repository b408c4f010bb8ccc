/*
 * Abstract binding for this layout with no child view fields, only the root given to PlainBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityLoanNewBinding extends PlainBinding {
    protected ActivityLoanNewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
