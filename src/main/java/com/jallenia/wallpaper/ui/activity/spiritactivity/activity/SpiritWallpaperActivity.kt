/*
 * Shows the wallpapers for the kind passed in by startActivity, grouped into categories picked
 * from a horizontal title strip. initView asks the view model for the titles. The titleItems
 * observer takes the first title's id as typeId and loads page 1, and the wallpaperItems observer
 * then fills the content list. Title taps and load-more both go through page and typeId: page 1
 * replaces the list, and any later page is appended. wallpapers mirrors the adapter's items in
 * order, so a tapped item can open a preview of every loaded wallpaper at its own index.
 */
package com.jallenia.wallpaper.ui.activity.spiritactivity.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.databinding.ActivitySpiritWallpaperBinding
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.activity.spiritactivity.adapter.SpiritWallpaperAdapter
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritMainTitleAdapter
import com.jallenia.wallpaper.ui.viewmodel.SpiritWallpaperViewModel
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.DensityUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class SpiritWallpaperActivity :
    BaseActivity<SpiritWallpaperViewModel, ActivitySpiritWallpaperBinding>(),
    OnLoadMoreListener {
    // 获取 ViewModel
    @JvmName("getSpiritViewModel")
    private fun getViewModel(): SpiritWallpaperViewModel {
        return mViewModel
    }

    companion object {
        /**
         * The type string becomes keyword, which is used for the title query, the header text and
         * the choice of what a tap opens.
         */
        fun startActivity(context: Context, type: String) {
            val intent = Intent(context, SpiritWallpaperActivity::class.java).apply {
                // This key must match the one read in initView.
                putExtra("KEY_WALLPAPER", type)
            }
            context.startActivity(intent)
        }
    }

    /**
     * 加载更多 控件
     */
    var refreshLayout: RefreshLayout? = null
        /**
         * This is set only in onLoadMore, so it stays null until the first load-more and the
         * finishLoadMore calls before that do nothing.
         */
        private set

    /**
     * 内容
     */
    private lateinit var contentAdapter: SpiritWallpaperAdapter

    /**
     * 壁纸类型
     */
    private var keyword = ""

    /**
     * 内容 typeId
     */
    private var typeId = 19

    /**
     * 页码
     */
    private var page = 1

    /**
     * 标题
     */
    private val titleAdapter = SpiritMainTitleAdapter()

    /**
     * wallpapers
     */
    private var wallpapers = ArrayList<VideoItemBean>()

    /**
     * 标题recyclerview点击事件
     */
    private fun onTitleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The selection is redrawn by the notifyDataSetChanged call below.
        titleAdapter.setSelectedPosition(i)
        // Switching category restarts paging so the next result replaces the list instead of being
        // appended; a load-more still running is cancelled by the new request, so its footer ends here.
        page = 1
        refreshLayout?.finishLoadMore()
        typeId = titleAdapter.data[i].id
        titleAdapter.notifyDataSetChanged()
        // page is 1 here, so the wallpaperItems observer replaces the list rather than appending.
        getViewModel().loadWallpapers(typeId, page, keyword = keyword)
        // The new category is shown from the top instead of at the old scroll offset.
        mDataBinding.rcvContent.scrollToPosition(0)
    }

    /**
     * 返回键点击事件
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * 初始化事件监听
     */
    private fun initListener() {
        titleAdapter.setOnItemClickListener { adapter, view, i ->
            onTitleItemClick(
                adapter,
                view,
                i
            )
        }
        contentAdapter.setOnDataClickListener { data, i ->
            val indexOf = wallpapers.indexOf(data)
            // Any keyword other than these two makes a tap do nothing.
            when (keyword) {
                "静态壁纸" -> {
                    // Every loaded wallpaper gets an entry, so the preview can page across the
                    // whole list, starting at indexOf.
                    val arrayListOf = ArrayList<PreviewImageModel>()
                    for (wallpapersItem in wallpapers) {
                        arrayListOf.add(
                            PreviewImageModel(
                                wallpapersItem.id,
                                2,
                                wallpapersItem.coverUrl
                            )
                        )
                    }
                    CommonUtil.toImageViewPreviewActivity(this,arrayListOf, true, indexOf, 2, false)
                }
                "动态壁纸" -> {
                    // The three arrays are built from the same list, so each index refers to the
                    // same wallpaper in all of them.
                    VideoBrowseActivity.startActivity(
                        this,
                        Array(wallpapers.size) { index ->
                            wallpapers[index].videoUrl
                        },
                        Array(wallpapers.size) { index ->
                            wallpapers[index].coverUrl
                        },
                        Array(wallpapers.size) { index ->
                            wallpapers[index].id.toString()
                        },
                        indexOf
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_spirit_wallpaper
    }

    override fun initDataObserver() {
        getViewModel().titleItems.observe(this) {
            titleAdapter.setList(it)
            // The first title is taken as the initial category; with no titles there is nothing
            // to load.
            if (it.isEmpty()) {
                dismissLoading()
                return@observe
            }
            // page is still 1 on first load, so this first result replaces the empty list.
            typeId = it[0].id
            getViewModel().loadWallpapers(typeId, page, keyword = keyword)
        }
        getViewModel().wallpaperItems.observe(this) {
            dismissLoading()
            // Page 1 comes from the first load or a category change, and any higher page comes
            // from onLoadMore.
            if (page == 1) {
                contentAdapter.setDataList(ArrayList())
                contentAdapter.setDataList(it)
                wallpapers.clear()
                wallpapers.addAll(it)
            } else {
                // Appending to wallpapers in the same order keeps indexOf in the click handler
                // aligned with the adapter.
                contentAdapter.addDataList(it, true)
                // Ends the footer animation that was started by the load-more gesture.
                refreshLayout?.finishLoadMore()
                wallpapers.addAll(it)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // page is advanced before the request, so its result takes the append branch of the
        // observer.
        page += 1
        getViewModel().loadWallpapers(typeId, page, keyword = keyword)

    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mDataBinding.llTop).init()
        // If the extra is missing, toString on the null gives the text "null" as the keyword.
        keyword = intent.getStringExtra("KEY_WALLPAPER").toString()
        mDataBinding.llTop.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackClick(it)
        }
        mDataBinding.llTop.findViewById<TextView>(R.id.tv_title).text = keyword
        mDataBinding.rcvTitle.layoutManager =LinearLayoutManager(mDataBinding.rcvTitle.context, LinearLayoutManager.HORIZONTAL, false)
        mDataBinding.rcvTitle.also {
            // The guard keeps the divider from being added twice if this runs again on the same
            // view.
            if (it.getItemDecorationCount() <= 0) {
                // A colour of 0 is fully transparent, so this only adds a 25dp gap between titles.
                it.addItemDecoration(
                    VerticalDividerItemDecoration.Builder(this)
                        .color(0)
                        .size(DensityUtils.dp2px(25))
                        .build()
                )
            }
        }
        mDataBinding.rcvTitle.adapter = titleAdapter
        // The adapter must exist before initListener runs below, because contentAdapter is
        // lateinit.
        contentAdapter = SpiritWallpaperAdapter(this)
        contentAdapter.attachToRecyclerView(mDataBinding.rcvContent)
        mDataBinding.smart.setOnLoadMoreListener(this)
        // The first wallpaper load is chained from this call's result in the titleItems observer.
        getViewModel().loadTitles(keyword)

        initListener()
    }

    override fun loadData() {
        super.loadData()
        // The loading view is dismissed by either observer, when titles come back empty or when
        // wallpapers arrive.
        showLoadingView()
    }
}
