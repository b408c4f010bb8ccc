/*
 * Renders day title tabs and marks one as selected by comparing selectedPosition with the holder's
 * layout position. The selected row gets a white title and its titleImageIv passed to
 * ImageSelectKt.show. Every other row gets #3D3D3D text and ImageSelectKt.hide, so rebinding a
 * recycled row always resets both.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ItemDayMainTitleBinding;

import com.ralterix.android.tools.common.ext.ColorHelperKt;
import unnamed.ImageSelectKt;
import kotlin.jvm.internal.Intrinsics;

public final class DayMainTitleAdapter extends BaseQuickAdapter<DayMainTitleBean, BaseDataBindingHolder<ItemDayMainTitleBinding>> {
    /**
     * Starts at 0, so the row at layout position 0 is drawn as selected.
     */
    private int selectedPosition;

    public DayMainTitleAdapter() {
        super(R.layout.item_day_main_title);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemDayMainTitleBinding> itemBinding, DayMainTitleBean item) {
        Intrinsics.checkNotNullParameter(itemBinding, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemDayMainTitleBinding binding = itemBinding.getDataBinding();
        // Without a data binding, nothing is drawn for the row.
        if (binding != null) {
            binding.titleTv.setText(item.getTitle());
            if (this.selectedPosition == itemBinding.getLayoutPosition()) {
                TextView titleTextView = binding.titleTv;
                titleTextView.setTextColor(ColorHelperKt.toColor("#FFFFFF"));
                AppCompatImageView appCompatImageView = binding.titleImageIv;
                // Throws if the binding lacks titleImageIv, before show is reached.
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "titleImageIv");
                ImageSelectKt.show(appCompatImageView);
            } else {
                TextView titleTextView2 = binding.titleTv;
                titleTextView2.setTextColor(ColorHelperKt.toColor("#3D3D3D"));
                AppCompatImageView appCompatImageView2 = binding.titleImageIv;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "titleImageIv");
                ImageSelectKt.hide(appCompatImageView2);
            }
        }
    }
}
