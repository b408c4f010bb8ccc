/*
 * Resolves eleven ids under root into one array and feeds slots 1 to 11 to the superclass. The
 * casts alternate LinearLayoutCompat and TextView five times and end with ViewPager2; bindRoot
 * follows.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentInterestWallpaperBindingImpl extends FragmentInterestWallpaperBinding {
    /**
     * Each of the five names appears as ll_ then tv_, matching the alternating casts, and
     * view_pager closes the list.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.ll_head, R.id.tv_head, R.id.ll_emojis, R.id.tv_emoji, R.id.ll_txt, R.id.tv_txt, R.id.ll_group, R.id.tv_group, R.id.ll_copy, R.id.tv_copy_txt, R.id.view_pager);

    public FragmentInterestWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is eleven ids plus slot 0, which no cast reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    /**
     * A null slot passes its cast and leaves that field null, while a view of a different class
     * throws ClassCastException.
     */
    private FragmentInterestWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        // Only runs once super has filled all eleven fields.
        bindRoot(root);
    }
}
