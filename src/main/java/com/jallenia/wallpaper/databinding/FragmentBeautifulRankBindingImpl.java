/*
 * Builds the parent's eleven view fields from an inflated root. mapBindings fills a twelve-slot
 * array using the id table. The private constructor casts slots 1 to 11 into the parent in id
 * order and then calls bindRoot(root).
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentBeautifulRankBindingImpl extends FragmentBeautifulRankBinding {
    /**
     * The id order fixes the slots: the three rank texts take slots 1 to 3, the image slot 4, the
     * six rankTop texts slots 5 to 10 and the list slot 11.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.weekRankTv, R.id.hotRankTv, R.id.newRankTv, R.id.rank_top_img, R.id.rank_top_collect, R.id.rank_top_download, R.id.rank_top_desk, R.id.rank_top_lock, R.id.rank_top_all, R.id.rank_top_share, R.id.rank_rv);

    public FragmentBeautifulRankBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve is the eleven ids plus slot 0, which stays unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentBeautifulRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        bindRoot(root);
    }
}
