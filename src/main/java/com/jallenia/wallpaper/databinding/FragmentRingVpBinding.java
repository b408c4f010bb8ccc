/*
 * Holds a plain View, a SmartRefreshLayout and a RecyclerView as final fields, assigned once
 * through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRingVpBinding extends PlainBinding {
    /**
     * fragmentVideoNullData is typed only as View, so the concrete subclass casts its slot to View
     * and any widget class fits there.
     */
    protected FragmentRingVpBinding(Object bindingComponent, View root, View fragmentVideoNullData,
            SmartRefreshLayout fragmentSmartRefresh, RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.fragmentVideoNullData = fragmentVideoNullData;
        this.fragmentSmartRefresh = fragmentSmartRefresh;
        this.recyclerView = recyclerView;
    }
    public final View fragmentVideoNullData;
    public final SmartRefreshLayout fragmentSmartRefresh;
    public final RecyclerView recyclerView;
}
