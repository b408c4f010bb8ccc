/*
 * Pages through the copywriting list of a class and loads the class list, exposing each through
 * LiveData. onRefresh resets pageNo to 1 and loadMore keeps it; both first set loadingLiveData to
 * mark which kind of load it is, then go through loadPage. loadPage cancels any earlier page
 * request and advances pageNo only after a successful response. listLiveData carries the records
 * of the latest page alone, not a running list of every page so far.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.CopyWriting
import com.jallenia.wallpaper.model.CopyWritingClassList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import com.jallenia.wallpaper.data.repository.WallpaperRepository

class CopyTxtViewModel: BaseViewModel<WallpaperRepository>() {
    val classLiveData = MutableLiveData<CopyWritingClassList>()
    val listLiveData = MutableLiveData<List<CopyWriting>>()
    // true when a further page is requested, false on refresh
    val loadingLiveData = MutableLiveData<Boolean>()

    private val pageSize = 10
    /**
     * Next page to ask for: 1 after onRefresh, then one higher per successful page, so after pages
     * 1 and 2 succeed it holds 3.
     */
    private var pageNo = 1

    fun loadMore(classId: Int) {
        loadingLiveData.value = true
        loadPage(classId, pageNo)
    }

    fun onRefresh(classId: Int) {
        pageNo = 1
        loadingLiveData.value = false
        loadPage(classId, pageNo)
    }

    /** The list request in flight: a new one cancels it, so a late page of another class never arrives. */
    private var pageJob: Job? = null

    fun loadPage(classId: Int, page: Int) {
        pageJob?.cancel()
        pageJob = viewModelScope.launch {
            val result = request {
                ApiClient.getApiService().getCopyWritingList(
                    hashMapOf(
                        "pageNo" to page.toString(),
                        "pageSize" to pageSize.toString(),
                        "classId" to classId.toString()
                    )
                )
            }
            result.onSuccess {
                    // Because the increment waits for success, a failed or cancelled page is
                    // requested again on the next loadMore.
                    pageNo++
                    listLiveData.value = it.records.toList()
                }.checkResult()
        }
    }

    fun loadClasses() {
        viewModelScope.launch {
            val result = request {
                ApiClient.getApiService().getCopyWritingClasses(
                    hashMapOf()
                )
            }
            result.onSuccess {
                    classLiveData.value = it
                }.checkResult()
        }
    }
}
