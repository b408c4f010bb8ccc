/*
 * Shows a discover screen with five sections: guess like, daily selected, hot video, hot avatar
 * and hot emoticon. Both the lazy first load and pull-to-refresh call loadData. It fetches five
 * pages on the IO dispatcher, then on Main copies each usable result into the fixed section list
 * that the adapter also holds. The RecyclerView is wired up only after the first successful load,
 * and later loads just notify the adapter. Tapping a section's "more" view opens GuessLikeActivity
 * with that section's bean, and the search view opens SearchActivity.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.FragmentFreewallpaperDiscoverTabBinding
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabBean
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabModel
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabType
import com.jallenia.wallpaper.ui.activity.GuessLikeActivity
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.adapter.FreewallpaperDiscoverTabAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.util.DensityUtils
import kotlinx.coroutines.Dispatchers
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.ralterix.android.tools.common.ext.toColor
import com.ralterix.android.tools.common.clickDelay

class FreewallpaperDiscoverTabFragment : BaseLazyFragment<BaseViewModel<*>, FragmentFreewallpaperDiscoverTabBinding>(),
    OnRefreshListener {

    companion object {
        /**
         * Takes no arguments; the bundle is attached empty.
         */
        fun newInstance() = FreewallpaperDiscoverTabFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    /**
     * The order of these entries sets the section order on screen. The adapter is built from this
     * same list, so loadResult changes it in place and the changes appear on the next adapter
     * refresh.
     */
    private val data = arrayListOf(
        FreewallpaperDiscoverTabBean(FreewallpaperDiscoverTabType.GUESS_LIKE, arrayListOf()),
        FreewallpaperDiscoverTabBean(FreewallpaperDiscoverTabType.DAILY_SELECTED, arrayListOf()),
        FreewallpaperDiscoverTabBean(FreewallpaperDiscoverTabType.HOT_VIDEO, arrayListOf()),
        FreewallpaperDiscoverTabBean(FreewallpaperDiscoverTabType.HOT_AVATAR, arrayListOf()),
        FreewallpaperDiscoverTabBean(FreewallpaperDiscoverTabType.HOT_EMOTICON, arrayListOf()),
    )

    private val mDiscoverTabAdapter = FreewallpaperDiscoverTabAdapter(data)

    /**
     * Stays true until the first successful load attaches the layout manager, adapter and divider,
     * so the item decoration is added once and spacing does not stack on each refresh.
     */
    private var isMFirst = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_freewallpaper_discover_tab
    }

    /**
     * Only installs listeners here; the list itself is attached later, in loadData.
     */
    override fun initView() {
        binding.smartRefresh.setOnRefreshListener(this)
        binding.search.clickDelay(200L) {
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        }

        mDiscoverTabAdapter.addChildClickViewIds(R.id.tv_more)
        // The position indexes the adapter's data, which is the same section list, so the cast
        // matches the element type of data.
        mDiscoverTabAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mDiscoverTabAdapter.data[position] as FreewallpaperDiscoverTabBean

            when (view.id) {
                R.id.tv_more -> {
                    // Passes the section bean, which carries the records currently shown for that
                    // section.
                    GuessLikeActivity.start(requireContext(), item)
                }
            }
        }
    }

    override fun initDataObserver() {

    }

    override fun lazyLoadData() {
        loadData()
    }

    /**
     * Pull-to-refresh uses the same load path as the first lazy load.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    private fun loadData() {
        launch(Dispatchers.IO) {
            // coroutineScope makes a failed request, or a failure in the Main child below,
            // propagate to the catch. In that case the refresh is finished as failed and no
            // section is changed.
            try { coroutineScope {
            val params = hashMapOf<String, Any>()
            // Each async is awaited right away, so the five requests run one after another. Page
            // numbers map to sections as second, first, fifth, third and fourth, in section order.
            val gussLike = async {
                ApiClient.getApiService().fetchSecondPage(params)
            }.await()
            val dailySelected = async {
                ApiClient.getApiService().fetchFirstPage(params)
            }.await()
            val hotVideo = async {
                ApiClient.getApiService().fetchFifthPage(params)
            }.await()
            val hotAvatar = async {
                ApiClient.getApiService().fetchThirdPage(params)
            }.await()
            val hotEmoticon = async {
                ApiClient.getApiService().fetchFourthPage(params)
            }.await()

            // Views and adapter data may only be touched on the main thread, so results are
            // applied in a Main child of the scope.
            launch(Dispatchers.Main) {
                loadResult(gussLike, dailySelected, hotVideo, hotAvatar, hotEmoticon)
                // Also called after the lazy first load, when no refresh is in progress.
                binding.smartRefresh.finishRefresh()

                if (isMFirst) {
                    isMFirst = false
                    binding.rvDiscover.run {
                        layoutManager = LinearLayoutManager(context)
                        adapter = mDiscoverTabAdapter
                        // The transparent 8 dp divider acts purely as spacing between sections.
                        addItemDecoration(
                            HorizontalDividerItemDecoration.Builder(context)
                                .color("#00000000".toColor())
                                .size(DensityUtils.dp2px(8))
                                .build()
                        )
                    }
                } else {
                    // Not needed on the first load, because setting the adapter already binds the
                    // current data.
                    mDiscoverTabAdapter.notifyDataSetChanged()
                }
            }
            } } catch (e: Exception) {
                launch(Dispatchers.Main) { binding.smartRefresh.finishRefresh(false) }
            }
        }
    }

    /**
     * Each section is replaced only when its response code is "200" and its records are non-empty.
     * Otherwise the section keeps its previous content, which before the first success is the
     * empty placeholder. For example, if hotVideo returns "200" with zero records, HOT_VIDEO keeps
     * its old list while the other sections update. If data is not a
     * FreewallpaperDiscoverTabModel, the cast throws, and loadData's catch handles it.
     */
    private fun loadResult(
        gussLike: BaseResponse<*>, dailySelected: BaseResponse<*>,
        hotVideo: BaseResponse<*>, hotAvatar: BaseResponse<*>,
        hotEmoticon: BaseResponse<*>
    ) {
        //猜你喜欢
        if (gussLike.code == "200" && (gussLike.data as FreewallpaperDiscoverTabModel).records.isNotEmpty()) {
            // Matches by type, so exactly one entry of the fixed list is updated.
            data.forEach { item ->
                if (item.type == FreewallpaperDiscoverTabType.GUESS_LIKE) {
                    // A section filled with records has showAd set to false.
                    item.showAd = false
                    // Clearing before addAll replaces the old records instead of appending to
                    // them.
                    item.data.clear()
                    item.data.addAll((gussLike.data as FreewallpaperDiscoverTabModel).records)
                }
            }
        }

        //每日甄选
        if (dailySelected.code == "200" && (dailySelected.data as FreewallpaperDiscoverTabModel).records.isNotEmpty()) {
            data.forEach { item ->
                if (item.type == FreewallpaperDiscoverTabType.DAILY_SELECTED) {
                    item.showAd = false
                    item.data.clear()
                    item.data.addAll((dailySelected.data as FreewallpaperDiscoverTabModel).records)
                }
            }
        }

        //热门视频
        if (hotVideo.code == "200" && (hotVideo.data as FreewallpaperDiscoverTabModel).records.isNotEmpty()) {
            data.forEach { item ->
                if (item.type == FreewallpaperDiscoverTabType.HOT_VIDEO) {
                    item.showAd = false
                    item.data.clear()
                    item.data.addAll((hotVideo.data as FreewallpaperDiscoverTabModel).records)
                }
            }
        }

        //热门头像
        if (hotAvatar.code == "200" && (hotAvatar.data as FreewallpaperDiscoverTabModel).records.isNotEmpty()) {
            data.forEach { item ->
                if (item.type == FreewallpaperDiscoverTabType.HOT_AVATAR) {
                    item.showAd = false
                    item.data.clear()
                    item.data.addAll((hotAvatar.data as FreewallpaperDiscoverTabModel).records)
                }
            }
        }

        //热门表情
        if (hotEmoticon.code == "200" && (hotEmoticon.data as FreewallpaperDiscoverTabModel).records.isNotEmpty()) {
            data.forEach { item ->
                if (item.type == FreewallpaperDiscoverTabType.HOT_EMOTICON) {
                    item.showAd = false
                    item.data.clear()
                    item.data.addAll((hotEmoticon.data as FreewallpaperDiscoverTabModel).records)
                }
            }
        }
    }

    fun openGuessLike() {
        // Fetches a fresh record list each call instead of reusing the shown section; if data is
        // not a FreewallpaperDiscoverTabModel, nothing is opened.
        launch(Dispatchers.IO) {
            val params = hashMapOf<String, Any>()
            // Uses the same endpoint and empty parameters as the guess-like section in loadData.
            val gussLike = async {
                ApiClient.getApiService().fetchSecondPage(params)
            }.await()

            val model = gussLike.data as? FreewallpaperDiscoverTabModel ?: return@launch
            // Builds a standalone bean that is not added to data, so the list on screen is not
            // affected.
            val item =  FreewallpaperDiscoverTabBean(
                FreewallpaperDiscoverTabType.GUESS_LIKE,
                model.records
            )
            GuessLikeActivity.start(requireContext(), item)
        }
    }

}
