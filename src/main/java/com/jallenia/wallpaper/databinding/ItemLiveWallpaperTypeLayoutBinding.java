/*
 * Holds a type name TextView and a type ImageView of one item layout as public final fields, both
 * set once by a subclass.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemLiveWallpaperTypeLayoutBinding extends PlainBinding {
    protected ItemLiveWallpaperTypeLayoutBinding(Object bindingComponent, View root,
            TextView tvItemTxtType, ImageView ivItemType) {
        super(bindingComponent, root);
        this.tvItemTxtType = tvItemTxtType;
        this.ivItemType = ivItemType;
    }
    public final TextView tvItemTxtType;
    public final ImageView ivItemType;
}
