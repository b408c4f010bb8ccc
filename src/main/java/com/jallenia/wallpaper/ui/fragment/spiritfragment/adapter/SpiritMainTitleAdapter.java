/*
 * Binds SpiritMainTitleBean titles into rows and marks one row as selected. During convert,
 * selectedPosition (0 until set) is compared with each holder's layout position. The matching row
 * gets color #333333 and a visible viewSpiritMain indicator; every other row gets #999999 with the
 * indicator hidden.
 */
package com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jallenia.wallpaper.R;
import com.jallenia.wallpaper.databinding.ItemSpiritMainTitleBinding;

import com.ralterix.android.tools.common.ext.ColorHelperKt;
import unnamed.ImageSelectKt;
import kotlin.jvm.internal.Intrinsics;

public final class SpiritMainTitleAdapter extends BaseQuickAdapter<SpiritMainTitleBean, BaseDataBindingHolder<ItemSpiritMainTitleBinding>> {
   private int selectedPosition;

   public SpiritMainTitleAdapter() {
      super(R.layout.item_spirit_main_title);
   }

   protected void convert(BaseDataBindingHolder<ItemSpiritMainTitleBinding> holder, SpiritMainTitleBean item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      ItemSpiritMainTitleBinding binding = (ItemSpiritMainTitleBinding)holder.getDataBinding();
      if (binding != null) {
         binding.tvSpiritMainTitle.setText(item.getTitle());
         // For example, with selectedPosition 2, rows 0, 1 and 3 take the #999999 branch and row 2
         // takes the #333333 branch. Both branches set the color and the indicator, so a recycled
         // row never keeps the styling of the item it showed before.
         if (this.selectedPosition == holder.getLayoutPosition()) {
            binding.tvSpiritMainTitle.setTextColor(ColorHelperKt.toColor("#333333"));
            View indicator = binding.viewSpiritMain;
            Intrinsics.checkNotNullExpressionValue(indicator, "viewSpiritMain");
            ImageSelectKt.show(indicator);
         } else {
            binding.tvSpiritMainTitle.setTextColor(ColorHelperKt.toColor("#999999"));
            View indicator = binding.viewSpiritMain;
            Intrinsics.checkNotNullExpressionValue(indicator, "viewSpiritMain");
            ImageSelectKt.hide(indicator);
         }
      }

   }

   public final int getSelectedPosition() {
      return this.selectedPosition;
   }

   /**
    * Setting the field redraws nothing. Rows change style only when the adapter rebinds them, so
    * callers must notify the affected items afterwards.
    */
   public final void setSelectedPosition(int selectedPosition) {
      this.selectedPosition = selectedPosition;
   }
}
