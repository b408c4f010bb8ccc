/*
 * Loads wallpaper pages for a class and serves fixed category tabs for two wallpaper types, static
 * and dynamic. loadTitles publishes a hard-coded tab list chosen by type. loadWallpapers requests
 * one page, maps each record into a VideoItemBean according to the same type string, and publishes
 * the page on wallpaperItems. Only the type strings "静态壁纸" and "动态壁纸" lead to content, and any
 * other value yields empty lists. wallpaperJob is the only state kept between calls, and a new
 * wallpaper load cancels the one before it.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritMainTitleBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import com.jallenia.wallpaper.data.repository.WallpaperRepository

class SpiritWallpaperViewModel : BaseViewModel<WallpaperRepository>() {

    /**
     * 精灵模型
     */
    val wallpaperItems = MutableLiveData<ArrayList<VideoItemBean>>()

    /**
     * Tabs for the current type, each pairing a classId with a title; loadTitles replaces the list
     * whole.
     */
    val titleItems = MutableLiveData<ArrayList<SpiritMainTitleBean>>()

    /** The wallpaper request in flight: a new one cancels it, so a late page of another class never arrives. */
    private var wallpaperJob: Job? = null


    /**
     * 请求精灵模型
     * @param classId Int
     */
    fun loadWallpapers(classId: Int, pageNo: Int, pageSize: Int = 30, type: String) {
        wallpaperJob?.cancel()
        // The new Job is stored at once so the next call can cancel it; a finished Job stays
        // stored, and cancelling it does nothing.
        wallpaperJob = viewModelScope.launch {
            var data =  request {
                val params = HashMap<String, String>()
                params["classId"] = classId.toString()
                params["pageNo"] = pageNo.toString()
                params["pageSize"] = pageSize.toString()
                // type is not sent with the request; it only steers the mapping below.
                ApiClient.getApiService().getWallpaperList(params)
            }
            var parse =  data.onSuccess {
                val items = ArrayList<VideoItemBean>()
                // A record is skipped when type matches neither branch, so an unknown type gives
                // an empty page.
                it.records.forEach { it2 ->
                    when(type){
                        "静态壁纸" -> {
                            // For static wallpapers the record's urls becomes the cover, and name
                            // and videoUrl are left empty.
                            items.add(VideoItemBean(
                                videoClassId = it2.classId,
                                id = it2.id,
                                name = "",
                                coverUrl = it2.urls,
                                videoUrl = "",
                                collectNum = it2.collectNum.toString()
                            ))
                        }

                        "动态壁纸" -> {
                            // For dynamic wallpapers urls is the video itself, and the cover comes
                            // from videoCoverImageUrl, falling back to an empty string when that
                            // is null.
                            items.add(VideoItemBean(
                                videoClassId = it2.classId,
                                id = it2.id,
                                name = it2.name,
                                coverUrl =it2.videoCoverImageUrl ?: "",
                                videoUrl =it2.urls,
                                collectNum = it2.collectNum.toString())
                            )
                        }
                    }

                }
                // The page replaces the list whole; it is not added to earlier pages.
                wallpaperItems.value = items
            }
            parse.checkResult()
        }
    }

    /** The screen names the type its [keyword]. */
    fun loadWallpapers(classId: Int, pageNo: Int, keyword: String) = loadWallpapers(classId, pageNo, type = keyword)

    fun loadTitles(type: String) {
        var titleData = arrayListOf<SpiritMainTitleBean>()
        // The same title carries a different id in each type, for example "精选" is classId 19 for
        // static and 26 for dynamic, so a tab is identified by its classId, not its title.
        when(type){
            "静态壁纸" -> {
                titleData = arrayListOf(

                    SpiritMainTitleBean(
                        classId = 19,
                        classTitle = "精选"
                    ),
                    SpiritMainTitleBean(
                        classId = 21,
                        classTitle = "风景"
                    ),
                    SpiritMainTitleBean(
                        classId = 15,
                        classTitle = "二次元"
                    ),
                    SpiritMainTitleBean(
                        classId = 17,
                        classTitle = "游戏"
                    )
                )
            }

            "动态壁纸" -> {
                titleData = arrayListOf(
                    SpiritMainTitleBean(
                        classId = 26,
                        classTitle = "精选"
                    ),
                    SpiritMainTitleBean(
                        classId = 22,
                        classTitle = "二次元"
                    ),
                    SpiritMainTitleBean(
                        classId = 24,
                        classTitle = "游戏"
                    ),
                    SpiritMainTitleBean(
                        classId = 23,
                        classTitle = "影视"
                    )
                )
            }
        }
        // An unrecognised type leaves titleData as the empty list created above, and that empty
        // list is still published.
        titleItems.value = titleData
    }



}
