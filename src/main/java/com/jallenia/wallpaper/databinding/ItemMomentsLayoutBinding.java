/*
 * Holds two ImageViews, two TextViews and a FrameLayout of one item layout as public final fields,
 * all assigned once through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemMomentsLayoutBinding extends PlainBinding {
    /**
     * bg and head, and name and tvContent, are same-typed pairs, so only argument order tells them
     * apart.
     */
    protected ItemMomentsLayoutBinding(Object bindingComponent, View root, ImageView bg,
            ImageView head, TextView name, TextView tvContent, FrameLayout flAd) {
        super(bindingComponent, root);
        this.bg = bg;
        this.head = head;
        this.name = name;
        this.tvContent = tvContent;
        this.flAd = flAd;
    }
    public final ImageView bg;
    public final ImageView head;
    public final TextView name;
    public final TextView tvContent;
    public final FrameLayout flAd;
}
