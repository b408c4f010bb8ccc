/*
 * Shows a ranked wallpaper screen with a three-tab title grid, a top banner and a wallpaper grid,
 * plus a search button and an ad slot. lazyLoadData loads tab type 1, and tapping a title loads
 * that title's id. loadRankData fetches on the IO dispatcher, then on the main thread replaces
 * wallpapers and calls updateList. updateList fills the banner once and gives the grid every
 * wallpaper but the first. Grid and banner taps each build a PreviewImageModel list and open the
 * preview through CommonUtil. rankListAdapter is lateinit and is set in initView, so initView must
 * run before any load reaches updateList.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.adapter.MyBannerImageAdapter
import com.jallenia.wallpaper.databinding.FragmentDayRankBinding
import com.jallenia.wallpaper.decoration.GridAverageSpaceItemDecoration
import com.jallenia.wallpaper.model.BannerModel
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.adapter.DayTitleAdapter
import com.jallenia.wallpaper.ui.adapter.DayTitleBean
import com.jallenia.wallpaper.ui.adapter.DayWallpaperAdapter
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import android.text.TextUtils
import com.jallenia.wallpaper.config.AppConfig
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.util.DensityUtils
import com.ralterix.android.tools.common.clickDelay

/**
 * KoinComponent is what lets the get() call in viewModelHolder resolve AppConfig from Koin.
 */
class DayRankFragment : BaseLazyFragment<BaseViewModel<*>, FragmentDayRankBinding>(),KoinComponent{

    companion object {
        /**
         * Puts the tab type in the arguments bundle under "TYPE_KEY", so it survives the fragment
         * being recreated.
         */
        fun newInstance(type: Int): DayRankFragment {
            val fragment = DayRankFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE_KEY", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolved from Koin on first use under a lock; each request reads its appClient.
     */
    private val viewModelHolder: AppConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    private lateinit var rankListAdapter: DayWallpaperAdapter

    private var bannerAdapter: MyBannerImageAdapter? = null

    /**
     * Holds the records of the last non-empty successful response in server order; index 0 appears
     * in the banner but not in the grid.
     */
    private var wallpapers = ArrayList<BaseWallpaperModel>()

    private val titleAdapter = DayTitleAdapter()

    /**
     * Reset to 1 whenever a title is tapped.
     */
    private var page = 1

    private val bannerList = arrayListOf<BannerModel>()

    /**
     * Runs the request on IO and delivers either a list update or a toast on the main thread.
     */
    private fun loadRankData(type: Int){
        launch(Dispatchers.IO) {
            // Each tab type maps to a fixed comma-separated classId value; any type other than 1
            // to 3 takes the else branch.
            val tempClassId = when(type){
                1 -> "115,138,157"
                2 -> "159,161,158"
                3 -> "156,155,160"
                else -> ""
            }
            // runCatching turns an exception thrown by the call into onFailure, so the coroutine
            // does not crash.
            val result = runCatching {
                val params = hashMapOf(
                    "appClient" to viewModelHolder.appClient,
                    "classId" to tempClassId
                )
                ApiClient.getApiService().getBeautifulHotHead(params)
            }
            result.onSuccess { result ->
                withContext(Dispatchers.Main) {
                    if (result.code == "200") {
                        // An empty records list leaves the previous wallpapers, banner and grid as
                        // they were.
                        if(result.data.records.isNotEmpty()){
                            wallpapers.clear()
                            result.data.records.forEach {
                                wallpapers.add(
                                    BaseWallpaperModel(
                                        it.urls,
                                        it.id.toString(),
                                        it.name,
                                        it.type,
                                        collectNum = it.collectNum
                                    )
                                )
                            }
                            updateList()
                        }
                    } else {
                        // The server message is shown when it has text; otherwise a generic
                        // failure text with the code is shown.
                        if (!TextUtils.isEmpty(result.msg))
                            ToastUtils.showLong(result.msg)
                        else
                            ToastUtils.showLong("请求服务失败！" + result.code)
                    }
                }
            }
            result.onFailure {
                withContext(Dispatchers.Main) {
                    ToastUtils.showLong("网络请求失败！")
                }
            }
        }
    }



    private fun updateList() {
        // The banner is filled only while bannerList is empty, so after the first successful load
        // a tab switch changes only the grid.
        if(bannerList.isEmpty()){
            if(wallpapers.size < 5) {
                for (wallpaper in wallpapers) {
                    bannerList.add(BannerModel(wallpaper.url,wallpaper.id,""))
                }
            }else{
               // With five or more wallpapers, the first five non-null ones are picked; fewer
               // than five all go into the banner, so the banner never holds more than five.
               wallpapers.filterNotNull().take(5).forEach { bannerList.add(BannerModel(it.url,it.id,"")) }
            }
            setupBanner()
        }
        // The grid is rebuilt from wallpapers.drop(1) on every load, and the click handler
        // rebuilds the same list, so grid positions line up with preview positions.
        rankListAdapter.setData(wallpapers.drop(1), false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_day_rank
    }

    override fun initView() {
        (requireActivity() as BaseActivity<*, *>).loadAd(
            binding.viewAd,
            "DayRankFragment"
        )

        binding.titleRv.apply {
            // Three columns, so the three titles sit in one row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = titleAdapter
            addItemDecoration(GridAverageSpaceItemDecoration(DensityUtils.dp2px(95F), 3))
        }

        // clickDelay wraps the handler that opens SearchActivity.
        binding.search.clickDelay{
            val pt = Intent(requireActivity(),
                SearchActivity::class.java)
            startActivity(pt)
        }



        val titleList = arrayListOf(
            DayTitleBean(
                3,
                "新上榜"
            ),
            DayTitleBean(
                1,
                "周榜单"
            ),
            DayTitleBean(
                2,
                "新品榜单"
            )
        )
        titleAdapter.setList(titleList)

        // Marks the tapped title as selected, redraws the title list and reloads data for that
        // title's id.
        titleAdapter.setOnItemClickListener { _, _, position ->
            titleAdapter.setSelectedPosition(position)
            titleAdapter.notifyDataSetChanged()
            page = 1
            loadRankData(titleList[position].id)
        }

        rankListAdapter = DayWallpaperAdapter(requireActivity())
        rankListAdapter.attachRecyclerView(binding.rankRv)

        // Position indexes the dropped list. With seven wallpapers, the grid shows indices 1 to 6,
        // and tapping grid position 0 previews wallpapers[1].
        rankListAdapter.setItemClickListener { _, position ->
            val list = arrayListOf<PreviewImageModel>()
            wallpapers.drop(1).forEach {
                list.add(
                    PreviewImageModel(
                        it.id.toInt(),
                        2,
                        it.url
                    )
                )
            }
            // The preview gets the whole grid list and starts at the tapped item, so the user can
            // page through the rest.
            CommonUtil.toImageViewPreviewActivity(
                requireActivity(),
                list,
                true,
                position,
                2,
                false
            )
        }
    }

    override fun lazyLoadData() {
        loadRankData(1)
    }

    /**
     * Called only from updateList while bannerList is empty, so the adapter is created once, over
     * the bannerList instance.
     */
    private fun setupBanner(){

        bannerAdapter = MyBannerImageAdapter(bannerList)

        // The lifecycle observer ties banner autoplay to this fragment's lifecycle.
        binding.banner
            .setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(requireContext()))

        binding.banner.setOnBannerListener { _, position ->
           openBannerPreview(position)
        }
    }

    /**
     * Banner positions match bannerList indices. Banner position 2 previews bannerList[2], which
     * came from wallpapers[2].
     */
    private fun openBannerPreview(position: Int) {
        val pl = arrayListOf<PreviewImageModel>()
        bannerList.forEach {
            pl.add(
                PreviewImageModel(
                it.groupId.toInt(),
                2,
                it.url
            ))
        }
        CommonUtil.toImageViewPreviewActivity(requireActivity(), pl, true, position, 2, false)
    }

    /**
     * Left empty because results reach the UI through loadRankData rather than through observed
     * view-model data.
     */
    override fun initDataObserver(){

    }
}
