/*
 * Holds the single ViewPager2 of a paged screen as a final field, set once through the constructor
 * by the concrete subclass.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityHotNetBinding extends ViewDataBinding {
    protected ActivityHotNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
    public final ViewPager2 viewPager;
}
