/*
 * Keeps final references to a search TextView, a TabLayout and a RecyclerView, all assigned once
 * in the protected constructor that subclasses call with views they have already found.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentClassifyComplimentWallpaperBinding extends PlainBinding {
    protected FragmentClassifyComplimentWallpaperBinding(Object bindingComponent, View root,
            TextView searchLayout, TabLayout tabClassify, RecyclerView rcvTopList) {
        super(bindingComponent, root);
        this.searchLayout = searchLayout;
        this.tabClassify = tabClassify;
        this.rcvTopList = rcvTopList;
    }
    public final TextView searchLayout;
    public final TabLayout tabClassify;
    public final RecyclerView rcvTopList;
}
