/*
 * Fills FragmentStaticWallpaperBinding's one recycler view field by looking up a single id in the
 * inflated root and casting the result.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentStaticWallpaperBindingImpl extends FragmentStaticWallpaperBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.recycler_view);

    public FragmentStaticWallpaperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Count 2 covers index 0 plus the one id; only index 1 is read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentStaticWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Called once the parent has stored the field.
        bindRoot(root);
    }
}
