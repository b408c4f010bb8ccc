/*
 * Loads the class list of the avatar or emoji pager on each loadTabs call and publishes it through
 * tabs, turning every class record into a tab model of its name and its id as a string.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.data.repository.WallpaperRepository
import com.jallenia.wallpaper.model.BaseWallpaperListModel
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.net.checkResult
import com.jallenia.wallpaper.net.onSuccess
import com.jallenia.wallpaper.net.request
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import kotlinx.coroutines.launch

/** The class tabs of the emoji or avatar pager. */
class CommonTabViewPageActivityViewModel : BaseViewModel<WallpaperRepository>() {
    /**
     * Assigned only inside the onSuccess block, with a whole new list each time.
     */
    val tabs = MutableLiveData<List<BaseWallpaperListModel>>()

    fun loadTabs(type: CommonTabVPEnum) {
        viewModelScope.launch {
            request {
                // Only TOUXIANG asks for avatar classes; every other enum value asks for emoji
                // classes, both with an empty parameter map.
                if (type == CommonTabVPEnum.TOUXIANG) ApiClient.getApiService().getAvatarClassList(hashMapOf())
                else ApiClient.getApiService().getEmotClassList(hashMapOf())
            }.onSuccess { result ->
                tabs.value = result.records.map { BaseWallpaperListModel(it.name, it.id.toString()) }
            }.checkResult()
        }
    }
}
