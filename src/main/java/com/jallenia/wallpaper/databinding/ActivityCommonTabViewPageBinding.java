/*
 * Abstract binding for a tabbed pager layout, exposing an overlay view, a TabLayout and a
 * ViewPager2 as final fields assigned once by the constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCommonTabViewPageBinding extends PlainBinding {
    protected ActivityCommonTabViewPageBinding(Object bindingComponent, View root, View overlayView,
            TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root);
        this.overlayView = overlayView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    /**
     * Filled from the view with id top, not from one named overlay.
     */
    public final View overlayView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
}
