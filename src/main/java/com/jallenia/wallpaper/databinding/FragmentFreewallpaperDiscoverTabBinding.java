/*
 * Keeps a TextView, a SmartRefreshLayout and a RecyclerView as public final fields. A subclass
 * fills each of them exactly once through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFreewallpaperDiscoverTabBinding extends PlainBinding {
    /**
     * No argument is checked for null, so a null view simply leaves its field null.
     */
    protected FragmentFreewallpaperDiscoverTabBinding(Object bindingComponent, View root,
            TextView search, SmartRefreshLayout smartRefresh, RecyclerView rvDiscover) {
        super(bindingComponent, root);
        this.search = search;
        this.smartRefresh = smartRefresh;
        this.rvDiscover = rvDiscover;
    }
    public final TextView search;
    public final SmartRefreshLayout smartRefresh;
    public final RecyclerView rvDiscover;
}
