/*
 * Holds an image and two text views of a group item as public final fields, set once by a
 * subclass.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemHotGroupLayoutBinding extends PlainBinding {
    /**
     * groupTextPrimary and groupTextSecondary share a type, so their argument order is the only
     * thing keeping them apart.
     */
    protected ItemHotGroupLayoutBinding(Object bindingComponent, View root, ImageView groupImage,
            TextView groupTextPrimary, TextView groupTextSecondary) {
        super(bindingComponent, root);
        this.groupImage = groupImage;
        this.groupTextPrimary = groupTextPrimary;
        this.groupTextSecondary = groupTextSecondary;
    }
    public final ImageView groupImage;
    public final TextView groupTextPrimary;
    public final TextView groupTextSecondary;
}
