/*
 * Shows copywriting category names and styles one row as selected, chosen by comparing
 * selectedPosition with each holder's layout position. Colors and sizes come from one of three
 * branches: dark mode, gradient theme, or the default theme. setSelectedPosition only stores the
 * index, so rows restyle only when they are next bound; the caller must notify the adapter for
 * visible rows to change.
 */
package com.jallenia.wallpaper.ui.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ItemCopyTxtTypeLayoutBinding;
import com.jallenia.wallpaper.model.CopyWritingClassListRecord;

import com.ralterix.android.tools.common.ext.ColorHelperKt;
import unnamed.ThemeState;
import kotlin.jvm.internal.Intrinsics;

public final class CopyTxtTypeAdapter extends BaseQuickAdapter<CopyWritingClassListRecord, BaseDataBindingHolder<ItemCopyTxtTypeLayoutBinding>> {
    /**
     * Starts at 0, so the first row is selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public CopyTxtTypeAdapter() {
        super(R.layout.item_copy_txt_type_layout);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCopyTxtTypeLayoutBinding> itemBinding, CopyWritingClassListRecord item) {
        Intrinsics.checkNotNullParameter(itemBinding, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemCopyTxtTypeLayoutBinding binding = itemBinding.getDataBinding();
        if (binding != null) {
            TextView typeTextView = binding.textItemTxtType;
            typeTextView.setText(item.getName());
            if (ThemeState.INSTANCE.isDarkMode()) {
                // Dark mode: the selected row is #333333, 16 sp and bold; the others are #666666
                // at 14 sp.
                if (this.selectedPosition == itemBinding.getLayoutPosition()) {
                    typeTextView.setTextColor(ColorHelperKt.toColor("#333333"));
                    typeTextView.setTextSize(16.0f);
                    typeTextView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    typeTextView.setTextColor(ColorHelperKt.toColor("#666666"));
                    typeTextView.setTextSize(14.0f);
                }
            } else if (ThemeState.INSTANCE.isGradientTheme()) {
                // The gradient theme also sets the view's selected state, so state-based drawables
                // in the layout can react; the text size stays 16 sp either way and only the color
                // changes.
                typeTextView.setSelected(this.selectedPosition == itemBinding.getLayoutPosition());
                if (this.selectedPosition == itemBinding.getLayoutPosition()) {
                    typeTextView.setTextColor(ColorHelperKt.toColor("#ffffff"));
                    typeTextView.setTextSize(16.0f);
                } else {
                    typeTextView.setTextColor(ColorHelperKt.toColor("#666666"));
                    typeTextView.setTextSize(16.0f);
                }
            } else if (this.selectedPosition == itemBinding.getLayoutPosition()) {
                typeTextView.setTextColor(ColorHelperKt.toColor("#9942FF"));
                typeTextView.setTextSize(16.0f);
            } else {
                typeTextView.setTextColor(ColorHelperKt.toColor("#636363"));
                typeTextView.setTextSize(14.0f);
            }
        }
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
