/*
 * Locates the search text, the tab strip and the list in an inflated root by id, and passes them
 * to FragmentClassifyComplimentWallpaperBinding.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentClassifyComplimentWallpaperBindingImpl extends FragmentClassifyComplimentWallpaperBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.search_layout, R.id.tab_classify, R.id.rcv_top_list);

    public FragmentClassifyComplimentWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots for three ids. Slot 0 is never read here, and slots 1 to 3 follow the order
        // of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentClassifyComplimentWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // bindRoot runs only once super(...) has set every field.
        bindRoot(root);
    }
}
