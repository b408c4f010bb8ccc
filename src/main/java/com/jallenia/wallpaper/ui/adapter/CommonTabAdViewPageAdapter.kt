/*
 * Shows a wallpaper list in a RecyclerView with ad slots mixed in. updateList keeps two lists:
 * models holds only the wallpapers passed in, while items holds the same wallpapers plus AdBean
 * markers and is what the adapter counts and binds. getItemViewType gives markers view type 1 and
 * wallpapers type 2, and onCreateViewHolder turns those into ad or image holders. A tap on a
 * wallpaper reports its index in models, not its adapter position, so the ads never shift the
 * numbers callers get.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.BaseWallpaperModel
import unnamed.ThemeState
import com.ralterix.android.tools.common.clickDelay

class CommonTabAdViewPageAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: ((model: Any, position: Int) -> Unit)? = null
    /**
     * Rows as the RecyclerView sees them, wallpapers with AdBean markers between them; models
     * below stays free of markers and is what click indices refer to.
     */
    private val items = arrayListOf<Any>()
    private val models = arrayListOf<Any>()


    /**
     * 更新壁纸广告列表
     * @param list 数据
     * @param isAppend 是否追加数据, true为追加数据，false为覆盖数据
     */
    fun updateList(list: List<Any>, isAppend: Boolean) {
        // Ads come every interval*2 wallpapers: 6 for grid or compact themes, 4 otherwise.
        var interval =
            if (ThemeState.isGridTheme() || ThemeState.isCompactTheme()) 3 else 2
        if (!isAppend) {
            items.clear()
            models.clear()
            models.addAll(list)
            list.forEachIndexed { index, any ->
                val model = any as BaseWallpaperModel
                // With interval 3, a 14-item list gets ads before indices 6 and 12, so the first
                // six wallpapers run unbroken and index 0 never gets one.
                if (index > 0 && index % (interval * 2) == 0) {
                    items.add(AdBean())
                }

                model.position = index
                items.add(model)
            }
        } else {
            // An empty append returns here, so no ad is added and notifyDataSetChanged is not
            // called.
            if (list.isEmpty()) {
                return
            }
            models.addAll(list)
            // Stays 0 when items has no marker, so k becomes items.size - 1; on an empty items
            // that is -1, and the first ad then lands before the second new wallpaper.
            var lastIndex = 0
            items.forEachIndexed { index, any ->
                if (any is AdBean) {
                    lastIndex = index
                }
            }
            // ad spacing counter continues from the position of the last ad
            var k = if (ThemeState.isGridTheme()) {
                items.size - (lastIndex + 1)
            } else if (!ThemeState.isCompactTheme()) {
                items.size - (lastIndex + 1)
            } else {
                items.size - (lastIndex + 1)
            }
            list.forEachIndexed { index, any ->
                val model = any as BaseWallpaperModel
                if (k % (interval * 2) == 0) {
                    items.add(AdBean())
                }
                // models already contains list, so models.size - list.size + index is the
                // wallpaper's index in models; 10 old plus 5 new gives positions 10 to 14.
                k++
                model.position = models.size - list.size + index
                items.add(model)
            }
        }
        // Rebinds every row, so ad holders run again and rely on the loaded flag and tag check to
        // skip a reload.
        notifyDataSetChanged()
    }

    /**
     * 获取数据
     */
    fun getModels() = models

    fun setListener(listener: (model: Any, position: Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is AdBean) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        if (holder is ContentViewHolder) {
            val item = items[position]
            // A content row holding anything else shows the empty-data image and drops the click
            // handler left over from a recycled row.
            if (item !is BaseWallpaperModel) {
                (holder).ivContent.setImageResource(R.mipmap.ic_null_data)
                holder.itemView.setOnClickListener(null)
                return
            }
            // indexOf matches by equals and gives -1 when the wallpaper is not in models, in which
            // case the click below does nothing.
            val index = models.indexOf(item)
            Glide.with(holder.ivContent)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                )
                .load(item.url).into(holder.ivContent)
            holder.ivContent.clickDelay {
                if (listener != null && index != -1) {
                    listener!!.invoke(item, index)
                }
            }
        } else if (holder is AdViewHolder) {
            // Loads only into a visible container, until this slot's AdBean is marked loaded, or
            // again when this holder last showed another slot. A rebind before onLoaded fires
            // starts another load. activity must be a BaseActivity, or the cast throws.
            if (holder.ivAd.visibility == View.VISIBLE) {
                val adBean = items[position] as AdBean
                if (!adBean.loaded || holder.ivAd.tag !== adBean) {
                    holder.ivAd.tag = adBean
                    holder.ivAd.removeAllViews()
                    (activity as BaseActivity<*, *>).loadAd(
                        holder.ivAd,
                        "CommonTabAdViewPageAdapter",
                        onShow = { _, _, _ ->
                            adBean.loaded = true
                        }
                    )
                }
            }
            return
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            return AdViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wallpaper_ad_layout, parent, false)
            )
        }
        return ContentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_common_tab_viewpage_layout, parent, false)
        )
    }


    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivContent: ImageView = itemView.findViewById(R.id.iv)
    }


    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAd: FrameLayout = itemView.findViewById(R.id.item_wallpaper_ad)
    }


    /**
     * One marker per ad slot. The ad holder keeps it in the container's tag and compares by
     * identity, so each slot needs its own instance; loaded turns true in onShow.
     */
    private class AdBean {
        var loaded: Boolean = false
    }
}
