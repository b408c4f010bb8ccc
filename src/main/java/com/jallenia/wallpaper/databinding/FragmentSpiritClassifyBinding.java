/*
 * Holds six views as final fields, set once through the protected constructor. They are two
 * TextViews, a FrameLayout and three RecyclerViews.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSpiritClassifyBinding extends PlainBinding {
    /**
     * rcvTitle, rcvType and rcvContent share a type, as do search and tvMore. Swapping arguments
     * within either group compiles but binds the wrong views.
     */
    protected FragmentSpiritClassifyBinding(Object bindingComponent, View root, TextView search,
            FrameLayout flAd, RecyclerView rcvTitle, TextView tvMore, RecyclerView rcvType,
            RecyclerView rcvContent) {
        super(bindingComponent, root);
        this.search = search;
        this.flAd = flAd;
        this.rcvTitle = rcvTitle;
        this.tvMore = tvMore;
        this.rcvType = rcvType;
        this.rcvContent = rcvContent;
    }
    public final TextView search;
    public final FrameLayout flAd;
    public final RecyclerView rcvTitle;
    public final TextView tvMore;
    public final RecyclerView rcvType;
    public final RecyclerView rcvContent;
}
