/*
 * Holds eleven views of a layout as public final fields. They are a search TextView, three
 * LinearLayout and ImageView pairs, a TabLayout held as toolbar, a plain View, a
 * SmartRefreshLayout and a RecyclerView. A subclass passes them once through the protected
 * constructor, and no field is reassigned afterwards.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBeautifulWrapperBinding extends PlainBinding {
    /**
     * The parameters alternate LinearLayout and ImageView for three pairs: llVideoWallpaper with
     * ivVdoWallpaper, llWallpaper with ivWallpaper, and llEmoji with ivEmoji. Swapping two layouts
     * or two images compiles without error.
     */
    protected FragmentBeautifulWrapperBinding(Object bindingComponent, View root, TextView search,
            LinearLayout llVideoWallpaper, ImageView ivVdoWallpaper, LinearLayout llWallpaper,
            ImageView ivWallpaper, LinearLayout llEmoji, ImageView ivEmoji, TabLayout toolbar,
            View fragmentVideoNullData, SmartRefreshLayout smarts, RecyclerView rcvRecommend) {
        super(bindingComponent, root);
        this.search = search;
        this.llVideoWallpaper = llVideoWallpaper;
        this.ivVdoWallpaper = ivVdoWallpaper;
        this.llWallpaper = llWallpaper;
        this.ivWallpaper = ivWallpaper;
        this.llEmoji = llEmoji;
        this.ivEmoji = ivEmoji;
        this.toolbar = toolbar;
        this.fragmentVideoNullData = fragmentVideoNullData;
        this.smarts = smarts;
        this.rcvRecommend = rcvRecommend;
    }
    public final TextView search;
    public final LinearLayout llVideoWallpaper;
    public final ImageView ivVdoWallpaper;
    public final LinearLayout llWallpaper;
    public final ImageView ivWallpaper;
    public final LinearLayout llEmoji;
    public final ImageView ivEmoji;
    public final TabLayout toolbar;
    public final View fragmentVideoNullData;
    public final SmartRefreshLayout smarts;
    public final RecyclerView rcvRecommend;
}
