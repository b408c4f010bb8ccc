/*
 * Shows a screen with a horizontal row of category titles above a pull-to-refresh wallpaper list.
 * At start-up it fetches the categories off the main thread, selects the first one and requests
 * page 1 of that category's wallpapers. Tapping a title, pulling down or scrolling to the end
 * sends the same request again with a new classId or pageNo. getData takes both values from the
 * shared fields categoryId and pageNo, so each caller sets them before calling it. Tapping a
 * wallpaper opens a preview built from every item currently held by the list adapter.
 */
package com.jallenia.wallpaper.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.databinding.ActivityFriendCircleBinding
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.BeautifulHotHeadModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.adapter.DayTitleAdapter
import com.jallenia.wallpaper.ui.adapter.DayTitleBean
import com.jallenia.wallpaper.ui.adapter.DayWallpaperAdapter
import com.jallenia.wallpaper.ui.fragment.SpaceItemVideoDecoration
import com.jallenia.wallpaper.util.CommonUtil
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import unnamed.ServiceLocator
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.config.AppConfig
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.koin.core.component.inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FriendCircleActivity :
    BaseActivity<BaseViewModel<*>, ActivityFriendCircleBinding>(),
    OnRefreshListener,KoinComponent,
    OnLoadMoreListener{
    private val service: AppConfig by inject()

    private val titleAdapter:DayTitleAdapter = DayTitleAdapter()

    /**
     * Scratch list that is rebuilt from each successful page response. It is cleared before
     * filling, so it holds only the latest page's records when handed to the adapter.
     */
    private var wallpapers: MutableList<BaseWallpaperModel> = mutableListOf()

    private lateinit var mRecommendAdWallAdapter: DayWallpaperAdapter

    /**
     * Stays 0 until categories load. If the category list comes back empty, getData is still
     * called and requests classId 0.
     */
    var categoryId:Int = 0

    /**
     * Page index that starts at 1. Refresh and category clicks reset it to 1, and load-more
     * increments it before requesting.
     */
    private var pageNo: Int = 1

    /**
     * Null until the user first pulls to refresh or load more. Until then, the
     * finishRefresh/finishLoadMore safe calls for the initial request do nothing.
     */
    var refreshLayout: RefreshLayout? = null


    override fun getLayoutId(): Int = R.layout.activity_friend_circle

    override fun initDataObserver() {}
    /**
     * Categories must load first because getData needs categoryId from them, and loadCategories
     * itself triggers the first page request.
     */
    override fun initData() {
        loadCategories()
        ServiceLocator.onActivityInit(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        mDataBinding.refreshLayout.setEnableRefresh(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)

        /** 标题切换列表*/
        mDataBinding.mainTitleList.apply {
            layoutManager = LinearLayoutManager(this@FriendCircleActivity, RecyclerView.HORIZONTAL, false)
            adapter = titleAdapter
        }
        mDataBinding.mainTitleList.addItemDecoration(SpaceItemVideoDecoration())

        /** 返回*/
        mDataBinding.closeImage.setOnClickListener { view->
            onBackClick(view)
        }

        /** 内容列表*/
        mRecommendAdWallAdapter = DayWallpaperAdapter(this@FriendCircleActivity)
        mDataBinding.recommendList.apply {
            mRecommendAdWallAdapter.attachRecyclerView(this)
        }
        // Builds the preview list from the whole adapter data, not just the tapped item. It passes
        // the tapped position i so the preview can start there.
        mRecommendAdWallAdapter.setListener { bean: BaseWallpaperModel, i: Int ->
            val data = mRecommendAdWallAdapter.data
            if (data.isNotEmpty()) {
                val sAb = data[0]
                // Only the first item's id is checked. An empty id there is treated as data still
                // loading, and the preview is not opened.
                if (TextUtils.isEmpty(sAb.id)) {
                    ToastUtils.showLong("网络请求中~")
                    //没有ID
                    return@setListener
                }
                val previewImageModelList: MutableList<PreviewImageModel> = ArrayList()
                for (previewImageModel in data) {
                    // Each id string is parsed with toInt, so every id must be numeric text.
                    previewImageModelList.add(PreviewImageModel(previewImageModel.id.toInt(), previewImageModel.type,previewImageModel.url))
                }
                CommonUtil.toImageViewPreviewActivity(
                    this@FriendCircleActivity,
                    ArrayList(previewImageModelList),
                    true,
                    i,
                    2,
                    false
                )
            }
        }

        /** 标签点击*/
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            onCategoryClick(adapter, view, position)
        }
    }

    /** 获取标签*/
    private fun loadCategories() {
        launch(Dispatchers.IO) {
            runCatching {
                val paramMap = HashMap<String, String>()
                paramMap.put("appClient", service.appClient)
                paramMap.put("classId", "64")
                ApiClient.getApiService().getBeautifulCategories(paramMap)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    // The response code is compared as a string. Any other value falls through to
                    // the server message or, if that is empty, to a toast showing the code.
                    if (it.code == "200") {

                        var dayTitleDataList: MutableList<DayTitleBean> = mutableListOf()
                        val data = it.data.records
                        for (sBean in data) {
                            dayTitleDataList.add(DayTitleBean( sBean.id, sBean.name))
                        }
                        titleAdapter.setList(dayTitleDataList)
                        // Without this guard, indexing data[0] on an empty category list would
                        // throw. With an empty list, categoryId simply keeps its previous value.
                        if (dayTitleDataList.isNotEmpty()) {
                            //默认第一个分类
                            categoryId = titleAdapter.data[0].id
                        }
                        getData(false)
                    } else if (!TextUtils.isEmpty(it.msg)) {
                        ToastUtils.showLong(it.msg)
                    } else {
                        ToastUtils.showLong("请求服务失败！${it.code}")
                    }
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    ToastUtils.showLong("网络请求失败！")
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCategoryClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Updates the selection and redraws the whole title list, so the highlighted tab follows
        // the tap.
        titleAdapter.setSelectedPosition(position)
        titleAdapter.notifyDataSetChanged()
        categoryId = titleAdapter.data[position].id
        // Resets paging: for example, after two load-mores pageNo is 3, and tapping a new tab
        // requests page 1 of that category.
        pageNo = 1
        getData(false)
    }

    private fun getData(isLoadMore:Boolean) {
        launch(Dispatchers.IO) {
            // Exceptions are caught by runCatching here. As in loadCategories, a failed
            // request shows a toast.
            runCatching {
                val paramMap = HashMap<String, String>()
                paramMap.put("classId",categoryId.toString())
                paramMap.put("pageNo", pageNo.toString())
                ApiClient.getApiService().getBeautifulHotHead(paramMap)
            }.onSuccess {
                refreshLayout?.finishRefresh()
                refreshLayout?.finishLoadMore()
                // The finish calls run before the code check, so the refresh indicators stop
                // whether or not the server reports success.
                if (it.code == "200") {
                    launch(Dispatchers.Main) {
                        val model = it.data as BeautifulHotHeadModel
                        // An empty page leaves the adapter untouched, so the list keeps showing
                        // what it already had, and pageNo is not rolled back.
                        if(model.records.isNotEmpty()){
                            wallpapers.clear()
                            for (record in model.records) {

                                // Each record maps to a wallpaper model with its numeric id
                                // converted to String, type 2 and a fixed classify image resource.
                                wallpapers.add(BaseWallpaperModel(url = record.urls, name = record.name, id = record.id.toString(),
                                    type = 2, collectNum = record.collectNum, classifyImage = R.mipmap.wallpaper_static_beauty))
                            }
                            mRecommendAdWallAdapter.setData(wallpapers,isLoadMore)
                        }
                    }
                } else if (!TextUtils.isEmpty(it.msg)) {
                    ToastUtils.showLong(it.msg)
                } else {
                    ToastUtils.showLong("网络请求失败~")
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    ToastUtils.showLong("网络请求失败！")
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request so getData reads the next page number; for example, 1
        // becomes 2 on the first load-more.
        pageNo++
        getData(true)
        this.refreshLayout = refreshLayout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        getData(false)
        this.refreshLayout = refreshLayout
    }


}
