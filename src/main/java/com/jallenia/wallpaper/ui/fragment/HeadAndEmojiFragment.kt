/*
 * The left list holds the kind's classes and the right grid holds the pictures of the selected
 * class. Lazy loading fetches the classes, selects the first one and triggers a refresh. A class
 * tap changes classId and refreshes again. Refresh resets pageNo to 1 and load-more reuses it;
 * both go through loadPage, which turns records into picture items (type 1) with ad rows (type 2)
 * mixed in. Avatars and emojis differ only in the service calls used.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentHeadAndEmojiBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.HeadAndEmojiMultiItem
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.adapter.HeadAndEmojiListAdapter
import com.jallenia.wallpaper.ui.adapter.HeadAndEmojiTypeAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch

/**
 * The avatar or emoji-pack page of InterestWallpaperFragment ([CommonTabVPEnum] in "TYPE_KEY"):
 * the kind's classes beside a paged grid of the chosen class, with an ad row after every six
 * pictures; a tap opens the picture browser.
 */
class HeadAndEmojiFragment : BaseLazyFragment<BaseViewModel<*>, FragmentHeadAndEmojiBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        fun newInstance(type: CommonTabVPEnum) = HeadAndEmojiFragment().apply {
            arguments = Bundle().apply { putParcelable("TYPE_KEY", type) }
        }
    }

    /**
     * Read from the arguments on every access; a missing argument means avatars.
     */
    private val type get() = arguments?.getParcelable<CommonTabVPEnum>("TYPE_KEY") ?: CommonTabVPEnum.TOUXIANG
    private val typeAdapter = HeadAndEmojiTypeAdapter()
    private lateinit var listAdapter: HeadAndEmojiListAdapter
    private var classId = 0
    /**
     * The next page to fetch; it advances only after a successful response.
     */
    private var pageNo = 1

    override fun getLayoutId() = R.layout.fragment_head_and_emoji

    override fun initView() {
        binding.typeList.layoutManager = LinearLayoutManager(requireContext())
        binding.typeList.adapter = typeAdapter
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.setSelectedPosition(position)
            typeAdapter.notifyDataSetChanged()
            // Setting the class and then auto-refreshing reloads page 1 of that class.
            classId = typeAdapter.data[position].id
            binding.refreshLayout.autoRefresh()
        }
        listAdapter = HeadAndEmojiListAdapter(this)
        binding.dataList.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Ad rows (type 2) span all three columns, while each picture takes one cell.
                override fun getSpanSize(position: Int) = if (listAdapter.getItemViewType(position) == 2) 3 else 1
            }
        }
        binding.dataList.adapter = listAdapter
        listAdapter.setOnItemClickListener { _, _, position ->
            val pictures = listAdapter.data.filter { it.itemType == 1 }.map { it.baseWallpaperModel }
            // The browser index counts pictures only, skipping ad rows. Example: with an ad row at
            // grid position 6, tapping position 7 opens picture 6.
            val index = pictures.indexOf(listAdapter.data[position].baseWallpaperModel)
            // The tag is the kind's server code (4 or 5); isBasis false keeps the browser's
            // actions visible.
            if (index >= 0) HeadImageBrowseActivity.startActivity(requireActivity(), pictures.map { it.url }.toTypedArray(),
                pictures.map { it.id }.toTypedArray(), index, type.type, false)
        }
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
    }

    override fun lazyLoadData() {
        launch {
            request {
                // The class lists are requested with an empty parameter map.
                if (type == CommonTabVPEnum.TOUXIANG) ApiClient.getApiService().getAvatarClassList(hashMapOf())
                else ApiClient.getApiService().getEmotClassList(hashMapOf())
            }.onSuccess {
                typeAdapter.setList(it.records)
                // An empty class list leaves classId at 0, which the refresh still uses.
                classId = it.records.firstOrNull()?.id ?: 0
                binding.refreshLayout.autoRefresh()
            }.checkResult()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        loadPage(refreshLayout)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) = loadPage(refreshLayout)

    private fun loadPage(refreshLayout: RefreshLayout) {
        // Captured before launching, so the request keeps this page number even if pageNo changes
        // meanwhile.
        val page = pageNo
        launch {
            // Each page holds 18 pictures, which is six rows of the grid's 3 columns.
            val params = hashMapOf("classId" to classId.toString(), "pageNo" to page.toString(), "pageSize" to "18")
            request {
                if (type == CommonTabVPEnum.TOUXIANG) ApiClient.getApiService().getAvatarList(params)
                else ApiClient.getApiService().getEmotList(params)
            }.onSuccess {
                pageNo = page + 1
                // Counts the pictures already shown before this page. Ads are placed by this
                // running count, not by page.
                val pictures = if (page == 1) 0 else listAdapter.data.count { item -> item.itemType == 1 }
                val items = mutableListOf<HeadAndEmojiMultiItem>()
                it.records.forEachIndexed { index, record ->
                    if ((pictures + index) % 6 == 0 && pictures + index > 0) {
                        // An ad row goes before every sixth picture after the first. Example: with
                        // 18 already shown, new indexes 0, 6 and 12 (running counts 18, 24 and 30)
                        // each get an ad before them.
                        items.add(HeadAndEmojiMultiItem(BaseWallpaperModel(), 2))
                    }
                    items.add(HeadAndEmojiMultiItem(BaseWallpaperModel(url = record.url, id = record.id.toString(),
                        name = record.name, type = type.type, collectNum = record.collectNum), 1))
                }
                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) listAdapter.setList(items) else listAdapter.addData(items)
            }.checkResult()
            // Both finish calls run after success or failure, so the spinner stops either way.
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }
}
