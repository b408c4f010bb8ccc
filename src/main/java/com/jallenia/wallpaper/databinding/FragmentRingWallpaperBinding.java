/*
 * Holds a TabLayout and a ViewPager2 as final fields that a subclass sets once through the
 * protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentRingWallpaperBinding extends PlainBinding {
    /**
     * The two types differ, and the concrete subclass passes the tab layout first and the pager
     * second.
     */
    protected FragmentRingWallpaperBinding(Object bindingComponent, View root, TabLayout tabLayout,
            ViewPager2 viewPager2) {
        super(bindingComponent, root);
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager2;
}
