/*
 * Finds the one image_view id under root, casts slot 1 to ImageView, hands it to the superclass
 * and then calls bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentHeadBrowseBindingImpl extends FragmentHeadBrowseBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.image_view);

    public FragmentHeadBrowseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is one id plus slot 0, which is never read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    /**
     * A view of another class in slot 1 makes the cast throw ClassCastException, and a null slot
     * passes and leaves imageView null.
     */
    private FragmentHeadBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            );
        bindRoot(root);
    }
}
