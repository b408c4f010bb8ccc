/*
 * Builds a mixed home list for a RecyclerView: section titles, three nested three-column grids,
 * daily wallpaper tiles and ad slots. updateItems flattens the input lists into mData, tags each
 * row with a type that getItemViewType passes on to onCreateViewHolder, and records where the ad
 * rows sit in adList. onBindViewHolder casts each row's payload by holder class, wires clicks to
 * detail or preview screens, and loads ads lazily. Ad loading uses shared state: one request at a
 * time through adRequested, none while visible is false, and later ad rows wait for the first.
 * refreshAdItems rebinds unfilled ad rows in a position range so they retry.
 */
package com.jallenia.wallpaper.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.shape.ShapeTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.adapter.BeautifulHotClassAdapter
import com.jallenia.wallpaper.adapter.BeautifulHotHeadAdapter
import com.jallenia.lotskin.view.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.model.BeautifulDayWrapperRecord
import com.jallenia.wallpaper.model.BeautifulHotClassRecord
import com.jallenia.wallpaper.model.BeautifulHotHeadRecord
import com.jallenia.wallpaper.model.Mutable
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.model.TitleBean
import com.jallenia.wallpaper.ui.activity.BeautifulDetailActivity
import com.jallenia.wallpaper.ui.activity.BeautifulDetailActivity.CommonTabVPEnum
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.view.ListEmptyView
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.jallenia.wallpaper.util.DensityUtils

/**
 * The activity starts every screen opened from this list, and ad rows cast it to BaseActivity to
 * request ads, so lists with ad rows need a host of that type.
 */
class MainAdapter(val activity: FragmentActivity, private val fragment: Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One entry per row. Each Mutable pairs a payload with a fromType, and bind casts the payload
     * by that type, so the pair must match or binding throws ClassCastException.
     */
    private val mData = mutableListOf<Mutable>()
    /**
     * Copy of the daily records without the ad rows mixed in, so a wallpaper click can open a
     * preview of the whole set.
     */
    private val mDateList = mutableListOf<BeautifulDayWrapperRecord>()

    /**
     * Fallback for any fromType not listed below. It maps to an empty row, and updateItems never
     * adds a row of this type.
     */
    private val TYPE_EMPTY = -1
    private val TYPE_HOT_CLASS = 1
    private val TYPE_THEME = 2
    private val TYPE_THEME_ALT = 3 // 热门表情（与热门头像共用 item_theme_select 布局）
    private val TYPE_AD = 4
    private val TYPE_TITLE = 5
    private val TYPE_WALLPAPER = 6

    /**
     * While false, binding an ad row never starts a new request. Only refreshAdItems changes it.
     */
    private var visible = true
    /**
     * Set when an ad request starts and cleared in both the success and failure callbacks, so at
     * most one ad load runs across the whole adapter.
     */
    private var adRequested = false
    /**
     * Positions of ad rows in mData, in order. Bind reads adList[0], which exists whenever rows
     * exist because updateItems always adds the first ad slot.
     */
    private val adList = mutableListOf<Int>()

    internal inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(R.id.tv_title)
        private val moreLayout: RelativeLayout = view.findViewById(R.id.more)

        fun getTitleView(): TextView = titleView
        fun getMoreLayout(): RelativeLayout = moreLayout
    }

    internal inner class HotClassViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rcvHotClass: RecyclerView = view.findViewById(R.id.rcv_hot_class)

        fun getRcvHotClass(): RecyclerView = rcvHotClass
    }

    internal inner class ThemeSelectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rcvSelect: RecyclerView = view.findViewById(R.id.rcv_select)

        fun getRcvSelect(): RecyclerView = rcvSelect
    }

    internal inner class ThemeSelectAltViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rcvSelect: RecyclerView = view.findViewById(R.id.rcv_select)

        fun getRcvSelect(): RecyclerView = rcvSelect
    }

    internal inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val emptyView: ListEmptyView = view.findViewById(R.id.view_empty)
    }

    internal inner class WallpaperViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.iv)
        private val collectView: ShapeTextView = view.findViewById(R.id.sp_collect)

        fun getImageView(): ImageView = imageView
        fun getCollectView(): ShapeTextView = collectView
    }

    internal inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val adContainer: FrameLayout = view.findViewById(R.id.viewAd)
        fun getAdContainer() = adContainer
    }

    /**
     * Lets outside code compare a view type against the wallpaper row type without reaching the
     * private constant.
     */
    fun getWallpaperViewType() = TYPE_WALLPAPER

    /**
     * Dispatches on the holder's class, not on the view type. Every branch reads the payload that
     * updateItems stored for that row type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HotClassViewHolder -> {
                // The nested grid gets its adapter and current data on every bind. The item
                // decoration is added only once per RecyclerView, so rebinding does not stack it.
                val records = mData[position].data as List<BeautifulHotClassRecord>
                val rcv = holder.getRcvHotClass() ?: return
                // A fresh inner adapter is created on each bind, so the click listener reads that
                // adapter's own data for position p.
                val adapter = BeautifulHotClassAdapter()
                rcv.layoutManager = GridLayoutManager(activity, 3)
                if (rcv.itemDecorationCount == 0) rcv.addItemDecoration(
                    GridDividerItemDecoration(
                        3,
                        DensityUtils.dp2px(12),
                        DensityUtils.dp2px(7)
                    )
                )
                rcv.adapter = adapter
                adapter.setList(records)
                // Opens the detail screen on the classify tab, using the tapped category's name
                // and id.
                adapter.setOnItemClickListener { a, v, p ->
                    val item = adapter.data[p]
                    BeautifulDetailActivity.startActivity(
                        activity,
                        item.name,
                        item.id,
                        CommonTabVPEnum.CLASSIFY
                    )
                }
            }

            is ThemeSelectViewHolder -> {
                // Same setup as the hot class row; the decoration check keeps repeated binds from
                // stacking decorations.
                val records = mData[position].data as List<BeautifulHotHeadRecord>
                val rcv = holder.getRcvSelect()
                val adapter = BeautifulHotHeadAdapter()

                adapter.setList(records)
                rcv.layoutManager = GridLayoutManager(activity, 3)
                if (rcv.itemDecorationCount == 0) rcv.addItemDecoration(
                    GridDividerItemDecoration(
                        3,
                        DensityUtils.dp2px(12),
                        DensityUtils.dp2px(7)
                    )
                )
                rcv.adapter = adapter
                adapter.setOnItemClickListener { a, v, p ->
                    val item = records[p]
                    // Builds a one-item preview list. Type 5 is kept and any other type becomes 4,
                    // and the same value goes to the browse screen.
                    val item1 = mutableListOf<PreviewImageModel>()
                    item1.add(
                        PreviewImageModel(
                            item.id,
                            if (item.type == 5) 5 else 4,
                            item.urls
                        )
                    )
                    // Passes parallel url and id arrays of length one with start index 0, so only
                    // the tapped image is browsable.
                    HeadImageBrowseActivity.startActivity(
                        activity,
                        item1.map { it.url }.toTypedArray(),
                        item1.map { it.id.toString() }.toTypedArray(),
                        0, if (item.type == 5) 5 else 4, false, true, false
                    )
                }
            }

            is ThemeSelectAltViewHolder -> {
                // The same grid setup as the avatar row, with the same three-column
                // layout.
                val records = mData[position].data as List<BeautifulHotHeadRecord>
                val rcv = holder.getRcvSelect()
                val adapter = BeautifulHotHeadAdapter()

                adapter.setList(records)
                rcv.layoutManager = GridLayoutManager(activity, 3)
                if (rcv.itemDecorationCount == 0) rcv.addItemDecoration(
                    GridDividerItemDecoration(
                        3,
                        DensityUtils.dp2px(12),
                        DensityUtils.dp2px(7)
                    )
                )
                rcv.adapter = adapter
                // Same click handling as the avatar row: a single-image browse of the tapped
                // record.
                adapter.setOnItemClickListener { a, v, p ->
                    val item = records[p]
                    val item1 = mutableListOf<PreviewImageModel>()
                    item1.add(
                        PreviewImageModel(
                            item.id,
                            if (item.type == 5) 5 else 4,
                            item.urls
                        )
                    )
                    HeadImageBrowseActivity.startActivity(
                        activity,
                        item1.map { it.url }.toTypedArray(),
                        item1.map { it.id.toString() }.toTypedArray(),
                        0, if (item.type == 5) 5 else 4, false, true, false
                    )
                }
            }

            is WallpaperViewHolder -> {
                val data = mData[position].data as BeautifulDayWrapperRecord
                // Shows the record's collect count as text on the tile.
                holder.getCollectView().text = data.collectNum.toString()
                // The loading and error states use the same drawable, and centerCrop fills the
                // tile.
                Glide.with(holder.getImageView()).applyDefaultRequestOptions(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .centerCrop()
                        .error(R.mipmap.ic_image_loding)
                        .placeholder(R.mipmap.ic_image_loding)
                ).load(data.urls).into(holder.getImageView())

                // Click builds the preview set from mDateList, not mData, so the ad and title rows
                // between wallpapers do not shift the indices.
                holder.itemView.setOnClickListener {
                    val items = mutableListOf<PreviewImageModel>()
                    var curIndex = 0
                    // Finds the tapped record's index. For example, ids [10, 11, 12] and a tapped
                    // id of 12 give curIndex 2. If no id matches, it stays 0, and with duplicate
                    // ids the last match wins.
                    mDateList.forEachIndexed { index, item ->
                        items.add(PreviewImageModel(item.id, 2, item.urls))
                        if (item.id == data.id) {
                            curIndex = index
                        }
                    }
                    // Opens the full-image preview at curIndex, with every item tagged type 2.
                    CommonUtil.toImageViewPreviewActivity(
                        activity,
                        items,
                        true,
                        curIndex,
                        2,
                        false
                    )
                }
            }

            is TitleViewHolder -> {
                val data = mData[position].data as TitleBean
                holder.getTitleView().text = data.title
                val more = holder.getMoreLayout()
                more.isVisible = data.showMore
                // The listener is attached only when "more" is shown. It always opens the
                // daily-picture tab with id 0.
                if (more.isVisible) {
                    holder.getMoreLayout().setOnClickListener {
                        BeautifulDetailActivity.startActivity(
                            activity,
                            "每日一图",
                            0,
                            CommonTabVPEnum.DAYOFPICTURE
                        )
                    }
                }
            }

            is AdViewHolder -> {
                // Each ad row holds its own AdBean, which keeps the slot's load state across
                // rebinds and recycling.
                val data = mData[position].data as AdBean
                // 非首个广告位需等首个广告位加载结束后再处理
                if (position == adList[0] || !(mData[adList[0]].data as AdBean).isLoading) {
                    // The container is cleared before filling, so a recycled container does not
                    // keep another slot's ad.
                    holder.getAdContainer().removeAllViews()
                    if (data.adView != null) {
                        // When offline, the container stays empty but the loaded view is kept for
                        // a later bind.
                        if (NetworkUtils.isConnected()) {
                            // A recycled row can move the same ad view to another container.
                            // Android throws when adding a view that already has a parent, so it
                            // is detached first.
                            data.adView?.let {
                                (it.parent as? ViewGroup)?.removeView(it)
                            }
                            holder.getAdContainer().addView(data.adView)
                        }
                    } else {
                        // Starts a request only for a slot that has never loaded, is not loading,
                        // while visible, and when no other request is running.
                        if (!data.isLoaded && !data.isLoading && visible && !adRequested) {
                            adRequested = true
                            // The loading flag is set before the call, so later binds and
                            // refreshAdItems skip this slot until a callback runs.
                            data.isLoading = true
                            (activity as BaseActivity<*, *>).loadAd(
                                holder.getAdContainer(),
                                TAG,
                                {},
                                { ad, _, _ ->
                                    data.adView = ad.adView
                                    // On success the slot keeps the ad view. Later binds of this
                                    // row then take the adView branch instead of requesting again.
                                    data.isLoaded = true
                                    data.isLoading = false
                                    adRequested = false
                                },
                                {
                                    // On failure the slot goes back to not loaded and not loading,
                                    // so refreshAdItems can make it retry.
                                    data.adView = null
                                    data.isLoading = false
                                    adRequested = false
                                })
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = mData.size

    /**
     * Known fromType values pass through unchanged, and anything else becomes TYPE_EMPTY.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mData[position].fromType) {
            TYPE_HOT_CLASS -> TYPE_HOT_CLASS
            TYPE_THEME -> TYPE_THEME
            TYPE_THEME_ALT -> TYPE_THEME_ALT
            TYPE_AD -> TYPE_AD
            TYPE_TITLE -> TYPE_TITLE
            TYPE_WALLPAPER -> TYPE_WALLPAPER
            else -> TYPE_EMPTY
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each view type inflates its own layout. Unknown types get the empty layout, which the
        // bind switch does not touch.
        return when (viewType) {
            TYPE_HOT_CLASS -> HotClassViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_main_hot_class, parent, false)
            )

            TYPE_WALLPAPER -> WallpaperViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_main_wallpaper, parent, false)
            )

            TYPE_THEME -> ThemeSelectViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_theme_select, parent, false)
            )

            // The alternate theme row inflates the same layout as the theme row. It needs its own
            // view type so its holder stays separate.
            TYPE_THEME_ALT -> ThemeSelectAltViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_theme_select, parent, false)
            )

            TYPE_TITLE -> TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_title, parent, false)
            )

            TYPE_AD -> AdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_main_ad, parent, false)
            )

            else -> EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_main_empty, parent, false)
            )
        }
    }

    /**
     * Rebuilds every row. New AdBeans replace the old ones, so earlier ad views and load flags are
     * dropped. Title rows and the alternate theme row are always added, while the hot class and
     * avatar grids are skipped when their list is empty.
     */
    fun updateItems(
        hotRecords: List<BeautifulHotClassRecord>,
        records: List<BeautifulHotHeadRecord>,
        emojiRecords: List<*>,
        dayRecords: List<BeautifulDayWrapperRecord>,
    ) {
        mData.clear()
        // Ad positions are rebuilt along with the rows, so adList matches the new mData indices.
        adList.clear()

        mData.add(Mutable(TitleBean("热门分类"), TYPE_TITLE))
        if (hotRecords.isNotEmpty()) {
            mData.add(Mutable(hotRecords, TYPE_HOT_CLASS))
        }
        // The first ad slot always follows the hot class section. With all lists non-empty it sits
        // at index 2, and at index 1 when hotRecords is empty.
        mData.add(Mutable(AdBean(), TYPE_AD))
        adList.add(mData.size - 1)

        mData.add(Mutable(TitleBean("热门头像"), TYPE_TITLE))
        if (records.isNotEmpty()) {
            mData.add(Mutable(records, TYPE_THEME))
        }
        mData.add(Mutable(TitleBean("热门表情"), TYPE_TITLE))
        mData.add(Mutable(emojiRecords, TYPE_THEME_ALT))

        // Only this title sets showMore, so only the daily section gets a "more" link.
        mData.add(Mutable(TitleBean("每日一图", true), TYPE_TITLE))
        if (dayRecords.isNotEmpty()) {
            this.mDateList.clear()
            this.mDateList.addAll(dayRecords)

            var j = 0
            dayRecords.forEach { item ->
                j++

                mData.add(Mutable(item, TYPE_WALLPAPER))
                // Adds an ad after every sixth wallpaper. With 13 records, ads follow the 6th and
                // 12th, and none follows the 13th.
                if (j > 0 && j % 6 == 0) {
                    mData.add(Mutable(AdBean(), TYPE_AD))
                    adList.add(mData.size - 1)
                }
            }
        }

        // The whole list is reported changed, because rows and their positions may all differ.
        notifyDataSetChanged()
    }

    /**
     * Records visibility and, when visible with both bounds given, rebinds ad rows in that
     * inclusive position range. The rebind lets those rows start a request.
     */
    fun refreshAdItems(isVisible: Boolean, fi: Int = -1, li: Int = -1) {
        visible = isVisible
        if (visible) {
            // Without both bounds, only the visibility flag changes.
            if (fi == -1 || li == -1) return
            val items = mutableListOf<Int>()
            mData.forEachIndexed { index, mutable ->
                val data = mutable.data
                // Picks only ad rows that have no view and are not loading. Filled or in-flight
                // slots are left alone.
                if (fi <= index && index <= li && data is AdBean && data.adView == null && !data.isLoading) {
                    items.add(index)
                }
            }
            items.forEach {
                notifyItemChanged(it)
            }
        }

    }

    /**
     * Per-slot ad state read by bind and refreshAdItems: whether a load finished, whether one is
     * running, and the ad view it produced.
     */
    inner class AdBean {
        var isLoaded: Boolean = false
        var isLoading: Boolean = false
        var adView: View? = null
    }

    companion object {
        /**
         * Passed to loadAd with each request from this adapter.
         */
        private const val TAG = "MainAdapter"
    }
}
