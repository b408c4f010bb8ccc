/*
 * Fetches the newest live wallpapers with an empty parameter map on each refreshData and publishes
 * them as NewestVideoModel rows, replacing the previous list every time.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.data.repository.WallpaperRepository
import com.jallenia.wallpaper.model.NewestVideoModel
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import kotlinx.coroutines.launch

/** The newest live wallpapers (videos), replaced on each refresh. */
class HotRecommendTrendsWallpaperFragmentViewModel : BaseViewModel<WallpaperRepository>() {
    val wallpapers = MutableLiveData<List<NewestVideoModel>>()

    fun refreshData() {
        viewModelScope.launch {
            request {
                ApiClient.getApiService().getNewVideos(hashMapOf())
            }.onSuccess { result ->
                wallpapers.value = result.records.map {
                    // Each row keeps the record's numeric id as it is, unlike the string ids of
                    // the static lists, and carries both the cover URL and the video URL.
                    NewestVideoModel(it.id, it.coverUrl, it.videoUrl, it.name, it.collectNum)
                }
            }.checkResult()
        }
    }
}
