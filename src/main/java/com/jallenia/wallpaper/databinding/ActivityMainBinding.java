/*
 * Abstract binding for the main screen, exposing a top LinearLayout, a search RelativeLayout and
 * LinearLayout, a ViewPager2, an ImageView and a BottomNavigationView as final fields set once in
 * the constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends PlainBinding {
    protected ActivityMainBinding(Object bindingComponent, View root, LinearLayout mainTop,
            RelativeLayout rlSearch, LinearLayout search, ViewPager2 mainPager, ImageView ivRed,
            BottomNavigationView bottomNavigation) {
        super(bindingComponent, root);
        this.mainTop = mainTop;
        this.rlSearch = rlSearch;
        this.search = search;
        this.mainPager = mainPager;
        this.ivRed = ivRed;
        this.bottomNavigation = bottomNavigation;
    }
    public final LinearLayout mainTop;
    public final RelativeLayout rlSearch;
    /**
     * search and rlSearch are two separate views, a LinearLayout and a RelativeLayout.
     */
    public final LinearLayout search;
    public final ViewPager2 mainPager;
    public final ImageView ivRed;
    public final BottomNavigationView bottomNavigation;
}
