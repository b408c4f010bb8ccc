/*
 * Keeps a single final RecyclerView, listView, set once by the protected constructor that
 * subclasses call after finding it.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCopyTxtListBinding extends PlainBinding {
    protected FragmentCopyTxtListBinding(Object bindingComponent, View root,
            RecyclerView listView) {
        super(bindingComponent, root);
        this.listView = listView;
    }
    public final RecyclerView listView;
}
