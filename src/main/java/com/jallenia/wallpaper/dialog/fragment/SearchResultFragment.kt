/*
 * Runs one search tab. initView reads the type and query that newInstance stored, wires refresh to
 * page 1 and load-more to the next page, and lazyLoadData makes the first request. Each load asks
 * the API for 30 records, replaces or appends them in the adapter, then stops the spinners and
 * toggles the empty view. A tap hands the adapter's whole current list to the browse screen that
 * matches the type.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentSearchResultBinding
import com.jallenia.wallpaper.model.ListRecords
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.util.CommonUtil
import kotlinx.coroutines.launch

/**
 * The search hits of one query and one type (1 wallpaper, 2 video, 3 group, 4 avatar, 5 emoji) in
 * a grid, page by page; a tap opens the hit's preview.
 */
class SearchResultFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSearchResultBinding>() {

    private var type = 1
    private var query = ""
    /**
     * Last page that loaded successfully. Only onSuccess advances it, so a failed load-more asks
     * for the same page number again.
     */
    private var page = 1
    private val adapter = ResultAdapter()

    override fun getLayoutId() = R.layout.fragment_search_result

    override fun initView() {
        // The defaults, type 1 and an empty query, apply only if newInstance was bypassed.
        type = requireArguments().getInt("type", 1)
        query = requireArguments().getString("query", "")
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { load(1) }
        binding.refreshLayout.setOnLoadMoreListener { load(page + 1) }
        adapter.setOnItemClickListener { _, _, position -> open(position) }
    }

    override fun lazyLoadData() = load(1)

    /**
     * pageNo 1 replaces the adapter list and any higher page appends. For example, after page 2
     * loaded, a load-more requests pageNo 3 and adds those records below.
     */
    private fun load(pageNo: Int) {
        launch {
            request {
                ApiClient.getApiService().search(hashMapOf("keyword" to query, "type" to type.toString(),
                    "pageNo" to pageNo.toString(), "pageSize" to "30"))
            }.onSuccess {
                page = pageNo
                if (pageNo == 1) adapter.setList(it.records) else adapter.addData(it.records)
            }.checkResult()
            // Both finish calls are made because load serves both the refresh and the load-more
            // listener and does not track which one started it.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Visibility depends on the adapter's whole list, not on this page, so an empty later
            // page keeps the grid showing.
            binding.emptyView.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            binding.emptyView.findViewById<TextView>(R.id.tv_null_data).setText(R.string.null_data_txt)
            binding.emptyView.findViewById<ImageView>(R.id.null_data_image).setImageResource(R.mipmap.ic_null_data)
        }
    }

    private fun open(position: Int) {
        val hits = adapter.data
        // ids covers every loaded hit so the browse screens can page through the whole list, with
        // position choosing where to start.
        val ids = Array(hits.size) { hits[it].id.toString() }
        // Any type other than 2 to 5, wallpapers included, falls through to the image preview,
        // where each hit becomes a PreviewImageModel of type 2.
        when (type) {
            // Videos get parallel arrays of video URLs, cover URLs and ids, indexed the same as
            // the adapter.
            2 -> VideoBrowseActivity.startActivity(requireContext(), Array(hits.size) { hits[it].videoUrl },
                Array(hits.size) { hits[it].url }, ids, position)
            // A group opens only the tapped group, using its name and id.
            3 -> CommonUtil.toGroupsImageViewPreviewActivity(requireActivity(), hits[position].name, ids[position])
            // Avatars (4) and emojis (5) share one browser, which also receives the type.
            4, 5 -> HeadImageBrowseActivity.startActivity(requireContext(), Array(hits.size) { hits[it].url }, ids,
                position, type, false)
            else -> CommonUtil.toImageViewPreviewActivity(requireActivity(),
                ArrayList(hits.map { PreviewImageModel(it.id, 2, it.url) }), true, position, 2, false)
        }
    }

    /**
     * A grid cell shows the hit's name and its url image, with a placeholder while Glide loads.
     */
    class ResultAdapter : BaseQuickAdapter<ListRecords, BaseViewHolder>(R.layout.item_search_result) {
        override fun convert(holder: BaseViewHolder, item: ListRecords) {
            holder.setText(R.id.tv_result_name, item.name)
            Glide.with(holder.itemView).load(item.url).placeholder(R.mipmap.ic_image_loding)
                .into(holder.getView<ImageView>(R.id.iv_result))
        }
    }

    companion object {
        /**
         * The arguments carry the type and query so they survive fragment recreation; initView
         * reads them back.
         */
        @JvmStatic
        fun newInstance(type: Int, query: String) = SearchResultFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("query", query)
            }
        }
    }
}
