package com.jallenia.wallpaper.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.data.repository.WallpaperRepository
import com.jallenia.wallpaper.model.BaseWallpaperModel

/** The static wallpaper classes as tiles (name and bundled picture); a tap searches the name. */
class StaticWallpaperFragmentViewModel : BaseViewModel<WallpaperRepository>() {
    val wallpapers = MutableLiveData<List<BaseWallpaperModel>>()

    fun loadData() {
        wallpapers.value = listOf(
            "动漫" to R.mipmap.wallpaper_static_comic, "可爱" to R.mipmap.wallpaper_static_lovely,
            "美女" to R.mipmap.wallpaper_static_beauty, "游戏" to R.mipmap.wallpaper_static_game,
            "风景" to R.mipmap.wallpaper_static_scenery, "明星" to R.mipmap.wallpaper_static_star,
            "电影" to R.mipmap.wallpaper_static_movies, "情侣" to R.mipmap.wallpaper_static_lovers,
            "潮图" to R.mipmap.wallpaper_static_tidachart, "古风" to R.mipmap.wallpaper_static_gufeng,
            "汽车体育" to R.mipmap.wallpaper_static_automobile, "宠物" to R.mipmap.wallpaper_static_pet,
            "其他" to R.mipmap.wallpaper_static_other, "logo" to R.mipmap.wallpaper_static_logo,
            "非主流" to R.mipmap.wallpaper_static_fashionstyle, "搞笑" to R.mipmap.wallpaper_static_funny,
            "节日" to R.mipmap.wallpaper_static_festivel, "生活" to R.mipmap.wallpaper_static_life,
            "植物" to R.mipmap.wallpaper_static_plants
        ).map { (name, image) -> BaseWallpaperModel("", name = name, classifyImage = image) }
    }
}
