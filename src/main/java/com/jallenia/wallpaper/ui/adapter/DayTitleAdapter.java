/*
 * Binds each day-title tab row. It shows the item's title, then picks the text color and
 * background image from two facts: whether the row's layout position equals the stored selected
 * position, and whether ThemeState reports dark mode. Selection changes go through
 * setSelectedPosition, and the caller must refresh rows because nothing here rebinds them.
 */
package com.jallenia.wallpaper.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ItemDayMainTitleBinding;

import com.ralterix.android.tools.common.ext.ColorHelperKt;
import unnamed.ThemeState;
import kotlin.jvm.internal.Intrinsics;

public final class DayTitleAdapter extends BaseQuickAdapter<DayTitleBean, BaseDataBindingHolder<ItemDayMainTitleBinding>> {
    /**
     * Index of the highlighted row. It starts at 0, so the first row is drawn as selected until
     * another index is set.
     */
    private int selectedPosition;

    public DayTitleAdapter() {
        super(R.layout.item_day_main_title, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemDayMainTitleBinding> holder, DayTitleBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemDayMainTitleBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.titleTv.setText(item.getTitle());
            // The check uses the holder's current layout position, so the highlight follows
            // positions, not items: inserting a row above shifts it onto a different item.
            if ((this).selectedPosition == holder.getLayoutPosition()) {
                if (ThemeState.INSTANCE.isDarkMode()) {
                    dataBinding.titleTv.setTextColor(ColorHelperKt.toColor("#FFFF7300"));
                } else {
                    dataBinding.titleTv.setTextColor(ColorHelperKt.toColor("#FFFFFF"));
                }
                dataBinding.titleImageIv.setImageResource(R.mipmap.bg_day_title_selected);
            } else {
                if (ThemeState.INSTANCE.isDarkMode()) {
                    dataBinding.titleTv.setTextColor(ColorHelperKt.toColor("#FF8C8C8C"));
                    // In dark mode the unselected image is R.color.white, not the bg_day_title
                    // mipmap used in light mode.
                    dataBinding.titleImageIv.setImageResource(R.color.white);
                } else {
                    dataBinding.titleTv.setTextColor(ColorHelperKt.toColor("#3D3D3D"));
                    dataBinding.titleImageIv.setImageResource(R.mipmap.bg_day_title);
                }
            }
        }
    }

    /**
     * Only stores the index; rows take the new style when they are next bound, so callers must
     * notify the old and new positions.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
