/*
 * Renders the discover page as a vertical list of sections, one per FreewallpaperDiscoverTabBean,
 * each with a title, an ad container and a horizontal row of at most ten records. convert fills a
 * section: it asks the hosting BaseActivity for an ad until that section's showAd flag is set. It
 * then either shows the empty-state layout through updateEmptyState or builds a fresh
 * DiscoverChildAdapter for the row. A tap in the row goes to openPreview, which turns the whole
 * section's data, not just the ten shown, into arguments for the browse screen matching the
 * section type, opened at the tapped position.
 */
package com.jallenia.wallpaper.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabBean
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabRecord
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabType
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.DensityUtils
import com.didichuxing.doraemonkit.util.NetworkUtils

class FreewallpaperDiscoverTabAdapter(data: ArrayList<FreewallpaperDiscoverTabBean>) :
    BaseQuickAdapter<FreewallpaperDiscoverTabBean, BaseViewHolder>(
        R.layout.item_freewallpaper_discover_tab, data
    ) {

    /**
     * This runs on every bind, so the child adapter and its layout manager are built anew each
     * time a section scrolls back in.
     */
    override fun convert(holder: BaseViewHolder, item: FreewallpaperDiscoverTabBean) {
        val tvTitle = holder.getViewOrNull<TextView>(R.id.tv_title)
        val tvMore = holder.getViewOrNull<TextView>(R.id.tv_more)
        val rvChild = holder.getViewOrNull<RecyclerView>(R.id.rv_child)
        val viewAd = holder.getViewOrNull<FrameLayout>(R.id.viewAd)
        // showAd is set only from onShow, so a section whose ad never shows asks again on each
        // bind. A hidden container never asks.
        if (viewAd?.visibility == View.VISIBLE && !item.showAd) {
            (context as BaseActivity<*, *>).loadAd(viewAd, "FreewallpaperDiscoverTabAdapter", onShow = { ad, code, msg ->
                item.showAd = true
            })
        }
        val size = 10
        val title = item.type.title
        val size1 = item.data.size
        "$title -> $size1"
        // The row shows at most ten records: 14 records give finalSize 10, and 4 give 4. listChild
        // is a prefix of item.data, so a position in the row is also the index of the same record
        // in item.data, which openPreview relies on.
        val finalSize = if (item.data.size >= size) size else item.data.size
        val listChild = ArrayList<FreewallpaperDiscoverTabRecord>()
        for (i in 0 until finalSize) {
            listChild.add(item.data[i])
        }
        tvTitle?.text = item.type.title
        // An empty section shows the placeholder instead of the row, and no child adapter is
        // built.
        if (item.data.isEmpty()) {
            updateEmptyState(true, holder)
        } else {
            updateEmptyState(false, holder)
            rvChild?.also {
                val adapterChild = DiscoverChildAdapter(listChild)
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = adapterChild
                adapterChild.setOnItemClickListener { adapter, view, position ->
                    openPreview(item, it, adapter, view, position)
                }
            }
        }

    }

    /**
     * Each branch reads item.data in full and passes position unchanged, which works because the
     * row shows the first entries of item.data in the same order. The context of the row's
     * RecyclerView must be a BaseActivity, since every branch casts it to one.
     */
    private fun openPreview(
        item: FreewallpaperDiscoverTabBean,
        recyclerView: RecyclerView,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (item.type) {
            FreewallpaperDiscoverTabType.GUESS_LIKE, FreewallpaperDiscoverTabType.DAILY_SELECTED -> {
                // Builds one PreviewImageModel per record, carrying its id and url, in list order.
                val listPre = ArrayList<PreviewImageModel>()
                item.data.forEach {
                    listPre.add(PreviewImageModel(it.id, 2, it.url))
                }
                CommonUtil.toImageViewPreviewActivity(
                    recyclerView.context as BaseActivity<*, *>,
                    listPre,
                    position = position,
                    type = 2,
                    isAd = false
                )
            }

            FreewallpaperDiscoverTabType.HOT_VIDEO -> {
                // 热门视频
                val urls = Array(item.data.size) { "" }
                repeat(urls.size) { i ->
                    urls[i] = item.data[i].videoUrl
                }
                val coverUrls = Array(item.data.size) { "" }
                repeat(coverUrls.size) { i ->
                    coverUrls[i] = item.data[i].coverUrl
                }
                val ids = Array(item.data.size) { "" }
                repeat(ids.size) { i -> ids[i] = item.data[i].id.toString() }
                VideoBrowseActivity.startActivity(
                    recyclerView.context as BaseActivity<*, *>,
                    urls,
                    coverUrls,
                    ids,
                    position
                )
            }

            FreewallpaperDiscoverTabType.HOT_AVATAR -> {
                // 热门头像
                val urls = Array(item.data.size) { "" }
                repeat(urls.size) { i ->
                    urls[i] = item.data[i].url
                }
                val ids = Array(item.data.size) { "" }
                repeat(ids.size) { i -> ids[i] = item.data[i].id.toString() }
                HeadImageBrowseActivity.startActivity(
                    recyclerView.context as BaseActivity<*, *>,
                    urls,
                    ids,
                    position,
                    4,
                    false
                )
            }

            FreewallpaperDiscoverTabType.HOT_EMOTICON -> {
                // 热门表情
                val urls = Array(item.data.size) { "" }
                repeat(urls.size) { i ->
                    urls[i] = item.data[i].url
                }
                val ids = Array(item.data.size) { "" }
                repeat(ids.size) { i -> ids[i] = item.data[i].id.toString() }
                HeadImageBrowseActivity.startActivity(
                    recyclerView.context as BaseActivity<*, *>,
                    urls,
                    ids,
                    position,
                    5,
                    false
                )
            }
        }
    }

    /**
     * Switches between the row and the placeholder layout. Visibilities change only when the
     * placeholder is not already in the wanted state. If the placeholder is missing, only the row
     * is toggled.
     */
    private fun updateEmptyState(isEmpty: Boolean, holder: BaseViewHolder) {
        val rvChild = holder.getViewOrNull<View>(R.id.rv_child)
        val layoutNullData = holder.getViewOrNull<View>(R.id.layout_null_data)
        val tvDataNull = layoutNullData?.findViewById<TextView>(R.id.tv_null_data)
        val ivDataNull = layoutNullData?.findViewById<ImageView>(R.id.null_data_image)
        if (isEmpty) {
            if (layoutNullData == null || layoutNullData.visibility != View.VISIBLE) {
                rvChild?.visibility = View.GONE
                layoutNullData?.visibility = View.VISIBLE
            }
            // The placeholder's icon and text are refreshed on every empty bind. The no-data pair
            // is used when the device reports a connection, and the network-error pair otherwise.
            if (NetworkUtils.isConnected()) {
                ivDataNull?.setImageResource(R.mipmap.ic_null_data)
                tvDataNull?.text = context.getText(R.string.null_data_txt)
            } else {
                ivDataNull?.setImageResource(R.mipmap.icon_error_network)
                tvDataNull?.text = context.getText(R.string.null_data_network)
            }
        } else {
            if (layoutNullData == null || layoutNullData.visibility != View.GONE) {
                rvChild?.visibility = View.VISIBLE
                layoutNullData?.visibility = View.GONE
            }
        }
    }

    /**
     * Binds one card per record in a section's row. Instances are created only by convert, each
     * holding at most ten records.
     */
    private inner class DiscoverChildAdapter(data: ArrayList<FreewallpaperDiscoverTabRecord>) :
        BaseQuickAdapter<FreewallpaperDiscoverTabRecord, BaseViewHolder>(
            R.layout.item_freewallpaper_discover_tab_child,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: FreewallpaperDiscoverTabRecord) {
            convertChild(holder, item)
        }

        protected fun convertChild(holder: BaseViewHolder, item: FreewallpaperDiscoverTabRecord) {
            val card = holder.getViewOrNull<CardView>(R.id.card)
            val ivContent = holder.getViewOrNull<ImageView>(R.id.iv_content)
            val layoutParams = card?.layoutParams
            if (layoutParams != null) {
                // Records with both class ids at 0 get a 183dp card. A record with a non-zero
                // emotsClassId or avatarClassId gets a 103dp card; for example, avatarClassId 7
                // gives 103dp.
                if (item.emotsClassId == 0 && item.avatarClassId == 0) {
                    layoutParams.height = DensityUtils.dp2px(183)
                } else {
                    layoutParams.height = DensityUtils.dp2px(103)
                }
                card.layoutParams = layoutParams
            }

            // TextUtils.isEmpty treats null and an empty string alike, so a missing or empty url
            // falls back to coverUrl.
            val url = if (TextUtils.isEmpty(item.url)) item.coverUrl else item.url
            ivContent?.also {
                // If loading fails, Glide shows the error drawable in place of the image.
                Glide.with(it.context)
                    .load(url)
                    .error(R.mipmap.ic_image_loding)
                    .into(it)
            }

        }
    }
}
