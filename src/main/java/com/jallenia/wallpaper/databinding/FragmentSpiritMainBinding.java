/*
 * Holds a SmartRefreshLayout and a RecyclerView as final fields, which a subclass assigns once
 * through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSpiritMainBinding extends PlainBinding {
    /**
     * The refresh layout comes first and the list second, and nothing checks either one for null.
     */
    protected FragmentSpiritMainBinding(Object bindingComponent, View root,
            SmartRefreshLayout smart, RecyclerView rcvView) {
        super(bindingComponent, root);
        this.smart = smart;
        this.rcvView = rcvView;
    }
    public final SmartRefreshLayout smart;
    public final RecyclerView rcvView;
}
