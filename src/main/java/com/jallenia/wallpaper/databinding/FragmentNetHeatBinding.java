/*
 * Keeps one TextView and one RecyclerView as final fields, set once by a subclass through the
 * protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentNetHeatBinding extends PlainBinding {
    /**
     * No null check is made on either view.
     */
    protected FragmentNetHeatBinding(Object bindingComponent, View root, TextView search,
            RecyclerView rcvTopList) {
        super(bindingComponent, root);
        this.search = search;
        this.rcvTopList = rcvTopList;
    }
    public final TextView search;
    public final RecyclerView rcvTopList;
}
