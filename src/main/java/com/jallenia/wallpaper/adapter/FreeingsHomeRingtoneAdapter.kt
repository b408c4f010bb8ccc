/*
 * Binds a list of ringtone rows and feed-ad slots, where each item's type picks its layout.
 * Ringtone rows load a cover with Glide, fill in the name, duration, singer and play count, and
 * send taps on the more button and on the play area to two separate callbacks. Ad rows ask the
 * hosting BaseActivity to load a feed ad, at most once per item.
 */
package com.jallenia.wallpaper.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.bean.RingToneMultiItem
import com.jallenia.wallpaper.ui.viewmodel.RingtoneBean
import com.ralterix.android.tools.common.clickDelay

class FreeingsHomeRingtoneAdapter(private val moreListener: (RingtoneBean, Int) -> Unit) :
    BaseMultiItemQuickAdapter<RingToneMultiItem, BaseViewHolder>() {

    init {
        // Item type 1 is a ringtone row and type 2 an ad slot; convert switches on the same
        // numbers.
        addItemType(1, R.layout.item_free_home_vp_layout)

        addItemType(2, R.layout.item_common_vp_ad_layout)
    }

   /**
    * Set by setListener; while it is null, play taps are ignored.
    */
   private var listener: ((RingtoneBean?, Int) -> Unit)? = null

    private fun onMoreClick(model: RingtoneBean, holder: BaseViewHolder, v: View) {
        // Reports the holder's layout position at click time, while the play callback reports the
        // item's index in the data list.
        moreListener.invoke(model, holder.layoutPosition)
    }

    companion object {}

    override fun convert(holder: BaseViewHolder, item: RingToneMultiItem) {
        when (holder.itemViewType) {
            1 -> {
                // Ringtone holders are marked not recyclable, so the holder bound here is not
                // handed to another item.
                holder.setIsRecyclable(false)
                // An item of type 1 that has no ringtone bean keeps its layout unbound and gets no
                // click handlers.
                val model = item.ringtoneBean ?: return
                val iv = holder.getView<ImageView>(R.id.imageView)
                Glide.with(iv)
                    .load(model.iconUrl)
                    .centerCrop()
                    .into(iv)
                holder.setText(R.id.tv_music_name, model.musicName)

                //时长
                holder.setText(R.id.tv_duration, model.duration.toString() + "秒")
                //歌手
                holder.setText(R.id.tv_singer, model.singer.toString())
                //播放次数
                holder.setText(R.id.tv_play_count, model.playCount.toString())
                holder.getView<View>(R.id.iv_more).setOnClickListener {
                    onMoreClick(model, holder, it)
                }
                val playFl = holder.getView<View>(R.id.play_fl)
                playFl.clickDelay {
                    if (listener != null) {
                        listener?.invoke(item.ringtoneBean, getItemPosition(item))
                    }
                }



            }

            2 -> {
                val fl: ViewGroup = holder.getView(R.id.fl_ad)
                // isShow is set only when the feed ad reports it has loaded, so a visible slot
                // tries again on later binds until then and is not reloaded after that.
                if (fl.visibility == View.VISIBLE && !item.isShow) {
                    fl.removeAllViews()
                    (context as BaseActivity<*, *>).loadFeedAd(
                        fl,
                        tag = "FreeingsHomeRingtoneAdapter",
                        loadListener = { _, _, _ -> item.isShow = true })
                }
            }


            else -> {}
        }
    }

    fun setListener(listener: (RingtoneBean?, Int) -> Unit) {
        this.listener = listener
    }
}
