/*
 * Shows one of three saved lists (favourites, downloads or browsing history), picked by the title
 * passed in the launching intent, as a horizontal strip of category tabs above a paged content
 * list. initView reads the title, wires both recyclers and asks the view model for the tabs. The
 * titles observer picks the starting tab and requests the first page, and the items observer
 * replaces or appends results into both the adapter and dataList. The fields page, type and
 * categoryId are shared state read by every load call. A content click rebuilds arrays from
 * dataList and opens the preview screen that matches the selected category.
 */
package com.jallenia.wallpaper.ui.activity.spiritactivity.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.ActivitySpiritMyWallpaperBinding
import com.jallenia.wallpaper.db.BaseDbBean
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.activity.spiritactivity.adapter.SpiritMyWallpaperAdapter
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritMainTitleAdapter
import com.jallenia.wallpaper.ui.viewmodel.SpiritMyWallpaperViewModel
import com.jallenia.wallpaper.util.CommonUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.jallenia.wallpaper.util.DensityUtils
import unnamed.LogUtil
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.hide
import unnamed.show

/**
 * 幽灵 我的收藏 / 我的下载 / 浏览记录 界面
 */
class SpiritMyWallpaperActivity : BaseActivity<SpiritMyWallpaperViewModel, ActivitySpiritMyWallpaperBinding>(),
    OnLoadMoreListener {


    /**
     * Assigned in initView just before initListener runs, which registers the click listener on
     * it, so that order must be kept.
     */
    private lateinit var contentAdapter: SpiritMyWallpaperAdapter
    /**
     * One-based page number; resetting it to 1 makes the items observer replace the list instead
     * of appending to it.
     */
    private var page = 1
    private var categoryId = 1
    private var title = "我的收藏"
    /**
     * Title of the selected tab; it chooses the preview branch on click and stays "视频" until the
     * titles observer overwrites it.
     */
    var type = "视频"

    /**
     * Holds the layout passed to the latest onLoadMore; it is null until the first load-more, so
     * the items observer skips finishing it until then.
     */
    var refreshLayout: RefreshLayout? = null
        private set


    /**
     * Mirrors what the content adapter shows; every preview launch builds its arrays from this
     * list, not from the adapter.
     */
    private val dataList = arrayListOf<BaseDbBean>()


    private val titleAdapter = SpiritMainTitleAdapter()


    override fun getLayoutId() = R.layout.activity_spirit_my_wallpaper

    fun getPageTitle() = title


    private fun initListener() {
        // Switching tabs sets page back to 1 and updates type and categoryId before loading, so
        // the new tab's results replace the old ones.
        titleAdapter.setOnItemClickListener { _, _, position ->
            titleAdapter.setSelectedPosition(position)
            page = 1
            type = titleAdapter.data[position].title
            categoryId = titleAdapter.data[position].id
            titleAdapter.notifyDataSetChanged()
            viewModel.loadWallpapers(this.title, type, categoryId, page)
        }
        // 点击内容项进入对应的预览页
        contentAdapter.setItemClickListener { bean: BaseDbBean, position: Int ->
            val index = dataList.indexOf(bean)
            // There is no else branch, so a type matching none of these strings opens nothing.
            when (type) {
                "视频" -> {
                    val size = dataList.size
                    // Uses url when videoUrl is null or empty, for example an empty videoUrl with
                    // url "a.mp4" yields "a.mp4".
                    val videoList = Array(size) {
                        var videoUrl = dataList[it].videoUrl
                        if (TextUtils.isEmpty(videoUrl)) {
                            videoUrl = dataList[it].url
                        }
                        videoUrl
                    }
                    val coverList = Array(size) {
                        dataList[it].coverUrl
                    }
                    val idList = Array(size) {
                        dataList[it].id
                    }
                    // True only for downloads and history and false for favourites; each branch
                    // computes the same value.
                    val showCollectHint =
                        if (getPageTitle() == "我的下载" ||
                            getPageTitle() == "浏览记录"
                        )
                            true
                        else
                            false
                    VideoBrowseActivity.startActivity(
                        this,
                        videoList,
                        coverList,
                        idList,
                        index,
                        showCollectHint = showCollectHint
                    )
                }

                // 壁纸
                "壁纸" -> {
                    val lists = arrayListOf<PreviewImageModel>()
                    for (element in dataList) {
                        val item = PreviewImageModel(
                            element.id.toInt(),
                            element.type,
                            element.url
                        )
                        lists.add(item)
                    }
                    val showCollectHint =
                        if (getPageTitle() == "我的下载" ||
                            getPageTitle() == "浏览记录"
                        )
                            true
                        else
                            false
                    CommonUtil.toImageViewPreviewActivity(
                        this,
                        list = lists,
                        isFull = true,
                        position = index,
                        type = bean.type,
                        false,
                        showCollectHint = showCollectHint
                    )
                }
                // 头像
                "头像",
                // 表情包
                "表情包" -> {
                    // URLs and ids are built as parallel arrays in dataList order, so one position
                    // addresses both.
                    val imageList = Array(dataList.size) {
                        dataList[it].url
                    }
                    val idList = Array(dataList.size) {
                        dataList[it].id
                    }
                    val showCollectHint =
                        if (getPageTitle() == "我的下载" ||
                            getPageTitle() == "浏览记录"
                        )
                            true
                        else
                            false
                    HeadImageBrowseActivity.startActivity(
                        this,
                        imageList,
                        idList,
                        position,
                        bean.type,
                        false,
                        showCollectHint = showCollectHint
                    )
                }
                // 组图
                "组图" -> {
                    val lists = arrayListOf<PreviewImageModel>()
                    var clickPos = 0
                    // In favourites the clicked group expands into its own images, all carrying
                    // the group's id and type 4, and preview starts at the first. For example, a
                    // group of 3 images gives 3 models and clickPos 0.
                    if (getPageTitle() == "我的收藏") {
                        val imagesList = dataList[position].groupImage
                        // A null groupImage leaves the list empty and the preview still opens.
                        if (imagesList != null) {
                            for (element in imagesList) {
                                val item = PreviewImageModel(
                                    dataList[position].id.toInt(),
                                    4,
                                    element.url
                                )
                                lists.add(item)
                            }
                        }
                        clickPos = 0
                    } else {
                        // Outside favourites each entry is a single image, so the preview opens at
                        // the clicked position.
                        for (element in dataList) {
                            val item = PreviewImageModel(
                                element.id.toInt(),
                                element.type,
                                element.url
                            )
                            lists.add(item)
                        }
                        clickPos = position
                    }
                    val showCollectHint =
                        if (getPageTitle() == "我的下载" ||
                            getPageTitle() == "浏览记录"
                        )
                            true
                        else
                            false

                    CommonUtil.toImageViewPreviewActivity(
                        this,
                        list = lists,
                        isFull = true,
                        position = clickPos,
                        type = 4,
                        false,
                        showCollectHint = showCollectHint
                    )
                }
            }
        }
    }

    override fun initDataObserver() {
        // Defaults to the first tab, then moves to the tab whose id equals KEY_TITLE_ID. takeIf(i
        // > 0) skips both -1 (no match) and 0 (already selected). For example, KEY_TITLE_ID 4
        // found at index 2 selects tab 2.
        viewModel.titles.observe(this) {
            titleAdapter.setList(it)
            type = it[0].title
            categoryId = it[0].id
            // The user tab's 我的视频, 我的壁纸, 我的头像 and 我的套图 open on the title they name.
            it.indexOfFirst { t -> t.id == intent.getIntExtra("KEY_TITLE_ID", 0) }.takeIf { i -> i > 0 }?.let { i ->
                titleAdapter.setSelectedPosition(i)
                type = it[i].title
                categoryId = it[i].id
            }
            // Loads with the current page value, which this observer does not reset.
            viewModel.loadWallpapers(title, type, categoryId, page)
        }

        // 主壁纸等
        viewModel.items.observe(this) {
            // On page 1 the adapter and dataList are fully replaced. On later pages only non-empty
            // results are appended, and the load-more spinner is finished either way.
            if (page == 1) {
                contentAdapter.setData(arrayListOf())
                contentAdapter.setData(it)
                dataList.clear()
                dataList.addAll(it)
            } else {
                if (!it.isNullOrEmpty()) {
                    contentAdapter.setData(it, true)
                    dataList.addAll(it)
                }
                refreshLayout?.finishLoadMore()
            }
            // g (the view that takes the load-more listener) is shown and b hidden when there are
            // items, and the reverse when the list is empty.
            if (dataList.isNotEmpty()) {
                binding.g.show()
                binding.b.hide()
            } else {
                binding.g.hide()
                binding.b.show()
            }
            // Serialises the whole accumulated list to JSON on every update.
            LogUtil.d("zl", "组图 1 = ${Gson().toJson(dataList)}")
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Kept so the items observer can finish the load-more once the requested page arrives.
        this.refreshLayout = refreshLayout
        // 下载和浏览记录不分页
        if (getPageTitle() == "我的下载" ||
            getPageTitle() == "浏览记录"
        ) {
            refreshLayout.finishLoadMore()
            return
        }
        // Incremented before the request so the items observer sees page above 1 and appends.
        page++
        viewModel.loadWallpapers(title, type, categoryId, page)
    }

    override fun onResume() {
        // Every return to the foreground reloads page 1 and replaces the list. On the first
        // resume, type and categoryId still hold their defaults because the titles have not
        // arrived yet.
        super.onResume()
        page = 1
        viewModel.loadWallpapers(title, type, categoryId, page)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.c).init()

        // The string template turns a missing extra into the text "null", which equals none of the
        // three titles compared elsewhere.
        title = "${intent.getStringExtra("KEY_TITLE")}"
        binding.c.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        binding.c.findViewById<TextView>(R.id.tv_title).text = title

        // title
        binding.f.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The divider is added only when none exists, so repeated setup does not stack
            // spacing.
            if (itemDecorationCount <= 0) {
                addItemDecoration(
                    VerticalDividerItemDecoration.Builder(this@SpiritMyWallpaperActivity)
                        .color(0)
                        .size(DensityUtils.dp2px(25))
                        .build()
                )
            }
            adapter = titleAdapter
        }
        // content
        val contentList = binding.e
        // Created here because initListener, called at the end of this method, registers the
        // content click listener on it.
        contentAdapter = SpiritMyWallpaperAdapter(this).apply {
            attachRecyclerView(contentList)
        }
        binding.g.setOnLoadMoreListener(this)

        // Loading the titles starts the chain: the titles observer selects a tab and requests the
        // first page.
        viewModel.loadTitles(title)
        initListener()
    }


    companion object Launcher {
        /**
         * Passes the title straight through; only "我的收藏", "我的下载" and "浏览记录" change paging and the
         * collect hint.
         */
        fun startActivity(context: Context, title: String) {
            context.startActivity(Intent(context, SpiritMyWallpaperActivity::class.java).apply {
                putExtra("KEY_TITLE", title)
            })
        }

        /**
         * The user tab's lists by number: 3 downloads, 4 history, the others (likes, favourites,
         * my videos, pictures, avatars and groups) the favourites; 5 to 8 open on the title of
         * that id (视频 1, 壁纸 2, 头像 4, 组图 3).
         */
        fun start(context: Context, type: Int) = context.startActivity(
            Intent(context, SpiritMyWallpaperActivity::class.java)
                .putExtra("KEY_TITLE", when (type) { 3 -> "我的下载"; 4 -> "浏览记录"; else -> "我的收藏" })
                .putExtra("KEY_TITLE_ID", when (type) { 5 -> 1; 6 -> 2; 7 -> 4; 8 -> 3; else -> 0 })
        )
    }
}
