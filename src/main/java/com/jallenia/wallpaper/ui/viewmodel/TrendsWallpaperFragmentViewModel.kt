package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.data.repository.WallpaperRepository
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.util.ClassifyUtils

/** The live (video) wallpaper classes as tiles (ClassifyUtils' name and bundled picture); a tap searches videos of the name. */
class TrendsWallpaperFragmentViewModel : BaseViewModel<WallpaperRepository>() {
    val wallpaperLiveData = MutableLiveData<List<BaseWallpaperModel>>()

    fun loadData() {
        // Does nothing once the lists are filled. toList copies the list handed to observers.
        ClassifyUtils.initData()
        wallpaperLiveData.value = ClassifyUtils.dynamicWallpapers.toList()
    }
}
