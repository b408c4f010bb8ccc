/*
 * Shows a scrollable list of theme wallpapers for one class id, with pull-to-refresh, load-more,
 * full-screen preview and a two-image download. The refresh layout calls onRefresh or onLoadMore,
 * which set loadingMore, ask the view model for data and keep the layout so the list observer can
 * end its spinner. Item clicks either open a preview of every image in the loaded records or start
 * a permission-gated download. Once the first image is saved, a main-thread Handler message
 * carries the second URL back to start its download.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentCommonTabViewpageBinding
import com.jallenia.wallpaper.db.DownloadLogBean
import com.jallenia.lotskin.view.decoration.GridDividerItemDecoration
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.model.ThemeListRecords
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import com.jallenia.wallpaper.ui.adapter.ThemeWallAdViewAdapter
import com.jallenia.wallpaper.ui.viewmodel.ThemeWallpaperViewModel
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.CommonUtil
import com.jallenia.wallpaper.util.WallpaperUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.util.DensityUtils
import unnamed.DownloadListener
import unnamed.DownloadLogManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ServiceLocator
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import unnamed.ThemeState
import com.didichuxing.doraemonkit.util.ToastUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ThemeWallpaperFragment :BaseLazyFragment<ThemeWallpaperViewModel, FragmentCommonTabViewpageBinding>(),
    OnRefreshListener, OnLoadMoreListener {


    /**
     * Arguments are read back by these same keys; only "classId" is read in this class, in
     * initView.
     */
    companion object Factory {
        fun newInstance(type: CommonTabVPEnum,classId: Int): ThemeWallpaperFragment {
            val fragment = ThemeWallpaperFragment()
            val args = Bundle()
            args.putParcelable("TYPE_KEY", type)
            args.putInt("classId", classId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var themeWallAdViewAdapter: ThemeWallAdViewAdapter
    /**
     * Set by onLoadMore and cleared by onRefresh; the observer uses it to decide between appending
     * and replacing, and whether an empty result shows the empty view.
     */
    private var  loadingMore = false
    /**
     * Created in initView; downloads finishing before then send no follow-up message, because of
     * the null-safe call.
     */
    private var handler: Handler? = null
    private var classId: Int = 0

    /**
     * Holds the layout from the last refresh or load-more callback so the observer can finish
     * whichever one is running.
     */
    var refreshLayout: RefreshLayout? = null
        private set
    /**
     * Guards against starting the download more than once for one permission request.
     */
    private var downloading: Boolean = false

    /**
     * wallpaperPair[0] is downloaded first, and wallpaperPair[1] is passed as quality so the
     * Handler can fetch it next, so the list needs at least two entries.
     */
    private fun requestStoragePermission(wallpaperPair: List<String>, position: Int) {
        downloading = false
        (requireActivity() as BaseActivity<*, *>).requestPermissions(onDenied = {
            ServiceLocator.Provider.get().invoke(requireActivity())
        }, onGranted = {
            if (downloading) {
                // If onGranted fires again after a download began for this request, no second
                // download starts.
                return@requestPermissions
            }
            downloading = true
            downloadWallpaper(wallpaperPair[0], position, wallpaperPair[1],false)
        })
    }

    /**
     * With systemDownload false, completion queues the second image through the Handler. With
     * true, it only shows a result toast.
     */
    private fun downloadWallpaper(
        url: String,
        position: Int,
        quality: String,
        systemDownload: Boolean,
    ) {
        try {
            val baseActivity = requireActivity() as BaseActivity<*, *>
            // The file name is the MD5 of the URL, so the same URL always maps to the same file
            // name.
            val fileName = "${WallpaperUtils.md5(url)}.jpg"

            val ariaDownloadManagement = AriaDownloadManagement.get()
            ariaDownloadManagement.startOneDownloadFile(requireActivity(), url, fileName, object :
                DownloadListener {
                override fun onDownloadProgress(progress: Int) {


                }

                override fun onDownloadComplete(status: Boolean) {

                    // A type 3 log entry is recorded for every completion, whether or not it
                    // succeeded, with the position stored as relateId.
                    DownloadLogManager.insert(
                        DownloadLogBean(
                            type = 3,
                            title = "",
                            url = url,
                            createTime = System.currentTimeMillis(),
                            relateId = position.toString()
                        )
                    ) { success ->
                        ToastUtils.showShort(if (success) "保存下载记录成功" else "保存下载记录失败")
                    }
                    if (!systemDownload) {
                        handler?.let {
                            val msg = it.obtainMessage(1)
                            // Position and second URL are joined with no separator. Position 42
                            // and a URL beginning with "http" give "42" plus that URL, which the
                            // Handler splits apart again.
                            msg.obj = "$position$quality"
                            it.sendMessage(msg)
                        }
                    } else {
                        // The completion callback may arrive off the main thread, so the toast is
                        // posted to the main dispatcher.
                        launch(Dispatchers.Main) {
                            baseActivity.showToast(if (status) "下载成功 SDcard/Download目录" else "下载失败，存储权限未获取")
                        }
                    }

                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun requestGroupDownload(stringList: MutableList<String>, position: Int, urls: String) {
        requestStoragePermission(stringList, position)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_tab_viewpage
    }

    override fun initDataObserver() {
        // The adapter exists only when ads are enabled, so updateRecords is skipped otherwise.
        viewModel.listLiveData.observe(this, Observer {
            // An empty refresh result shows the empty view, but the refresh state is still ended below.
            if(it.size ==0){
                // During load-more, an empty page keeps the existing items visible instead of
                // showing the empty view.
                if (!loadingMore) binding.emptyView.visibility = View.VISIBLE
            }else{
                binding.emptyView.visibility = View.GONE
                if (ThemeState.isAdEnabled()) {
                    // 最新数据
                    themeWallAdViewAdapter.updateRecords(it, loadingMore)
                }
            }
            // 结束刷新
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        })

    }

    override fun initView() {
        // Handler on the main looper. Message 1 downloads the second image of a pair with
        // systemDownload true, so the chain stops after it.
        handler = Handler(requireContext().mainLooper) { msg ->
            val obstring = msg.obj as String
            when (msg.what) {
                // 重新下载第二张图
                1 -> {
                    // 提取id和url
                    val httpIndex = obstring.indexOf("http")
                    // Everything from the first "http" onward is the URL, and the prefix before it
                    // is parsed back into the position.
                    val retiContent = obstring.substring(httpIndex)
                    val qualityIndex = obstring.substring(0, httpIndex)
                    downloadWallpaper(retiContent, qualityIndex.toInt(),"",true)
                }
            }
            // Returning false lets Handler.handleMessage also run after this callback.
            false
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The compact theme uses tighter spacing with a 5 dp edge inset, and the other theme uses
        // 9 dp spacing with no inset.
        val isCompact = ThemeState.isCompactTheme()
        if (isCompact) {
            val spacing: Int = DensityUtils.dp2px(4)
            val insetEdge: Int = DensityUtils.dp2px(5)
            val itemDecoration = GridDividerItemDecoration(1, spacing, insetEdge)
            binding.recyclerView.addItemDecoration(itemDecoration)
        } else {
            val spacing: Int = DensityUtils.dp2px(9)
            val insetEdge: Int = DensityUtils.dp2px(0)
            val itemDecoration = GridDividerItemDecoration(1, spacing, insetEdge)
            binding.recyclerView.addItemDecoration(itemDecoration)
        }

        if (ThemeState.isAdEnabled()) {
            themeWallAdViewAdapter = ThemeWallAdViewAdapter(requireActivity())
            binding.recyclerView.adapter = themeWallAdViewAdapter
            // The adapter passes -2 for the download action; any other value opens the preview.
            themeWallAdViewAdapter.setOnItemClickListener { bean, i, url ->
               if(i!=-2){
                val urlLists = mutableListOf<PreviewImageModel>()
                // Every image URL of every loaded record is flattened into one preview list, in
                // record order.
                val records = themeWallAdViewAdapter.getRecordList().filterIsInstance<ThemeListRecords>()
                for (record in records) {
                    val src = record.id
                    val bigImages = record.urlList
                    for (big in bigImages) {
                        val  previewImageModel = PreviewImageModel(src, 3, big)
                        urlLists.add(previewImageModel)
                    }
                }
                // Find the index of the current image
                var index = 0
                // The last entry whose URL matches wins, and index stays 0 if nothing matches.
                for (i in urlLists.indices) {
                    if (urlLists[i].url == url) {
                        index = i
                    }
                }
                CommonUtil.toImageViewPreviewActivity(requireActivity(), ArrayList(urlLists), true, index, 4, false)
            } else {
                requestGroupDownload(bean.urlList.toMutableList(), bean.id, bean.urls.orEmpty())
            }}
        }

        // classId falls back to 0 when the fragment was created without arguments.
        classId = arguments?.getInt("classId") ?: 0
        binding.smartRefreshLayout.setEnableRefresh(true)
        // 设置刷新事件监听
        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.smartRefreshLayout.setOnLoadMoreListener(this)

    }


    override fun lazyLoadData() {
        // autoRefresh triggers onRefresh, so the first load goes through the same path as a manual
        // pull.
        binding.smartRefreshLayout.autoRefresh()
    }

    /**
     * loadingMore is set before the request, so the observer appends the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadingMore = true
        viewModel.loadMore(classId)
        this.refreshLayout = refreshLayout
    }

    /**
     * Clearing loadingMore makes the observer replace the list and show the empty view when the
     * result is empty.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadingMore  = false
        viewModel.onRefresh(classId)
        this.refreshLayout = refreshLayout
    }

}
