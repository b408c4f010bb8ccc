/*
 * Binds copy-text category tabs, showing each MRecord's name. The row whose layout position equals
 * the stored selected position gets larger text and a highlight color, and dark mode picks
 * separate colors. In dark mode the selection also shows the line view and hides it for other
 * rows. Callers set the selection through setSelectedPosition and must refresh rows themselves.
 */
package com.jallenia.wallpaper.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ItemCopyTxtTypeLayoutBinding;
import com.jallenia.wallpaper.model.MRecord;

import com.ralterix.android.tools.common.ext.ColorHelperKt;
import unnamed.ThemeState;
import kotlin.jvm.internal.Intrinsics;

/**
 * 描述：文案-分类
 */
public final class HeadAndEmojiTypeAdapter extends BaseQuickAdapter<MRecord, BaseDataBindingHolder<ItemCopyTxtTypeLayoutBinding>> {
    /**
     * Highlighted row index. It defaults to 0, so the first category looks selected until changed.
     */
    private int selectedPosition;

    public HeadAndEmojiTypeAdapter() {
        super(R.layout.item_copy_txt_type_layout, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCopyTxtTypeLayoutBinding> holder, MRecord item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemCopyTxtTypeLayoutBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.textItemTxtType.setText(item.getName());
            // The comparison uses the layout position at bind time, so rows restyle only when they
            // are rebound.
            if ((this).selectedPosition == holder.getLayoutPosition()) {
                if (ThemeState.INSTANCE.isDarkMode()) {
                    dataBinding.textItemTxtType.setTextColor(ColorHelperKt.toColor("#7151FE"));
                    // Selected rows use 16 sp text and unselected rows 14 sp, in both themes.
                    dataBinding.textItemTxtType.setTextSize(16.0f);
                    // Only the dark-mode branches set the line view's visibility; light mode
                    // leaves it unchanged.
                    holder.setGone(R.id.line, false);
                } else {
                    dataBinding.textItemTxtType.setTextColor(ColorHelperKt.toColor("#9942FF"));
                    dataBinding.textItemTxtType.setTextSize(16.0f);
                }
            } else {
                if (ThemeState.INSTANCE.isDarkMode()) {
                    dataBinding.textItemTxtType.setTextColor(ColorHelperKt.toColor("#999999"));
                    dataBinding.textItemTxtType.setTextSize(14.0f);
                    holder.setGone(R.id.line, true);
                } else {
                    dataBinding.textItemTxtType.setTextColor(ColorHelperKt.toColor("#636363"));
                    dataBinding.textItemTxtType.setTextSize(14.0f);
                }
            }
        }
    }

    /**
     * Only stores the index; notify the previous and new positions so both rows rebind.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
