/*
 * Holds the state for a wallpaper category screen and fills LiveData streams from a static
 * category list and from paged network requests. Each loader launches a coroutine in
 * viewModelScope, sends a request through ApiClient, and publishes to its own LiveData only in the
 * onSuccess branch. The grouped and per-class loaders keep page counters between calls, so a fresh
 * load (isLoad false) must come before any load-more call. The grouped loader also keeps every
 * record fetched so far and rebuilds the whole mixed list on each page.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.ComplimentHotPictureRecord
import com.jallenia.wallpaper.model.ComplimentTouxiangRecord
import com.jallenia.wallpaper.model.GroupLiveRecord
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.jallenia.wallpaper.config.AppConfig
import unnamed.GroupLiveWallpaperMultiItem
import com.jallenia.wallpaper.data.repository.WallpaperRepository
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request

class ClassifyLiveWallpaperViewModel() : BaseViewModel<WallpaperRepository>(), KoinComponent {
    private val api: AppConfig by inject()
    val categories = MutableLiveData<MutableList<BaseWallpaperModel>>()
    val hotPictures = MutableLiveData<MutableList<ComplimentHotPictureRecord>>()
    private val pictureLiveData = MutableLiveData<Any>()
    /**
     * Sets how many type-1 items come before each extra type-2 item in the grouped list.
     */
    private var spanCount = 2
    private var pageSize = 6
    /**
     * Next page to request for the per-class list; it starts at 1 and goes up by one only after a
     * successful response.
     */
    var pageNo = 1
    private var items = mutableListOf<Any>()

    val complimentLiveData = MutableLiveData<MutableList<ComplimentTouxiangRecord>>()
    var groupPage = 1
    /**
     * Gathers grouped records across pages so the mixed list can be rebuilt from the start each
     * time.
     */
    private var groupRecords = mutableListOf<GroupLiveRecord>()
    val groupLiveData = MutableLiveData<MutableList<GroupLiveWallpaperMultiItem>>()
    private var wallpaperModels = mutableListOf<BaseWallpaperModel>()
    fun loadCategories() {
        viewModelScope.launch {
            val wallpaperModels = mutableListOf<BaseWallpaperModel>()
            // Built locally and in place, with no request, so categories gets its value as soon as
            // the coroutine runs.
            wallpaperModels.add(BaseWallpaperModel("", name = "风景", classifyImage = R.mipmap.wallpaper_static_scenery))
            wallpaperModels.add(BaseWallpaperModel("", name = "动漫", classifyImage = R.mipmap.wallpaper_static_comic))
            wallpaperModels.add(BaseWallpaperModel("", name = "游戏", classifyImage = R.mipmap.wallpaper_static_game))
            wallpaperModels.add(BaseWallpaperModel("", name = "明星", classifyImage = R.mipmap.wallpaper_static_star))
            wallpaperModels.add(BaseWallpaperModel("", name = "情侣", classifyImage = R.mipmap.wallpaper_static_lovers))
            wallpaperModels.add(BaseWallpaperModel("", name = "宠物", classifyImage = R.mipmap.wallpaper_static_pet))
            wallpaperModels.add(
                BaseWallpaperModel(
                    "",
                    name = "汽车体育",
                    classifyImage = R.mipmap.wallpaper_static_automobile
                )
            )
            wallpaperModels.add(BaseWallpaperModel("", name = "生活", classifyImage = R.mipmap.wallpaper_static_life))
            categories.value = wallpaperModels
        }
    }
    //按分组加载动态壁纸
    fun loadGroupWallpapers(isLoad: Boolean) {
        viewModelScope.launch {
            request {
                ApiClient.getApiService().getGroupWallpapers(hashMapOf<String, String>().apply {
                    // A fresh load sets groupPage back to 1 while building the parameters, so page
                    // 1 is sent and the counter matches it; load-more sends the current counter.
                    put("pageNo", if (isLoad) groupPage.toString() else (1).toString().also { groupPage = 1 })
                    put("classId", "1")
                    put("childNum", "3")
                })
            }.onSuccess {
                // Stepping the page only on success means a failed load-more asks for the same
                // page again next time.
                groupPage += 1
                if (!isLoad) {
                    groupRecords.clear()
                    groupRecords.addAll(it.records)
                } else {
                    groupRecords.addAll(it.records)
                }
                // 创建一个列表来存储交错排列的数据
                val mixedItems = mutableListOf<GroupLiveWallpaperMultiItem>()
                // 遍历记录，每满 spanCount 条后额外插入一条类型为 2 的条目
                for ((index, record) in groupRecords.withIndex()) {
                    mixedItems.add(GroupLiveWallpaperMultiItem(record, 1))
                    // With spanCount 2 and records A, B, C, the output is A(1), B(1), B(2), C(1),
                    // so every second record is repeated as type 2.
                    if ((index + 1) % spanCount == 0) {
                        mixedItems.add(GroupLiveWallpaperMultiItem(record, 2))
                    }
                }
                // 更新您的 UI 状态
                groupLiveData.value = mixedItems
            }.checkResult()
        }

    }
    //加载热门图片
    fun loadHotPictures() {
        viewModelScope.launch {
            request {
                ApiClient.getApiService().getHotPictures(hashMapOf<String, String>().apply {
                    put("childNum", "2")
                    put("appClient", api.getAppClient())
                    put("classId", "108")
                })
            }.onSuccess {
                // A new list is built from the response records and sent to hotPictures, with no
                // paging or accumulation.
                val items = mutableListOf<ComplimentHotPictureRecord>()
                items.addAll(it.records)
                hotPictures.value = items
            }.checkResult()
        }
    }

    //按分类分页加载壁纸
    fun loadClassWallpapers(isLoad:Boolean,classId:Int) {
        viewModelScope.launch {
            request {
                ApiClient.getApiService().getClassWallpapers(hashMapOf<String, String>().apply {
                    // 非加载更多时页码重置为 1，再将页码转换为字符串放入 HashMap
                    put("pageNo", if (isLoad) pageNo.toString() else (1).toString().also { pageNo = 1 })
                    put("appClient", api.getAppClient())
                    put("classId", classId.toString())
                    put("pageSize", "20")
                })
            }.onSuccess {
                // Steps up after success, so after a fresh load the next load-more asks for page
                // 2.
                pageNo += 1

                // 创建一个新的列表
                val updatedHistoryList = mutableListOf<ComplimentTouxiangRecord>()

                updatedHistoryList.addAll(it.records)

                // 将新列表发送给 LiveData
                complimentLiveData.value = updatedHistoryList
            }.checkResult()
        }
    }
}
