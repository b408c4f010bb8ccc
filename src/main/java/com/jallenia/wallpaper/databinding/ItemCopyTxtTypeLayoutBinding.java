/*
 * Exposes a single TextView of an item layout as a public final field, set once by a subclass
 * constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class ItemCopyTxtTypeLayoutBinding extends PlainBinding {
    protected ItemCopyTxtTypeLayoutBinding(Object bindingComponent, View root,
            TextView textItemTxtType) {
        super(bindingComponent, root);
        this.textItemTxtType = textItemTxtType;
    }
    public final TextView textItemTxtType;
}
