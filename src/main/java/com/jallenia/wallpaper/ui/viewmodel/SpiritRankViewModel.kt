/*
 * Holds the screen state for a ranked list of wallpaper models. initMainData fills two fixed item
 * lists, and loadRank fetches one page of records for a class, turns them into models and
 * publishes them on wallpaperItems. Each list is replaced whole on every load and is never
 * appended to.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.AdBean
import com.jallenia.base.data.bean.MainMultiItemData
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.BaseWallpaperModel
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import com.jallenia.wallpaper.data.repository.WallpaperRepository

class SpiritRankViewModel : BaseViewModel<WallpaperRepository>() {



    val mainItems: MutableLiveData<ArrayList<MainMultiItemData>> = MutableLiveData()
    /**
     * 主页混合数据
     */
    val mixedItems = MutableLiveData<ArrayList<Any>>()

    /**
     * 精灵模型
     */
    val wallpaperItems = MutableLiveData<ArrayList<BaseWallpaperModel>>()

    /**
     * 主页混合数据
     */
    fun initMainData () {
        // Built from fixed values only, with no request made, so calling it again just republishes
        // the same contents.
        mainItems.value = arrayListOf(MainMultiItemData(1),
            MainMultiItemData(2))
        // The list is typed Any so that a MainMultiItemData and an AdBean can sit side by side in
        // it.
        mixedItems.value = arrayListOf(MainMultiItemData(1),
            AdBean())
    }

    fun loadInitialData() = initMainData()

    /**
     * 请求精灵模型
     * @param id String
     */
    fun loadRank(id :String, pageNo: Int, pageSize: Int = 30) {
        viewModelScope.launch {
           var data =  request {
                val params = HashMap<String, String>()
                params["classId"] = id
                params["pageNo"] = pageNo.toString()
                params["pageSize"] = pageSize.toString()
                // pageNo and pageSize are sent as strings, and pageSize is 30 when the caller
                // leaves it out.
                ApiClient.getApiService().getBeautifulHotHead(params)
            }
           var parse =  data.onSuccess {
                val items = ArrayList<BaseWallpaperModel>()
                // Each record yields one model: its id is turned into a string, and every model
                // gets the same classifyImage resource whatever its class.
                it.records.forEach { it2 ->
                    items.add(
                        BaseWallpaperModel(
                            url = it2.urls,
                            name = it2.name,
                            classifyImage = R.mipmap.wallpaper_static_beauty,
                            id = it2.id.toString()
                        )
                    )
                }
                // viewModelScope launches on the main dispatcher, where LiveData.value may be set
                // directly.
                wallpaperItems.value = items
            }
            parse.checkResult()
        }
    }




}
