/*
 * Loads one page of a wallpaper category from the API and publishes it as a list of VideoItemBean
 * through the videos LiveData. Both loaders build the same classId, pageNo and pageSize string
 * map, pass the call through request, then map the records in the onSuccess block and chain
 * checkResult. They differ only in the endpoint they call and in how records become items. Each
 * successful load replaces the whole list rather than appending to it.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.bean.VideoItemBean
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import com.jallenia.wallpaper.data.repository.WallpaperRepository

class SpiritClassifyWallpaperViewModel : BaseViewModel<WallpaperRepository>() {
    /**
     * Holds only the latest loaded page; a paging screen must keep earlier pages itself.
     */
    val videos = MutableLiveData<List<VideoItemBean>>()

    /**
     * Yields exactly one item per record, using the record's single urls value as coverUrl and
     * leaving name empty.
     */
    fun loadHotHeadPage(classId: Int, pageNo: Int, pageSize: Int = 30) {
        viewModelScope.launch {
            val r = request {
                val params = hashMapOf(
                    "classId" to classId.toString(),
                    "pageNo" to pageNo.toString(),
                    "pageSize" to pageSize.toString()
                )
                ApiClient.getApiService().getBeautifulHotHead(params)
            }
            r.onSuccess { list ->
                val out = list.records.map { record ->
                    VideoItemBean(
                        videoClassId = record.classId,
                        id = record.id,
                        name = "",
                        coverUrl = record.urls,
                        collectNum = record.collectNum.toString()
                    )
                }
                // viewModelScope runs on the main dispatcher, so setting value directly here is
                // allowed.
                videos.value = out
            }.checkResult()
        }
    }

    /**
     * Flattens records into one item per URL, so the list can be longer than pageSize. For
     * example, records with 3 and 2 URLs give 5 items, and items from the same record share one
     * id. A record with an empty urlList adds nothing.
     */
    fun loadWallpaperPage(classId: Int, pageNo: Int, pageSize: Int = 30) {
        viewModelScope.launch {
            val r = request {
                val params = hashMapOf(
                    "classId" to classId.toString(),
                    "pageNo" to pageNo.toString(),
                    "pageSize" to pageSize.toString()
                )
                ApiClient.getApiService().getThemeWallpaperList(params)
            }
            r.onSuccess { list ->
                // One item per image URL of every record
                val out = mutableListOf<VideoItemBean>()
                for (record in list.records) {
                    for (url in record.urlList) {
                        out.add(
                            VideoItemBean(
                                videoClassId = record.classId,
                                id = record.id,
                                name = "",
                                coverUrl = url,
                                collectNum = record.collectNum.toString()
                            )
                        )
                    }
                }
                videos.value = out
            }.checkResult()
        }
    }
}
