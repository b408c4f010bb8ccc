/*
 * Looks up type_list, refresh_layout and data_list under root, then casts slots 1 to 3 in that
 * order for the superclass. bindRoot comes last.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentHeadAndEmojiBindingImpl extends FragmentHeadAndEmojiBinding {
    /**
     * The first and third entries both become RecyclerViews, so reordering them would pass every
     * cast while swapping the two fields.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.type_list, R.id.refresh_layout, R.id.data_list);

    public FragmentHeadAndEmojiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 equals three ids plus the unread slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentHeadAndEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Called only once super has assigned all three fields.
        bindRoot(root);
    }
}
