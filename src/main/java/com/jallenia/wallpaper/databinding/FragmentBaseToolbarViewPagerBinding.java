/*
 * Holds four views of a layout as public final fields: a TabLayout, a LinearLayout, a plain View
 * and a ViewPager2. A subclass passes them once through the protected constructor, and no field is
 * reassigned, so each reference stays fixed for the life of the binding.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBaseToolbarViewPagerBinding extends PlainBinding {
    protected FragmentBaseToolbarViewPagerBinding(Object bindingComponent, View root,
            TabLayout tabLayout, LinearLayout llOpenClassify, View layoutNullData,
            ViewPager2 viewPager) {
        super(bindingComponent, root);
        this.tabLayout = tabLayout;
        this.llOpenClassify = llOpenClassify;
        this.layoutNullData = layoutNullData;
        this.viewPager = viewPager;
    }
    public final TabLayout tabLayout;
    public final LinearLayout llOpenClassify;
    public final View layoutNullData;
    public final ViewPager2 viewPager;
}
