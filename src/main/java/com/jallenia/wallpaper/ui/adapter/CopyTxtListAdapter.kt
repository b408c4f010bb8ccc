/*
 * Shows copywriting records as a text list and turns every fifth row into a feed ad slot. Each
 * bind writes the record's content. It then either shows the row's ad container and asks the
 * hosting activity to load a feed ad into it, or hides the container.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.ItemCopyTxtLayoutBinding
import com.jallenia.wallpaper.model.CopyWritingListRecord

class CopyTxtListAdapter :
    BaseQuickAdapter<CopyWritingListRecord, BaseDataBindingHolder<ItemCopyTxtLayoutBinding>>(R.layout.item_copy_txt_layout) {

    override fun convert(holder: BaseDataBindingHolder<ItemCopyTxtLayoutBinding>, item: CopyWritingListRecord) {
        val itemBinding = holder.dataBinding
        if (itemBinding != null) {
            itemBinding.text.text = item.content

            //广告
            if ((holder.layoutPosition + 1) % 5 == 0) {
                // Layout positions 4, 9, 14… satisfy (position + 1) % 5 == 0, so every fifth row
                // carries an ad. The cast requires the adapter's context to be a BaseActivity.
                itemBinding.flAd.visibility = View.VISIBLE
                (context as BaseActivity<*, *>).loadFeedAd(
                    itemBinding.flAd,
                    "VideoAdAdapter"
                )
            } else {
                // Holders are recycled, so a row that once showed an ad must hide the container
                // again.
                itemBinding.flAd.visibility = View.GONE
            }
        }
    }
}
