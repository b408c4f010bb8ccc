package com.jallenia.base.data.bean

/** A favourite of the user; type 1 video, 2 wallpaper, 3 group, 4 avatar. */
data class CollectBean(
    var type: Int = 0,
    val id: Int = 0,
    val name: String = "",
    val url: String = "",
    val urls: String = "",
    val videoCoverImageUrl: String? = "",
    val picList: ArrayList<CollectGroupBean> = ArrayList(),
    val picNum: Int = 0,
    val urlList: List<String> = emptyList()
)

/**
 * The favourites of one request, in records.
 */
data class CollectListBean(val records: ArrayList<CollectBean> = ArrayList())

/** One picture of a group. */
data class CollectGroupBean(val id: String = "", val name: String = "", val url: String = "")

data class CollectSize(val collectNum: Int = 0)

/**
 * Null when the answer has no isCollect, which is not the same as false.
 */
data class IsCollectBean(val isCollect: Boolean? = null)
