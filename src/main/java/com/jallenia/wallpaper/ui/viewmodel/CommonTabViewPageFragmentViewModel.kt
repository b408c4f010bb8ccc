/*
 * Pages through the pictures of one avatar or emoji class. refreshData asks for page 1 and
 * loadMore asks for the stored pageNo. The success handler both advances pageNo and either
 * replaces or extends the list in wallpapers. Pages hold 20 items, and classId, page and size all
 * go to the server as strings.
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
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import kotlinx.coroutines.launch

/**
 * The pictures of one avatar or emoji class, page by page: [wallpapers] holds every page loaded
 * since the last refresh. The page number advances only when a page arrives.
 */
class CommonTabViewPageFragmentViewModel : BaseViewModel<WallpaperRepository>() {
    val wallpapers = MutableLiveData<List<BaseWallpaperModel>>()
    /**
     * The next page for loadMore. It starts at 1, so a loadMore before any refresh fetches page 1,
     * and that result replaces the list.
     */
    private var pageNo = 1

    fun refreshData(type: CommonTabVPEnum, classId: Int) = load(type, classId, 1)

    fun loadMore(type: CommonTabVPEnum, classId: Int) = load(type, classId, pageNo)

    private fun load(type: CommonTabVPEnum, classId: Int, page: Int) {
        viewModelScope.launch {
            val params = hashMapOf("classId" to classId.toString(), "pageNo" to page.toString(), "pageSize" to "20")
            request {
                if (type == CommonTabVPEnum.TOUXIANG) ApiClient.getApiService().getAvatarList(params)
                else ApiClient.getApiService().getEmotList(params)
            }.onSuccess { result ->
                pageNo = page + 1
                // Page 1 drops what was loaded, so a refresh after three pages leaves just the new
                // 20 rows. Any later page appends: after page 2 arrives the list holds 40 rows and
                // pageNo is 3.
                val loaded = if (page == 1) emptyList() else wallpapers.value.orEmpty()
                wallpapers.value = loaded + result.records.map {
                    // The enum's type value goes in each model's type position, so avatar and
                    // emoji pictures stay distinguishable downstream.
                    BaseWallpaperModel(it.url, it.id.toString(), it.name, type.type, collectNum = it.collectNum)
                }
            }.checkResult()
        }
    }
}
