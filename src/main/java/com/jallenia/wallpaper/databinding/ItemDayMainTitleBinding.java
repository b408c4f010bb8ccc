/*
 * Holds a title image as AppCompatImageView and a title text view for one item layout, both public
 * final and set once by a subclass.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

public abstract class ItemDayMainTitleBinding extends PlainBinding {
    protected ItemDayMainTitleBinding(Object bindingComponent, View root,
            AppCompatImageView titleImageIv, TextView titleTv) {
        super(bindingComponent, root);
        this.titleImageIv = titleImageIv;
        this.titleTv = titleTv;
    }
    public final AppCompatImageView titleImageIv;
    public final TextView titleTv;
}
