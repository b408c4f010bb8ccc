/*
 * Holds two RecyclerViews and a SmartRefreshLayout as final fields, each assigned once by a
 * subclass through the protected constructor.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHeadAndEmojiBinding extends PlainBinding {
    protected FragmentHeadAndEmojiBinding(Object bindingComponent, View root, RecyclerView typeList,
            SmartRefreshLayout refreshLayout, RecyclerView dataList) {
        super(bindingComponent, root);
        // typeList and dataList share a type, so swapping the first and third arguments compiles
        // and runs but binds each list to the other field.
        this.typeList = typeList;
        this.refreshLayout = refreshLayout;
        this.dataList = dataList;
    }
    public final RecyclerView typeList;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView dataList;
}
