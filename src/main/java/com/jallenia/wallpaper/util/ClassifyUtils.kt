/*
 * Builds the two class lists once per process. initData returns early when the static list already
 * has items, so the first caller fills both lists and later callers reuse them. Each pair maps a
 * class name to a bundled mipmap picture, and the live tiles are also marked isVideo. The lists
 * are public mutable ArrayLists shared by all callers, so the view models publish copies made with
 * toList.
 */
package com.jallenia.wallpaper.util

import com.csxh.themewallpaper.R
import com.jallenia.wallpaper.model.BaseWallpaperModel

/**
 * The classify screen's data: the static and the live wallpaper classes as tiles (name and bundled
 * picture). MainActivity fills them at start; the class pages fill them if they come first.
 */
object ClassifyUtils {
    /**
     * Doubles as the filled flag of initData. Clearing it without also clearing dynamicWallpapers
     * would make the next initData append a second set of live classes.
     */
    val staticWallpapers = ArrayList<BaseWallpaperModel>()
    val dynamicWallpapers = ArrayList<BaseWallpaperModel>()

    fun initData() {
        // Only staticWallpapers is checked, so both lists must be filled together in this one
        // call.
        if (staticWallpapers.isNotEmpty()) return
        staticWallpapers += listOf(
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
        // Seven live classes follow the nineteen static ones. The names partly overlap, but each
        // list has its own pictures.
        dynamicWallpapers += listOf(
            "动漫" to R.mipmap.wallpaper_comic, "风景" to R.mipmap.wallpaper_scenery,
            "明星" to R.mipmap.wallpaper_star, "影视" to R.mipmap.wallpaper_movies,
            "宠物" to R.mipmap.wallpaper_pet, "汽车" to R.mipmap.wallpaper_automobile,
            "其他" to R.mipmap.wallpaper_other
        ).map { (name, image) -> BaseWallpaperModel("", name = name, classifyImage = image, isVideo = true) }
    }
}
