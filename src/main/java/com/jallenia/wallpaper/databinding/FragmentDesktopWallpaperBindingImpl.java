/*
 * Builds FragmentDesktopWallpaperBinding from an inflated root. Ten ids go to mapBindings, which
 * returns an eleven-slot array, and slots 1 to 10 are cast and passed to the superclass.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentDesktopWallpaperBindingImpl extends FragmentDesktopWallpaperBinding {
    /**
     * The same ten ids appear, in the same order, after R.id.search in
     * FragmentBeautifulWrapperBindingImpl. Here ll_video_wallpaper comes first, and bindings[1] is
     * the LinearLayout passed as llVideoWallpaper.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.ll_video_wallpaper, R.id.iv_vdo_wallpaper, R.id.ll_wallpaper, R.id.iv_wallpaper, R.id.ll_emoji, R.id.iv_emoji, R.id.toolbar, R.id.fragment_video_null_data, R.id.smart_refresh, R.id.rcv_recommend);

    public FragmentDesktopWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentDesktopWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A layout whose toolbar view is not a TabLayout fails with ClassCastException at slot 7.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        bindRoot(root);
    }
}
