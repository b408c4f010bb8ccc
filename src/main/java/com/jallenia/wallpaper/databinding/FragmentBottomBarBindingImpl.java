/*
 * Builds FragmentBottomBarBinding from an inflated root. mapBindings fills a four-slot array from
 * three ids, and slots 1 to 3 become coverImage, musicText and playButton, in the order of the
 * superclass parameters.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentBottomBarBindingImpl extends FragmentBottomBarBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.cover_image, R.id.music_text, R.id.play_button);

    public FragmentBottomBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentBottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Runs only after super(...) has assigned all three final fields.
        bindRoot(root);
    }
}
