/*
 * Abstract binding for a head-image browsing screen: a title bar, a ViewPager2, a collect hint, an
 * action bar LinearLayout and collect and download TextViews, each a final field set once in the
 * constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityHeadImageBrowseBinding extends PlainBinding {
    protected ActivityHeadImageBrowseBinding(Object bindingComponent, View root, View titleBar,
            ViewPager2 viewPager, TextView collectHint, LinearLayout actionBar,
            TextView collectView, TextView downloadView) {
        super(bindingComponent, root);
        this.titleBar = titleBar;
        this.viewPager = viewPager;
        this.collectHint = collectHint;
        this.actionBar = actionBar;
        this.collectView = collectView;
        this.downloadView = downloadView;
    }
    public final View titleBar;
    public final ViewPager2 viewPager;
    /**
     * collectHint and collectView are separate TextViews from different ids.
     */
    public final TextView collectHint;
    public final LinearLayout actionBar;
    public final TextView collectView;
    public final TextView downloadView;
}
