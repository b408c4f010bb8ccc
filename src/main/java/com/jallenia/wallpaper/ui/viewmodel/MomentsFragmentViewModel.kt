/*
 * Fetches a paged list of moments from the API and publishes the accumulated list through
 * LiveData. A load of page 1 replaces the published list, and any other page is appended to it.
 * Every successful load advances the shared pageNo counter, which both refresh and
 * reloadCurrentPage read.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.MomentsBeanRecord
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import com.jallenia.wallpaper.data.repository.WallpaperRepository

class MomentsFragmentViewModel : BaseViewModel<WallpaperRepository>() {

    private val momentsLiveData = MutableLiveData<MutableList<MomentsBeanRecord>>()

    private var pageNo = 1
    private val pageSize = 10

    fun getMomentsLiveData(): MutableLiveData<MutableList<MomentsBeanRecord>> = momentsLiveData

    /**
     * The pages argument alone decides which page is requested and whether the result replaces or
     * extends the list; pageNo is only incremented here.
     */
    fun loadMoments(pages: Int) {
        viewModelScope.launch {
            val result = request {
                val params = HashMap<String, String>()
                params["pageNo"] = pages.toString()
                params["pageSize"] = pageSize.toString()
                ApiClient.getApiService().fetchMoments(params)
            }
            // pageNo grows by one on each success whatever page was requested, so after refresh
            // loads page 1 it holds 2.
            val data = result.onSuccess { momentsBean ->
                pageNo++
                if (pages == 1){
                    momentsLiveData.value = momentsBean.records.toMutableList()
                }else{
                    // Appends to the current list in place, then re-publishes it
                    val value = momentsLiveData.value
                    value?.addAll(momentsBean.records)
                    // If no list has been published yet, the appended records are not published at
                    // all.
                    if (value != null) {
                        momentsLiveData.value = value
                    }
                }

            }
            data.checkResult()
        }
    }

    /**
     * Requests the page number held in pageNo, which after a successful load is one past the page
     * just fetched.
     */
    fun reloadCurrentPage(){
        loadMoments(pageNo)
    }

    fun refresh() {
        pageNo = 1
        loadMoments(pageNo)
    }

}
