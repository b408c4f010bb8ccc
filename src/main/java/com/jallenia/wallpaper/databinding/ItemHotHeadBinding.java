/*
 * Exposes one cover ImageView of an item layout as a public final field, set once by a subclass.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ItemHotHeadBinding extends PlainBinding {
    protected ItemHotHeadBinding(Object bindingComponent, View root, ImageView ivVideoCover) {
        super(bindingComponent, root);
        this.ivVideoCover = ivVideoCover;
    }
    public final ImageView ivVideoCover;
}
