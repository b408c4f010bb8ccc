/*
 * Shows a ranking screen as one list of three kinds of rows: a header with rank-category tabs and
 * a banner, native ads, and wallpaper tiles, chosen in convert by itemType. Row data is read from
 * the public items list by layout position, so items must stay in the same order as the adapter's
 * own rows. The wallpapers list is kept apart from items; it supplies the banner picks and the
 * full image list handed to the preview screen. Ad rows load one at a time under the adLoading
 * flag, and loadAdsInRange re-binds unloaded ad rows in a visible range so they can try again.
 */
package com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.AdBean
import com.jallenia.base.data.bean.MainMultiItemData
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.BannerModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.main.MainActivity
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.youth.banner.Banner
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import com.jallenia.wallpaper.util.DensityUtils
import unnamed.LogUtil
import com.ralterix.android.tools.common.clickDelay

class SpiritRankAdapter :
    BaseMultiItemQuickAdapter<MainMultiItemData, BaseViewHolder>() {
    /**
     * Filled only through updateWallpapers; binding never changes it, so previews open on every
     * loaded wallpaper, not just those on screen.
     */
    private val wallpapers: MutableList<BaseWallpaperModel> = mutableListOf()
    /**
     * Indexed by holder.layoutPosition in the bind methods; each entry must be a
     * BaseWallpaperModel or AdBean matching that row's itemType, or the casts throw.
     */
    val items = ArrayList<Any>()

    //title适配器
    private val titleAdapter = SpiritMainTitleAdapter()

    /**
     * A new banner adapter is built and assigned each time the header row is bound.
     */
    private lateinit var bannerAdapter: SpiritRankBannerAdapter

    /**
     * When isLoadMore is false the list is replaced; when true the models are appended to what is
     * already there.
     */
    fun updateWallpapers(models: List<BaseWallpaperModel>, isLoadMore: Boolean) {
        if (!isLoadMore) {
            wallpapers.clear()
        }
        // Only the backing list changes here; no notify call is made, so the header banner picks
        // up new wallpapers only on its next bind.
        wallpapers.addAll(models)
    }

    interface TitleSelectListener {
        fun onTitleSelected(title:String)
    }

    /**
     * Null until setListener is called; without it, tab clicks still move the highlight but report
     * nothing.
     */
    private var titleListener: TitleSelectListener? = null

    fun setListener(listener: TitleSelectListener){
        this.titleListener = listener
    }

    /**
     * Registers the layout for each itemType; convert binds only these three types and leaves any
     * other row unbound.
     */
    init {
        addItemType(1, R.layout.item_rank_top)
        addItemType(2, R.layout.item_ad)
        addItemType(4, R.layout.item_recommend_wallpaper)
    }

    override fun convert(holder: BaseViewHolder, item: MainMultiItemData) {
        when (item.itemType) {
            1 -> bindRankTop(holder)
            2 -> bindAdItem(holder)    // 广告
            4 -> bindWallpaperItem(holder)
        }
    }

    private fun bindWallpaperItem(holder: BaseViewHolder) {
        // Same model object is looked up in wallpapers on click, so the preview starts at that
        // wallpaper's place in the full list.
        val item = items[holder.layoutPosition] as BaseWallpaperModel
        Glide.with(holder.itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions().transform(CenterCrop(), RoundedCorners(25))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.mipmap.ic_image_loding)
                    .placeholder(R.mipmap.ic_image_loding)
            )
            .load(item.url)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_video_cover))

        holder.itemView.findViewById<View>(R.id.fl_video_cover).clickDelay {
            // Example: with five wallpapers and this tile being the third, index is 2 and the
            // preview receives all five images starting at the third.
            val index = wallpapers.indexOf(item)
            val list: ArrayList<PreviewImageModel> = arrayListOf()
            for (model in wallpapers) {
                list.add(PreviewImageModel(model.id.toInt(), 2, model.url))
            }

            CommonUtil.toImageViewPreviewActivity((context as MainActivity), list, true, index, 2, false)
        }

    }

    private fun bindRankTop(holder: BaseViewHolder) {
        val dvdList: ArrayList<BannerModel> = arrayListOf()
        // Picks up to three random wallpapers on every bind, so the banner contents change when
        // the header is rebound; with fewer than three wallpapers the banner just holds fewer, and
        // none when the list is empty.
        for (model in wallpapers.shuffled().take(3)) {
            dvdList.add(BannerModel(model.url, model.id, ""))
        }
        bannerAdapter = SpiritRankBannerAdapter(dvdList)

        val list = arrayListOf(
            SpiritMainTitleBean(0, "热门榜", "115,138,157"),
            SpiritMainTitleBean(0, "新品榜", "159,161,158"),
            SpiritMainTitleBean(0, "免费榜", "156,155,160")
        )

        holder.itemView.apply {
            findViewById<RecyclerView>(R.id.rcv_title).run {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // Recycled header views keep their decorations, so this check stops a new 25dp
                // transparent spacer being stacked on each rebind.
                if (itemDecorationCount <= 0) {
                    addItemDecoration(
                        VerticalDividerItemDecoration.Builder(context)
                            .color(0)
                            .size(DensityUtils.dp2px(25))
                            .build()
                    )
                }
                adapter = titleAdapter
            }
        }

        holder.itemView.apply {
            findViewById<Banner<BannerModel, SpiritRankBannerAdapter>>(R.id.banner_rank).run {
                // Cast requires the host activity to be MainActivity; the observer links banner
                // playback to that activity's lifecycle.
                setAdapter(bannerAdapter).addBannerLifecycleObserver(holder.itemView.context as MainActivity)
                    .setBannerRound2(50f)
                setBannerGalleryEffect(100, 100, 15)
            }
        }

        // titleAdapter is a field, so the selected tab survives rebinding of the header while its
        // title list is reset.
        titleAdapter.setList(list)
        titleAdapter.setOnItemClickListener { _, _, position ->
            titleAdapter.selectedPosition = position
            titleListener?.onTitleSelected(list[position].idType)
            // Full refresh redraws both the old and new highlighted tab.
            titleAdapter.notifyDataSetChanged()
        }

        // The listener captures this bind's dvdList, so the clicked position matches the preview
        // list built from it.
        bannerAdapter.setOnBannerListener { data, position ->
            LogUtil.d("zl", "url = ${data.url}   id = ${data.groupId}")
            val list: ArrayList<PreviewImageModel> = arrayListOf()
            for (model in dvdList) {
                list.add(PreviewImageModel(model.groupId.toInt(), 2, model.url))
            }
            CommonUtil.toImageViewPreviewActivity((context as MainActivity), list, true, position, 2, false)
        }
    }

    private fun bindAdItem(holder: BaseViewHolder) {
        val container = holder.getView<FrameLayout>(R.id.ll_ad_content)
        val adData = items[holder.layoutPosition] as AdBean

        // 如果当前 item 正在加载中，避免重复加载
        if (adData.isLoading) return

        // 清除旧的广告视图，避免重复添加
        container.removeAllViews()

        // 如果广告已经被加载过，有网络时直接添加广告视图即可
        if (adData.adView != null) {
            // When offline the cached ad is not reattached, leaving the row empty until it is
            // bound again.
            if (NetworkUtils.isConnected()) {
                adData.adView?.let { adView ->
                    (adView.parent as? ViewGroup)?.removeView(adView)
                }
                container.addView(adData.adView)  // 直接添加已加载的广告视图
            }
            // Returning here means an ad that has already loaded is never requested a second time.
            return
        }

        // 控制广告加载的逻辑：只有在页面可见时才加载
        if (!adData.isReward && !adData.isLoading && pageVisible) {
            // adLoading is shared by the whole adapter, so only one request runs at once; ad rows
            // bound during that time stay empty until loadAdsInRange re-binds them.
            if (!adLoading) {
                adLoading = true  // 设置广告正在加载标志
                adData.isLoading = true  // 标记广告正在加载
                (context as BaseActivity<*, *>).loadNativeExpressAd(
                    container,
                    onAdClick = {},
                    onRenderSuccess = { ttNativeExpressAd, adWidth, adHeight ->
                        adData.adView = ttNativeExpressAd.adView
                        adData.isReward = true
                        adData.isLoading = false
                        // 延迟后允许加载下一个广告，避免连续加载
                        container.postDelayed({ adLoading = false }, 500)
                    },
                    onRenderFail = {
                        adData.adView = null
                        adData.isLoading = false
                        // 延迟后允许加载下一个广告
                        container.postDelayed({ adLoading = false }, 500)
                    })
            }
        }
    }

    // 页面是否可见的标志位
    private var pageVisible = true

    // 更新页面可见状态，并刷新范围内尚未加载的广告
    fun loadAdsInRange(
        pageVisible: Boolean,
        ttNativeExpressAdRangeStart: Int = -1,
        ttNativeExpressAdRangeEnd: Int = -1
    ) {
        // Stored before the early returns, so a call with no range still toggles whether
        // bindAdItem may start loads.
        this.pageVisible = pageVisible  // 更新页面是否可见的状态

        if (!pageVisible) return
        // The -1 defaults mean only the visibility flag is updated.
        if (ttNativeExpressAdRangeStart == -1) return
        if (ttNativeExpressAdRangeEnd == -1) return

        val viewIndexList = mutableListOf<Int>()
        // Range is inclusive on both ends; for 3..6, an AdBean at index 4 with no view that is not
        // loading gets re-bound.
        items.forEachIndexed { index, item ->
            if (index in ttNativeExpressAdRangeStart..ttNativeExpressAdRangeEnd) {
                if (item is AdBean) {
                    if (item.adView == null && !item.isLoading) {
                        viewIndexList += index
                    }
                }
            }
        }
        for (index in viewIndexList) {
            // Rebinding runs convert and so bindAdItem, which starts the load if no other ad is
            // loading.
            notifyItemChanged(index)
        }
    }

    /**
     * Cleared 500 ms after a render succeeds or fails, spacing out ad requests.
     */
    private var adLoading = false  // 标志是否有广告正在加载

    // The screen asks for these under other names.
    fun checkExposure(isPostDelayed: Boolean, rangeStart: Int = -1, rangeEnd: Int = -1) =
        loadAdsInRange(isPostDelayed, rangeStart, rangeEnd)
    /**
     * Returns the items list itself rather than a copy, so callers fill the list the bind methods
     * read.
     */
    fun getContentList() = items
    /**
     * Forwards to updateWallpapers with the same append-or-replace rule.
     */
    fun updateLoadState(models: List<BaseWallpaperModel>, isLoadingMore: Boolean) = updateWallpapers(models, isLoadingMore)

}
