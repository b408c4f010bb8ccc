/*
 * Exposes the single recycler view of its layout as a public final field, set once through the
 * protected constructor by a subclass.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStaticWallpaperBinding extends PlainBinding {
    protected FragmentStaticWallpaperBinding(Object bindingComponent, View root,
            RecyclerView recyclerView) {
        super(bindingComponent, root);
        this.recyclerView = recyclerView;
    }
    public final RecyclerView recyclerView;
}
