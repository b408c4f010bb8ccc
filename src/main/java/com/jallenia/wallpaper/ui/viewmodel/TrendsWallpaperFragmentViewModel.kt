package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.data.repository.WallpaperRepository
import com.jallenia.wallpaper.model.BaseWallpaperModel

/** The live (video) wallpaper classes as tiles (name and bundled picture); a tap searches videos of the name. */
class TrendsWallpaperFragmentViewModel : BaseViewModel<WallpaperRepository>() {
    val wallpaperLiveData = MutableLiveData<List<BaseWallpaperModel>>()

    fun loadData() {
        wallpaperLiveData.value = listOf(
            "动漫" to R.mipmap.wallpaper_comic, "风景" to R.mipmap.wallpaper_scenery,
            "明星" to R.mipmap.wallpaper_star, "影视" to R.mipmap.wallpaper_movies,
            "宠物" to R.mipmap.wallpaper_pet, "汽车" to R.mipmap.wallpaper_automobile,
            "其他" to R.mipmap.wallpaper_other
        ).map { (name, image) -> BaseWallpaperModel("", name = name, classifyImage = image, isVideo = true) }
    }
}
