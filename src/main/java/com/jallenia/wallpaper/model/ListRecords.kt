/*
 * Describes one wallpaper list entry read from JSON by Gson, with a single URL, a URL list, group
 * pictures and video fields.
 */
package com.jallenia.wallpaper.model

import com.jallenia.base.data.bean.CollectGroupBean
import com.google.gson.annotations.SerializedName as DP

/**
 * Most fields default to zero or an empty string, but urlList and picList have no default, so
 * Kotlin callers must pass them; the last four fields lack SerializedName and map by their own
 * names.
 */
data class ListRecords(
    @DP("id")
    val id:Int = 0,
    @DP("name")
    val name:String = "",
    @DP("videoCoverImageUrl")
    val videoCoverImageUrl:String? = "",
    @DP("collectNum")
    val collectNum:Int = 0,
    @DP("urls")
    val urls:String = "",
    @DP("type")
    val type:Int = 0,
    @DP("classId")
    val classId:Int = 0,
    @DP("url")
    val url:String = "",
    @DP("urlList")
    val urlList:List<String>,
    @DP("v")
    val v:String = "",
    @DP("picNum")
    val picNum:Int = 0,
    @DP("picList")
    var picList: ArrayList<CollectGroupBean>,
    val videoUrl: String = "",
    val wallpaperType: Int = 0,
    val wallpaperClassId: Int = 0,
    val groupId: Int = 0,
)
