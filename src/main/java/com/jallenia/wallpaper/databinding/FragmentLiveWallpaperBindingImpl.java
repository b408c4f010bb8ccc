/*
 * Turns six ids under root into an array and passes slots 1 to 6 to the superclass, each cast to
 * its widget type, before calling bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentLiveWallpaperBindingImpl extends FragmentLiveWallpaperBinding {
    /**
     * recycler_second and recycler_third precede recycler_first, the same order the superclass
     * constructor takes. So slots 4, 5 and 6 become recyclerSecond, recyclerThird and
     * recyclerFirst.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.smart_refresh, R.id.content_view, R.id.view_ad, R.id.recycler_second, R.id.recycler_third, R.id.recycler_first);

    public FragmentLiveWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is six ids plus the unread slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentLiveWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Called after super, so all six view fields are set.
        bindRoot(root);
    }
}
