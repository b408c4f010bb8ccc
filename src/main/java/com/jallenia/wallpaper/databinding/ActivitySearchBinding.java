/*
 * Abstract binding for the search screen that exposes thirteen views as final fields set once in
 * the constructor: a top view and top LinearLayout, a back ImageView and title TextView, a search
 * LinearLayout, SearchView and title TextView, a TabLayout, a history LinearLayout, a delete
 * ImageView, a flex LinearLayout, a result LinearLayout and a ViewPager2.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySearchBinding extends PlainBinding {
    /**
     * Parameter order here is the order the Impl subclass fills from slots 1 to 13; five of them
     * are LinearLayouts, so their relative order can't be checked by the casts.
     */
    protected ActivitySearchBinding(Object bindingComponent, View root, View mainTopView,
            LinearLayout topLayout, ImageView backButton, TextView titleText,
            LinearLayout searchLayout, SearchView searchView, TextView searchTitleText,
            TabLayout classifyTabs, LinearLayout historyGroup, ImageView deleteIcon,
            LinearLayout flexLayout, LinearLayout searchResultGroup, ViewPager2 videoPager) {
        super(bindingComponent, root);
        this.mainTopView = mainTopView;
        this.topLayout = topLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.searchLayout = searchLayout;
        this.searchView = searchView;
        this.searchTitleText = searchTitleText;
        this.classifyTabs = classifyTabs;
        this.historyGroup = historyGroup;
        this.deleteIcon = deleteIcon;
        this.flexLayout = flexLayout;
        this.searchResultGroup = searchResultGroup;
        this.videoPager = videoPager;
    }
    public final View mainTopView;
    public final LinearLayout topLayout;
    public final ImageView backButton;
    public final TextView titleText;
    public final LinearLayout searchLayout;
    public final SearchView searchView;
    public final TextView searchTitleText;
    public final TabLayout classifyTabs;
    public final LinearLayout historyGroup;
    public final ImageView deleteIcon;
    public final LinearLayout flexLayout;
    public final LinearLayout searchResultGroup;
    public final ViewPager2 videoPager;
}
