/*
 * Loads live wallpaper videos from the API into LiveData for the UI: the newest videos, the video
 * classes, and a paged video list for one class. onRefresh and loadMore both go through getData,
 * which keeps the next page number in currentPage and cancels any list request still running
 * before it starts another. Each successful page is merged into listLiveData, and
 * multiItemLiveData is then rebuilt from the whole list with ad entries mixed in. The newest and
 * class loads run on their own and need no set order.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.bean.VideoBean
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.bean.VideoTypeBean
import com.jallenia.wallpaper.model.LiveWallpaperMultilItem
import com.jallenia.wallpaper.model.NewestVideoModel
import com.jallenia.wallpaper.model.Records
import com.jallenia.wallpaper.model.VideoNewestListModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.data.repository.WallpaperRepository
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request

class LiveWallpaperViewModel : BaseViewModel<WallpaperRepository>() {

    val newestLiveData = MutableLiveData<MutableList<NewestVideoModel>>()
    val typeLiveData = MutableLiveData<MutableList<Records>>()
    val listLiveData = MutableLiveData<MutableList<VideoItemBean>>()
    val multiItemLiveData = MutableLiveData<MutableList<LiveWallpaperMultilItem>>()

    private var adInterval = 6
    private val pageSize = 21
    /**
     * The next page to request. It goes up only after a successful response, so a failed load asks
     * for the same page again.
     */
    private var currentPage = 1

    /** The list request in flight: a new one cancels it, so a late page of another class never arrives. */
    private var listJob: Job? = null

    /**
     * A page of 1 replaces the list, and any other page is appended to it.
     */
    private fun getData(page: Int, classId: Int) {
        listJob?.cancel()
        listJob = viewModelScope.launch {
            request {
                ApiClient.getApiService().getVideoList(
                    hashMapOf(
                        "classId" to classId.toString(),
                        "pageNo" to page.toString(),
                        "pageSize" to pageSize.toString()
                    )
                )
            }.onSuccess { videoBean: VideoBean ->
                currentPage += 1
                val data = videoBean.records
                if(page == 1) {
                    listLiveData.value = data
                } else {
                    // The pages are appended to the same list instance that the LiveData already
                    // holds, so it is set again to notify observers. If no list was ever set, the
                    // page is dropped.
                    val current = listLiveData.value
                    current?.addAll(data)
                    if (current != null) {
                        listLiveData.value = current
                    }
                }

                // Every adInterval-th item is followed by an ad entry (type 2)
                val itemList = mutableListOf<LiveWallpaperMultilItem>()
                // With adInterval 6, a 21-item page gets ads after indices 5, 11 and 17, which
                // gives 24 entries. Each ad entry reuses the item it follows.
                listLiveData.value?.forEachIndexed { index, item ->
                    itemList.add(LiveWallpaperMultilItem(item, 1))
                    if ((index + 1) % adInterval == 0)
                        itemList.add(LiveWallpaperMultilItem(item, 2))
                }
                multiItemLiveData.value = itemList
            }.checkResult()
        }
    }

     fun loadNewestVideos() {
        viewModelScope.launch {
            request {
                ApiClient.getApiService().getNewVideos(hashMapOf())
            }.onSuccess { result: VideoNewestListModel ->
                val list = mutableListOf<NewestVideoModel>()

                // Null records are skipped before the first 10 are taken, so fewer than 10 appear
                // only when the response has fewer non-null records.
                result.records.filterNotNull().take(10).forEach {
                    // Only the text after the last underscore is kept, so "a_b_c" becomes "c".
                    val name = if (it.name.contains("_"))
                        it.name.split("_").let { res -> res[res.size - 1] }
                    else it.name
                    list.add(NewestVideoModel(it.id, it.coverUrl, it.videoUrl, name, it.collectNum))
                }
                newestLiveData.value = list
            }.checkResult()
        }
    }

      fun loadTypes() {
            viewModelScope.launch {
                request {
                    ApiClient.getApiService().getVideoClassList(hashMapOf())
                }.onSuccess { result: VideoTypeBean ->
                    val list = mutableListOf<Records>()
                    result.records.forEach {
                        // The class id fills both id arguments, and the last argument is left
                        // empty.
                        list.add(Records(it.id, it.name, it.url, it.id, ""))
                    }
                    typeLiveData.value = list
                }.checkResult()
        }
    }

    /**
     * This requests currentPage, which is already one past the last page that loaded.
     */
    fun loadMore(classId: Int) {
        getData(currentPage, classId)
    }

    /**
     * Starting again from page 1 makes the response replace the list instead of extending it.
     */
    fun onRefresh(classId: Int) {
        currentPage = 1
        getData(currentPage, classId)
    }


}
