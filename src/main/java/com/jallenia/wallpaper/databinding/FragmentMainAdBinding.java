/*
 * Stores one TextView and one RecyclerView as final fields, which a subclass sets once through the
 * protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMainAdBinding extends PlainBinding {
    /**
     * Neither argument is checked for null.
     */
    protected FragmentMainAdBinding(Object bindingComponent, View root, TextView search,
            RecyclerView rcvMain) {
        super(bindingComponent, root);
        this.search = search;
        this.rcvMain = rcvMain;
    }
    public final TextView search;
    public final RecyclerView rcvMain;
}
