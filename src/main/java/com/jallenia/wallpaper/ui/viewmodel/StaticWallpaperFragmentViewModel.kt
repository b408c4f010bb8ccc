package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.data.repository.WallpaperRepository
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.util.ClassifyUtils

/** The static wallpaper classes as tiles (ClassifyUtils' name and bundled picture); a tap searches the name. */
class StaticWallpaperFragmentViewModel : BaseViewModel<WallpaperRepository>() {
    val wallpapers = MutableLiveData<List<BaseWallpaperModel>>()

    fun loadData() {
        // Does nothing once the lists are filled. toList copies them, so later changes do not
        // reach the LiveData.
        ClassifyUtils.initData()
        wallpapers.value = ClassifyUtils.staticWallpapers.toList()
    }
}
