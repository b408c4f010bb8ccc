/*
 * Holds a cover ImageView and a name TextView of one item layout as public final fields, each
 * assigned once through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemHotClassBinding extends PlainBinding {
    protected ItemHotClassBinding(Object bindingComponent, View root, ImageView ivVideoCover,
            TextView tvName) {
        super(bindingComponent, root);
        this.ivVideoCover = ivVideoCover;
        this.tvName = tvName;
    }
    public final ImageView ivVideoCover;
    public final TextView tvName;
}
