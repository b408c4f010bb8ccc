/*
 * Binds SpiritMainTitleBean items to rows inflated from item_spirit_classify_type, and writes only
 * each item's title into tvSpiritMainTitle.
 */
package com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ItemSpiritClassifyTypeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SpiritClassifyTypeAdapter extends BaseQuickAdapter<SpiritMainTitleBean, BaseDataBindingHolder<ItemSpiritClassifyTypeBinding>> {
    public SpiritClassifyTypeAdapter() {
        super(R.layout.item_spirit_classify_type);
    }

    protected void convert(BaseDataBindingHolder<ItemSpiritClassifyTypeBinding> holder, SpiritMainTitleBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemSpiritClassifyTypeBinding binding = (ItemSpiritClassifyTypeBinding)holder.getDataBinding();
        // getDataBinding() can return null when the row's layout produced no data binding. Such a
        // row keeps its inflated content instead of failing.
        if (binding != null) {
            TextView titleView = binding.tvSpiritMainTitle;
            titleView.setText(item.getTitle());
        }

    }
}
