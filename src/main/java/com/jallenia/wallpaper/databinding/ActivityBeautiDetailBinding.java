/*
 * Exposes four views of one screen layout as public final fields (a back image, a top bar, a
 * detail list and a title text) so callers reach them directly; a concrete subclass finds the
 * views and passes them in once through the constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityBeautiDetailBinding extends ViewDataBinding {
    protected ActivityBeautiDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView backImage, LinearLayout topLayout,
            RecyclerView detailList, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.topLayout = topLayout;
        this.detailList = detailList;
        this.titleText = titleText;
    }
    public final ImageView backImage;
    public final LinearLayout topLayout;
    public final RecyclerView detailList;
    public final TextView titleText;
}
