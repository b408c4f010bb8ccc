/*
 * Builds a FragmentUserBinding by gathering nineteen views from the inflated root by id and
 * passing each, cast to its field type, to the parent constructor. The public constructor sizes
 * and fills the array; the private one reads it.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jallenia.wallpaper.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {
    /**
     * Nineteen ids, listed in the same order as the nineteen casts below, from layout_user_info at
     * index 1 to layout_settings at index 19.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.layout_user_info, R.id.iv_avatar, R.id.tv_nickname, R.id.tv_signature, R.id.layout_collect, R.id.tv_collect_count, R.id.layout_download, R.id.tv_download_count, R.id.layout_history, R.id.tv_history_count, R.id.ad_container_view, R.id.layout_my_video, R.id.layout_my_image, R.id.layout_my_head, R.id.layout_my_group_image, R.id.layout_like, R.id.layout_gas_price, R.id.layout_zip_code, R.id.layout_settings);

    public FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the nineteen ids plus index 0, which is left unread; for example layout_settings,
        // the 19th id, is read as bindings[19].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        bindRoot(root);
    }
}
