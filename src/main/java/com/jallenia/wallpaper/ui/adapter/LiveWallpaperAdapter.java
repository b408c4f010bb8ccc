/*
 * Binds live-wallpaper category tabs, showing each Records name. The row whose layout position
 * matches the stored selected position gets darker text and a visible indicator image. All other
 * rows get lighter text, and their indicator is removed from layout.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ItemLiveWallpaperTypeLayoutBinding;
import com.jallenia.wallpaper.model.Records;

import com.ralterix.android.tools.common.ext.ColorHelperKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 描述：动态壁纸
 */
public final class LiveWallpaperAdapter extends BaseQuickAdapter<Records, BaseDataBindingHolder<ItemLiveWallpaperTypeLayoutBinding>> {
    /**
     * Defaults to 0, so the first tab is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public LiveWallpaperAdapter() {
        super(R.layout.item_live_wallpaper_type_layout, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemLiveWallpaperTypeLayoutBinding> holder, Records item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        ItemLiveWallpaperTypeLayoutBinding mBinding = holder.getDataBinding();
        if (mBinding != null) {
            mBinding.tvItemTxtType.setText(item.getName());
            if (this.selectedPosition == holder.getLayoutPosition()) {
                mBinding.tvItemTxtType.setTextColor(ColorHelperKt.toColor("#333333"));
                mBinding.ivItemType.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvItemTxtType.setTextColor(ColorHelperKt.toColor("#999999"));
                // GONE rather than INVISIBLE, so unselected rows do not reserve space for the
                // indicator.
                mBinding.ivItemType.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores the index; callers must notify the affected rows for the highlight to move.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
