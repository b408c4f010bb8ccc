/*
 * Drives one class page. initView sets up a two-column grid where view-type-1 rows span both
 * columns, and wires refresh and load-more to load. Each load requests 20 records of the class.
 * Picture records are converted to VideoItemBean so both tabs share one list. show keeps its own
 * running copy of every item for open, and hands the adapter only the new page.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.adapter.WallpaperAdAdapter
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.databinding.FragmentWallpaperVideoBinding
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.util.CommonUtil
import kotlinx.coroutines.launch
import unnamed.OnVideoClickListener

/**
 * One class's page of the wallpaper tab (type 2: its pictures) or of the video tab (otherwise: its
 * videos): a two-column grid with full-width ad rows, loaded page by page; a tap opens the picture
 * preview or the video browser at that item.
 */
class WallpaperVideoFragment : BaseLazyFragment<BaseViewModel<*>, FragmentWallpaperVideoBinding>() {
    /**
     * The running list that open builds its arrays from; the adapter is fed separately, one page
     * at a time.
     */
    private val items = ArrayList<VideoItemBean>()
    /**
     * lazy defers requireActivity until first use in initView, when the fragment is attached.
     */
    private val adapter by lazy { WallpaperAdAdapter(requireActivity()) }
    /**
     * Last page shown. Only show sets it, so a failed load-more retries the same page number.
     */
    private var pageNo = 1
    /**
     * Both read the arguments on every access, so they rely on newInstance having set them; for
     * example, type 2 makes isPicture true.
     */
    private val classId get() = requireArguments().getInt("id")
    private val isPicture get() = requireArguments().getInt("type") == 2

    override fun getLayoutId() = R.layout.fragment_wallpaper_video

    override fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Rows of adapter view type 1 take both columns; every other row takes one.
                override fun getSpanSize(position: Int) = if (adapter.getItemViewType(position) == 1) 2 else 1
            }
        }
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { load(1) }
        binding.refreshLayout.setOnLoadMoreListener { load(pageNo + 1) }
        adapter.setOnItemClickListener(object : OnVideoClickListener {
            override fun onVideoClick(view: View, item: VideoItemBean, position: Int) = open(position)
        })
    }

    override fun lazyLoadData() = load(1)

    private fun load(page: Int) {
        launch {
            // Values go as strings: for example, class 7 and page 2 give classId "7", pageNo "2"
            // and pageSize "20".
            val params = hashMapOf("classId" to "$classId", "pageNo" to "$page", "pageSize" to "20")
            // Picture records are mapped into VideoItemBean with an empty string and collectNum as
            // text, so show and open treat both tabs alike.
            if (isPicture) request { ApiClient.getApiService().getWallpaperList(params) }.onSuccess { data ->
                show(page, data.records.map { VideoItemBean(it.id, classId, it.name, it.url, "", "${it.collectNum}") })
            }.checkResult()
            else request { ApiClient.getApiService().getVideoList(params) }.onSuccess { show(page, it.records) }.checkResult()
            // Both are called because load serves refresh and load-more alike and does not track
            // which one started it.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun show(page: Int, list: List<VideoItemBean>) {
        pageNo = page
        // Page 1 clears items, so a refresh replaces the list while later pages append. The
        // adapter gets a copy of only this page, with page == 1 telling it whether to reset.
        if (page == 1) items.clear()
        items.addAll(list)
        adapter.setData(ArrayList(list), page == 1)
    }

    private fun open(position: Int) {
        // ids spans all loaded items so the browser can page through them from position.
        val ids = Array(items.size) { items[it].id.toString() }
        // Pictures open in the image preview using each item's coverUrl. Videos open in the video
        // browser with parallel video, cover and id arrays.
        if (isPicture) CommonUtil.toImageViewPreviewActivity(requireActivity(),
            ArrayList(items.map { PreviewImageModel(it.id, 2, it.coverUrl) }), true, position, 2, false)
        else VideoBrowseActivity.startActivity(requireContext(), Array(items.size) { items[it].videoUrl },
            Array(items.size) { items[it].coverUrl }, ids, position)
    }

    companion object {
        /** The page of class [id]: [type] 2 lists its pictures, else its videos; no caller shows class types. */
        fun newInstance(id: Int, @Suppress("UNUSED_PARAMETER") showClassType: Boolean = false, type: Int = 1) =
            WallpaperVideoFragment().apply { arguments = Bundle().apply { putInt("id", id); putInt("type", type) } }
    }
}
