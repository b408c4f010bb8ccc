/*
 * Holds five final views: a search TextView, a com.youth.banner Banner, a FrameLayout viewAd, and
 * two RecyclerViews, titleRv and rankRv. Each is assigned once from the matching constructor
 * argument and never reassigned.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.youth.banner.Banner;

public abstract class FragmentDayRankBinding extends PlainBinding {
    protected FragmentDayRankBinding(Object bindingComponent, View root, TextView search,
            Banner banner, FrameLayout viewAd, RecyclerView titleRv, RecyclerView rankRv) {
        super(bindingComponent, root);
        this.search = search;
        this.banner = banner;
        this.viewAd = viewAd;
        this.titleRv = titleRv;
        this.rankRv = rankRv;
    }
    public final TextView search;
    public final Banner banner;
    public final FrameLayout viewAd;
    public final RecyclerView titleRv;
    public final RecyclerView rankRv;
}
