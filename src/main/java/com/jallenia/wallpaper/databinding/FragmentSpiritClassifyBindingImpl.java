/*
 * Turns six ids under root into an array and passes slots 1 to 6 to the superclass, each cast to
 * its widget type, then calls bindRoot.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentSpiritClassifyBindingImpl extends FragmentSpiritClassifyBinding {
    /**
     * The RecyclerView ids sit at positions 3, 5 and 6 and the TextView ids at 1 and 4, matching
     * the casts below. Keep both lists in step.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.search, R.id.fl_ad, R.id.rcv_title, R.id.tv_more, R.id.rcv_type, R.id.rcv_content);

    public FragmentSpiritClassifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is six ids plus the unread slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    /**
     * A null slot passes its cast and leaves the field null, and a view of another class throws
     * ClassCastException.
     */
    private FragmentSpiritClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Called after super, so all six fields are already set.
        bindRoot(root);
    }
}
