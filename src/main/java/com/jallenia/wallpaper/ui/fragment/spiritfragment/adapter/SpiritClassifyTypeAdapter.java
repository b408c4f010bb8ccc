package com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ItemSpiritClassifyTypeBinding;

import unnamed.Intrinsics;

/**
 * Rows show only a category title. Unlike SpiritMainTitleAdapter, no selection state is kept here.
 */
public final class SpiritClassifyTypeAdapter extends BaseQuickAdapter<SpiritMainTitleBean, BaseDataBindingHolder<ItemSpiritClassifyTypeBinding>> {
    public SpiritClassifyTypeAdapter() {
        super(R.layout.item_spirit_classify_type, null, 2, null);
    }

    protected void convert(BaseDataBindingHolder<ItemSpiritClassifyTypeBinding> holder, SpiritMainTitleBean item) {
        Intrinsics.f(holder, "holder");
        Intrinsics.f(item, "item");
        ItemSpiritClassifyTypeBinding binding = (ItemSpiritClassifyTypeBinding)holder.getDataBinding();
        // When the holder has no data binding, the row is left as it was.
        if (binding != null) {
            TextView titleView = binding.tvSpiritMainTitle;
            titleView.setText(item.getTitle());
        }

    }
}
