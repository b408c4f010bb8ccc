/*
 * Holds the four views of a paged tab-detail screen as public final fields: a close image, a title
 * list, a title text and a ViewPager2. The concrete subclass casts them from its bindings array
 * and passes them in once, and they cannot be reassigned.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityDayTabDetailViewPagerBinding extends ViewDataBinding {
    protected ActivityDayTabDetailViewPagerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView closeImage, RecyclerView mainTitleList,
            TextView titleText, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.mainTitleList = mainTitleList;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
    public final AppCompatImageView closeImage;
    public final RecyclerView mainTitleList;
    public final TextView titleText;
    public final ViewPager2 viewPager;
}
