/*
 * Loads the copywriting list for one class id, sending only that id with no page parameters, and
 * publishes it: loadList starts a coroutine in viewModelScope, wraps the API call in request, and
 * hands the outcome to listLiveData.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.model.CopyWritingList
import kotlinx.coroutines.launch
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import com.jallenia.wallpaper.data.repository.WallpaperRepository

class CopyTxtListViewModel: BaseViewModel<WallpaperRepository>() {

    val listLiveData = MutableLiveData<CopyWritingList>()

    fun loadList(classId: Int) {
        viewModelScope.launch {
            val result = request {
                ApiClient.getApiService().getCopyWritingList(
                    hashMapOf(
                        "classId" to classId.toString()
                    )
                )
            }
            // listLiveData is set only on success, and with the whole response object rather than
            // its records; the result then goes on to checkResult.
            result.onSuccess {
                    listLiveData.value = it
                }.checkResult()
        }
    }
}
