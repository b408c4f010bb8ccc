package com.jallenia.wallpaper.model

/** A picture of a "beautify" class; type 2 image, 3 avatar, 5 emoji. */
data class BeautifulHotHeadRecord(
    val id: Int = 0,
    val classId: Int = 0,
    val name: String = "",
    val urls: String = "",
    val type: Int = 0,
    val collectNum: Int = 0
)

data class BeautifulHotClassRecord(val id: Int = 0, val name: String = "", val url: String = "")

/**
 * Built without arguments, each instance gets its own new empty list.
 */
data class BeautifulHotClassModel(val beautifulHotClassRecords: ArrayList<BeautifulHotClassRecord> = ArrayList())
