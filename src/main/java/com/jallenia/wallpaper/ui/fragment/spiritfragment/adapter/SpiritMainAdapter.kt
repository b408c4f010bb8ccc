/*
 * Builds a home feed from four row types, keyed by integer type: a banner header with search and
 * four shortcuts, native ad cards, a row of title tabs, and wallpaper thumbnails. convert sends
 * each row to a bind method by its type. The ad and wallpaper binders read their data from the
 * separate items list at the row's layout position, so items must stay in step with the adapter
 * rows. New ad requests depend on canLoadAd, which refreshAds sets, and on the shared isAdLoading
 * lock. Wallpaper taps open a preview over recommendList, which addWallpapers replaces or extends.
 */
package com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.AdBean
import com.jallenia.base.data.bean.MainMultiItemData
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.adapter.MyBannerImageAdapter
import com.jallenia.wallpaper.model.BannerModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.activity.spiritactivity.activity.SpiritEmojiAvatarActivity
import com.jallenia.wallpaper.ui.activity.spiritactivity.activity.SpiritWallpaperActivity
import com.jallenia.wallpaper.ui.main.MainActivity
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

import com.ralterix.android.tools.common.clickDelay

class SpiritMainAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {
    private var listener: OnTitleSelectedListener? = null
    /**
     * Holds the payload for each row by position, such as an AdBean for an ad row and a
     * BaseWallpaperModel for a wallpaper row. The binders cast items[layoutPosition] to these
     * types, so a different type at that position throws ClassCastException.
     */
    val items = ArrayList<Any>()
    
    // 壁纸列表（用于预览）
    private var recommendList: MutableList<BaseWallpaperModel> = mutableListOf()
    
    // 标题适配器（复用视图）
    private val titleAdapter = SpiritMainTitleAdapter()

    /**
     * Maps each item type to its layout, and the numbers 1 to 4 must match the branches in
     * convert.
     */
    init {
        addItemType(1, R.layout.item_main_top)
        addItemType(2, R.layout.item_ad)
        addItemType(3, R.layout.item_main_title)
        addItemType(4, R.layout.item_recommend_wallpaper)
    }
    // 可由外部控制是否允许加载广告，避免滑动过程中中断
    private var canLoadAd: Boolean = true
    /**
     * One lock shared by all ad rows. It is set when a request starts and cleared 500 ms after
     * that request succeeds or fails, so a second request cannot start while it is set.
     */
    private var isAdLoading: Boolean = false

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            1 -> bindBanner(holder)
            2 -> bindAd(holder)
            3 -> bindTitles(holder)
            4 -> bindWallpaper(holder)
        }
    }

    private fun bindWallpaper(holder: BaseViewHolder) {
        val recommendWallpaper = items[holder.layoutPosition] as BaseWallpaperModel
        Glide.with(holder.itemView.context)
            .applyDefaultRequestOptions(RequestOptions().transform(CenterCrop(), RoundedCorners(25))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.mipmap.ic_image_loding)
                .placeholder(R.mipmap.ic_image_loding))
            .load(recommendWallpaper.url)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_video_cover))
        
        val flVideoCover = holder.itemView.findViewById<View>(R.id.fl_video_cover)
        flVideoCover.clickDelay {
            // indexOf compares by equality, so if the tapped model is not in recommendList the
            // index is -1, and that value goes to the preview as it is.
            val index = recommendList.indexOf(recommendWallpaper)
            val images = ArrayList<PreviewImageModel>().apply {
                // Every entry in recommendList becomes a preview image, so the preview covers the
                // whole list and opens at the tapped one.
                recommendList.forEach { add(PreviewImageModel(it.id.toInt(), 2, it.url)) }
            }
            CommonUtil.toImageViewPreviewActivity(
                context as MainActivity,
                images,
                true,
                index,
                2,
                false
            )
        }
    }

    private fun bindTitles(holder: BaseViewHolder) {
        val titles = arrayListOf(
            SpiritMainTitleBean(9, "每日精选"),
            SpiritMainTitleBean(8, "热门壁纸"),
            SpiritMainTitleBean(10, "本周上新"),
            SpiritMainTitleBean(11, "更多精彩")
        )

        val rcvTitle = holder.itemView.findViewById<RecyclerView>(R.id.rcv_title)
        // Four spans, so the four tabs fit in one row.
        val layoutManager = GridLayoutManager(rcvTitle.context, 4)
        rcvTitle.layoutManager = layoutManager
        rcvTitle.adapter = titleAdapter
        
        titleAdapter.setList(titles)
        // The handler is attached again on each bind. It marks the tapped tab, reports that tab's
        // id to the listener (8 for the second tab), then redraws every tab so the old selection
        // clears.
        titleAdapter.setOnItemClickListener { _, _, position ->
            titleAdapter.setSelectedPosition(position)
            listener?.onTitleSelected(titles[position].id)
            titleAdapter.notifyDataSetChanged()
        }
    }

    private fun bindBanner(holder: BaseViewHolder) {
        val bannerList = ArrayList<BannerModel>()
        bannerList.add(BannerModel("","","",R.drawable.ic_main_top_banner1))
        bannerList.add(BannerModel("","","",R.drawable.ic_main_top_banner2))
        bannerList.add(BannerModel("","","",R.drawable.ic_main_top_banner3))
        val adapter = MyBannerImageAdapter(bannerList)
        holder.itemView.findViewById<Banner<BannerModel, MyBannerImageAdapter>>(R.id.banner)
            .setAdapter(adapter)
            .addBannerLifecycleObserver(holder.itemView.context as MainActivity)
            .setIndicator(CircleIndicator(holder.itemView.context))

        val search = holder.itemView.findViewById<View>(R.id.search)
        // ImmersionBar sets up the search view as a title bar against the status bar. Like the
        // banner's lifecycle observer, it needs the context to be a MainActivity or the cast
        // throws.
        ImmersionBar.with(search.context as MainActivity)
            .titleBar(search)
            .init()
        search.clickDelay {
            val intent = Intent(search.context, SearchActivity::class.java)
            search.context.startActivity(intent)
        }
        holder.itemView.findViewById<View>(R.id.tv_main_top1).clickDelay {
            // The first two shortcuts open SpiritWallpaperActivity and the last two open
            // SpiritEmojiAvatarActivity, each with its own title string.
            SpiritWallpaperActivity.startActivity(holder.itemView.context,"静态壁纸")
        }
        holder.itemView.findViewById<View>(R.id.tv_main_top2).clickDelay {
            SpiritWallpaperActivity.startActivity(holder.itemView.context,"动态壁纸")
        }
        holder.itemView.findViewById<View>(R.id.tv_main_top3).clickDelay {
            SpiritEmojiAvatarActivity.startActivity(holder.itemView.context,"热门表情")
        }
        holder.itemView.findViewById<View>(R.id.tv_main_top4).clickDelay {
            SpiritEmojiAvatarActivity.startActivity(holder.itemView.context,"热门头像")
        }
    }

    /**
     * The screen calls this while scrolling. With allow set to false it only stores the flag, so
     * later binds start no requests. With allow set to true and a range given, it rebinds the ad
     * rows in that range that have no view and no request in flight. Example: with range 3..8 and
     * AdBeans at 2, 5 and 7, where 7 already has a view, only row 5 is notified.
     */
    fun refreshAds(allow: Boolean, visibleFirst: Int = -1, visibleLast: Int = -1) {
        // 写入是否允许加载广告的开关，避免滑动过程中加载
        canLoadAd = allow
        if (!allow) {
            // 不允许加载时，不触发任何广告刷新
            return
        }
        // 若没有可视范围信息，则不按范围刷新
        if (visibleFirst == -1 || visibleLast == -1) return
        val positions = ArrayList<Int>()
        for (i in items.indices) {
            // Both ends of the range are inclusive.
            if (i !in visibleFirst..visibleLast) continue
            val item = items[i]
            if (item is AdBean) {
                // 只在当前无广告视图且未在加载中时才更新，避免无谓刷新
                if (item.adView == null && !item.isLoading) {
                    positions.add(i)
                }
            }
        }
        // 逐条刷新广告卡片，保证局部更新
        positions.forEach { notifyItemChanged(it) }
    }

    private fun bindAd(holder: BaseViewHolder) {
        val flAdContent = holder.getView<FrameLayout>(R.id.ll_ad_content)
        val adBean = items[holder.layoutPosition] as AdBean
        // While a request is in flight the container is left as it is, and the success callback
        // fills it.
        if (adBean.isLoading) {
            return
        }
        flAdContent.removeAllViews()
        if (adBean.adView != null) {
            // A cached ad view is attached again only when the network is connected. Otherwise the
            // container stays empty, and the return below stops any new request.
            if (NetworkUtils.isConnected()) {
                adBean.adView?.let { nativeAd ->
                    // 如果 nativeAd 已经有父容器，先移除
                    (nativeAd.parent as? ViewGroup)?.removeView(nativeAd)
                }
                flAdContent.addView(adBean.adView)
            }
            return
        }
        // 仅在允许加载广告时才发起新的广告请求
        // 同时用标志位确保一次只加载一个广告
        if (!adBean.isReward && !adBean.isLoading && canLoadAd && !isAdLoading) {
            isAdLoading = true
            adBean.isLoading = true
            (context as BaseActivity<*,*>).loadAd(
                flAdContent,
                null,
                {
                },
                { ad, _, _ ->
                    adBean.adView = ad.adView
                    // Once isReward is true, the guard above never makes another request for this
                    // bean.
                    adBean.isReward = true
                    adBean.isLoading = false
                    flAdContent.postDelayed({
                        // 延迟释放加载锁，避免快速连续滚动时的叠加请求
                        isAdLoading = false
                    }, 500)
                },
                {
                    // After a failure the bean has no view and is not loading, so a later bind or
                    // refreshAds call can try again.
                    adBean.adView = null
                    adBean.isLoading = false
                    // 请求失败也延迟释放锁
                    flAdContent.postDelayed({ isAdLoading = false }, 500)
                }
            )
        }
    }

    // The screen asks for these under other names.
    fun notifyVisibleRange(allow: Boolean, visibleFirst: Int = -1, visibleLast: Int = -1) =
        refreshAds(allow, visibleFirst, visibleLast)
    /**
     * Returns the items list itself, not a copy.
     */
    fun getSourceData() = items
    fun updateWallpapers(recommends: List<BaseWallpaperModel>, isLoadMore: Boolean) = addWallpapers(recommends, isLoadMore)

    /**
     * Gets the id of the tab tapped in the title row.
     */
    interface OnTitleSelectedListener {
        fun onTitleSelected(id: Int)
    }

    fun setListener(listener: OnTitleSelectedListener) {
        this.listener = listener
    }

    // 预览所需的推荐壁纸列表
    fun addWallpapers(recommends: List<BaseWallpaperModel>, isLoadMore: Boolean) {
        // When isLoadMore is false the list is replaced, and when true the new items are appended.
        // Preview indices come from this list.
        if (!isLoadMore) {
            // Example: a first load of 20 followed by a load-more of 20 gives 40 entries, and
            // tapping the 25th opens the preview at index 24.
            recommendList.clear()
        }
        recommendList.addAll(recommends)
    }
}
