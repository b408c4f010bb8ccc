/*
 * Abstract binding that exposes three child views, a title bar, a TabLayout and a ViewPager2, as
 * final fields set once in the constructor; its Impl subclass finds the views and passes them in.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityClassifyBinding extends PlainBinding {
    protected ActivityClassifyBinding(Object bindingComponent, View root, View titleBar,
            TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root);
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public final View titleBar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
}
