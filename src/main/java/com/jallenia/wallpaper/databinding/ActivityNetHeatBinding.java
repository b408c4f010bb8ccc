/*
 * Holds two views of a heat-list screen, a header typed as plain View and a RecyclerView, as final
 * fields that a concrete subclass sets once through the constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityNetHeatBinding extends ViewDataBinding {
    protected ActivityNetHeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View headerView, RecyclerView heatList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.heatList = heatList;
    }
    public final View headerView;
    public final RecyclerView heatList;
}
