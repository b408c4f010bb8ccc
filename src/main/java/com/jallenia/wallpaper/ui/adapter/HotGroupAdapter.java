/*
 * Binds hot-group cards: the collect count, the group name, and a center-cropped image loaded from
 * the group's URL.
 */
package com.jallenia.wallpaper.ui.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jallenia.base.data.bean.HotGroup;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ItemHotGroupLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HotGroupAdapter extends BaseQuickAdapter<HotGroup, BaseDataBindingHolder<ItemHotGroupLayoutBinding>> {
    public HotGroupAdapter() {
        super(R.layout.item_hot_group_layout, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemHotGroupLayoutBinding> baseDataBindingHolder, HotGroup hotGroup) {
        Intrinsics.checkNotNullParameter(baseDataBindingHolder, "holder");
        Intrinsics.checkNotNullParameter(hotGroup, "item");

        ItemHotGroupLayoutBinding mBinding = baseDataBindingHolder.getDataBinding();
        if (mBinding != null) {
            // String.valueOf turns the count into text; passing a bare int to setText would be
            // read as a string resource id.
            mBinding.groupTextPrimary.setText(String.valueOf(hotGroup.getCollectNum()));

            // Glide.with(view) ties the load to that view's host lifecycle, and centerCrop fills
            // the image bounds.
            Glide.with(mBinding.groupImage)
                    .load(hotGroup.getUrl())
                    .centerCrop()
                    .into(mBinding.groupImage);

            mBinding.groupTextSecondary.setText(hotGroup.getName());
        }
    }
}
