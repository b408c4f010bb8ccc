/*
 * Builds a FragmentVigorousAvatarBinding by looking up three views by id and casting index 1 to
 * Banner and indexes 2 and 3 to RecyclerView.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentVigorousAvatarBindingImpl extends FragmentVigorousAvatarBinding {
    /**
     * avatar_recycler comes before list_recycler, matching bindings[2] and bindings[3].
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.banner, R.id.avatar_recycler, R.id.list_recycler);

    public FragmentVigorousAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentVigorousAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.youth.banner.Banner) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Called after all three fields are set.
        bindRoot(root);
    }
}
