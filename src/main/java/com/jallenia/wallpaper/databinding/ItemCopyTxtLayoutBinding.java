/*
 * Holds a text view and a FrameLayout of one item layout as public final fields, assigned once
 * through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class ItemCopyTxtLayoutBinding extends PlainBinding {
    protected ItemCopyTxtLayoutBinding(Object bindingComponent, View root, TextView text,
            FrameLayout flAd) {
        super(bindingComponent, root);
        this.text = text;
        this.flAd = flAd;
    }
    public final TextView text;
    public final FrameLayout flAd;
}
