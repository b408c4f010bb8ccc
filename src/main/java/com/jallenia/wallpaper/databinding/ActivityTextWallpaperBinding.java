/*
 * Holds a back ImageView, a title TextView and a ViewPager2 from a screen layout as public final
 * fields. A subclass sets them once through the protected constructor, and they stay fixed for the
 * life of the binding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityTextWallpaperBinding extends PlainBinding {
    protected ActivityTextWallpaperBinding(Object bindingComponent, View root,
            ImageView butTitleBack, TextView tvTitleBody, ViewPager2 viewPager) {
        super(bindingComponent, root);
        this.butTitleBack = butTitleBack;
        this.tvTitleBody = tvTitleBody;
        this.viewPager = viewPager;
    }
    public final ImageView butTitleBack;
    public final TextView tvTitleBody;
    public final ViewPager2 viewPager;
}
