/*
 * Collects the video view and cover image by id from the inflated root and passes them to
 * FragmentVideoBrowseBinding in that order.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentVideoBrowseBindingImpl extends FragmentVideoBrowseBinding {
    /**
     * video_view precedes cover_image, matching the casts at indexes 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.video_view, R.id.cover_image);

    public FragmentVideoBrowseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentVideoBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.VideoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Runs with both fields already assigned.
        bindRoot(root);
    }
}
