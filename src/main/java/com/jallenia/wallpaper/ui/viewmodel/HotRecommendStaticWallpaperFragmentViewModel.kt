/*
 * Fetches the first 30 newest static wallpapers on each refreshData and publishes them, replacing
 * the earlier list. No page state is kept, so every refresh asks for page 1 again.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.data.repository.WallpaperRepository
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import kotlinx.coroutines.launch

/** The newest static wallpapers, one page, replaced on each refresh. */
class HotRecommendStaticWallpaperFragmentViewModel : BaseViewModel<WallpaperRepository>() {
    val wallpapers = MutableLiveData<List<BaseWallpaperModel>>()

    fun refreshData() {
        viewModelScope.launch {
            request {
                ApiClient.getApiService().getNewWallpapers(hashMapOf("pageNo" to "1", "pageSize" to "30"))
            }.onSuccess { result ->
                wallpapers.value = result.records.map {
                    // The literal 2 goes in the same position where the class pages pass
                    // type.type, so every row here carries that one value.
                    BaseWallpaperModel(it.url, it.id.toString(), it.name, 2, collectNum = it.collectNum)
                }
            }.checkResult()
        }
    }
}
