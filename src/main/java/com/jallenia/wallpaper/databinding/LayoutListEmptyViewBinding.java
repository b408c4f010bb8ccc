/*
 * Binding for the empty-list layout, which exposes no views of its own.
 */
package com.jallenia.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import com.jallenia.wallpaper.R;

public abstract class LayoutListEmptyViewBinding extends PlainBinding {
    protected LayoutListEmptyViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static LayoutListEmptyViewBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned root is detached, so the
        // caller must place binding.getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.layout_list_empty_view, null, false);
    }
}
