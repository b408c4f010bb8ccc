/*
 * Feeds a RecyclerView with wallpaper records and interleaves ad slots. submitData builds the
 * mixed items list, inserting an AdBean before every sixth record, and keeps the plain record list
 * in data. getItemViewType tells ads (1) from records (2), and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder sizes each wallpaper cell for the current tab type, loads its
 * image and wires the click listener. For an ad it requests one from the hosting BaseActivity
 * until that AdBean is marked shown.
 */
package com.jallenia.wallpaper.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.shape.ShapeLinearLayout
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabType
import com.jallenia.wallpaper.util.DensityUtils
import com.ralterix.android.tools.common.clickDelay

/**
 * FileName: GuessLikeAdAdapter
 * 猜你喜欢带广告位
 */
class GuessLikeAdAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds both AdBean markers and FreewallpaperDiscoverTabRecord entries, so adapter positions
     * index this list, not data.
     */
    private val items = ArrayList<Any>()
    val data = ArrayList<FreewallpaperDiscoverTabRecord>()
    /**
     * Gets the clicked record and its index in data, which skips ad slots, rather than the adapter
     * position.
     */
    private var listener: ((FreewallpaperDiscoverTabRecord, Int) -> Unit)? = null
    private var tabType: FreewallpaperDiscoverTabType = FreewallpaperDiscoverTabType.GUESS_LIKE
    fun submitData(
        data: ArrayList<FreewallpaperDiscoverTabRecord>,
        type: FreewallpaperDiscoverTabType
    ) {
        this.tabType = type
        items.clear()
        // An ad goes before records 6, 12, 18 and so on, never first or last. For example, 13
        // records give r0–r5, ad, r6–r11, ad, r12, which is 15 items.
        data.forEachIndexed { index, wallpaper ->
            if (index % 6 == 0 && 0 != index) {
                items.add(AdBean())
            }
            items.add(wallpaper)
        }
        // data is only read when a wallpaper is clicked, so filling it after the notify does not
        // change what gets bound.
        notifyDataSetChanged()
        this.data.clear()
        this.data.addAll(data)
    }

    fun setListener(listener: (FreewallpaperDiscoverTabRecord, Int) -> Unit) {
        this.listener = listener
    }

    private inner class WallpaperViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val parentLayout: ConstraintLayout = view.findViewById(R.id.clParent)
        val wallpaperImage: ImageView = view.findViewById(R.id.ivWallpaper)
        val likeLayout: ShapeLinearLayout = view.findViewById(R.id.sllLike)
        val likeCountView: TextView = view.findViewById(R.id.tvNumLike)
        val nameView: TextView = view.findViewById(R.id.tvWallpaperName)
    }

    private inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewAd: FrameLayout = view.findViewById(R.id.viewAd)
    }

    internal inner class AdBean() {
        /**
         * Set by the ad's onShow callback. Each submitData creates new AdBean objects, so a
         * resubmit starts every ad slot as unshown.
         */
        var shown = false

    }

    override fun getItemViewType(position: Int): Int {
        // 1 means ad and 2 means wallpaper; onCreateViewHolder relies on this same mapping.
        return if (items[position] is AdBean) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_guess_like_ad, parent, false)
            AdViewHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_guess_like_wallpaper, parent, false)
            WallpaperViewHolder(itemView)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WallpaperViewHolder) {
            // Height and visibility are set again on every bind because holders are recycled. Tab
            // types that reach the empty else branch keep whatever height and visibility the view
            // already had.
            val layoutParams = holder.parentLayout.layoutParams
            when (tabType) {
                FreewallpaperDiscoverTabType.GUESS_LIKE -> {//猜你喜欢187dp
                    layoutParams.height = DensityUtils.dp2px(187)
                    holder.likeLayout.visibility = View.VISIBLE
                    holder.nameView.visibility = View.VISIBLE
                }


                FreewallpaperDiscoverTabType.DAILY_SELECTED -> {//每日精选187dp
                    layoutParams.height = DensityUtils.dp2px(187)
                    holder.likeLayout.visibility = View.VISIBLE
                    holder.nameView.visibility = View.VISIBLE
                }

                FreewallpaperDiscoverTabType.HOT_VIDEO -> {//热门视频187dp
                    layoutParams.height = DensityUtils.dp2px(187)
                    holder.likeLayout.visibility = View.VISIBLE
                    holder.nameView.visibility = View.VISIBLE
                }

                // Avatars keep the like count but hide the name. Emoticons below hide both.
                FreewallpaperDiscoverTabType.HOT_AVATAR -> {//热门头像104dp
                    layoutParams.height = DensityUtils.dp2px(104)
                    holder.likeLayout.visibility = View.VISIBLE
                    holder.nameView.visibility = View.GONE
                }

                FreewallpaperDiscoverTabType.HOT_EMOTICON -> {//热门表情104dp
                    layoutParams.height = DensityUtils.dp2px(104)
                    holder.likeLayout.visibility = View.GONE
                    holder.nameView.visibility = View.GONE
                }

                else -> {
                }
            }

            holder.parentLayout.layoutParams = layoutParams
            val item = items[position] as FreewallpaperDiscoverTabRecord
            // TextUtils.isEmpty treats null and "" alike, so coverUrl is used whenever url is
            // missing.
            val imageUrl = if (TextUtils.isEmpty(item.url)) {
                item.coverUrl
            } else {
                item.url
            }
            Glide.with(holder.itemView.context).load(imageUrl).error(R.mipmap.ic_image_loding)
                .into(holder.wallpaperImage)
            holder.likeCountView.text = "${item.collectNum}"
            holder.nameView.text = item.name
            holder.itemView.clickDelay {
                // indexOf returns the first equal element, so equal records all report the first
                // one's index, and a record that is no longer in data reports -1.
                listener?.invoke(item, data.indexOf(item))
            }
        } else if (holder is AdViewHolder) {
            // The visibility check, plus the shown flag below, limit requests to visible slots
            // whose ad has not been displayed yet.
            if (holder.viewAd.isVisible) {
                val adBean = items[position] as AdBean
                if (!adBean.shown) {
                    (activity as BaseActivity<*, *>).loadAd(
                        holder.viewAd,
                        "GuessLikeAdAdapter",
                        onShow = { _, _, _ ->
                            adBean.shown = true
                        },
                    )
                }
            }
        }
    }

}
