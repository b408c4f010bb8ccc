package com.jallenia.wallpaper.model

/**
 * One item a list shows: picture url (the cover for a video), id, name, type (1 video, 2 image,
 * 3 group, 4 avatar, 5 emoji), videoUrl, collectNum; classifyImage is a drawable shown for a class.
 */
data class BaseWallpaperModel(
    val url: String = "",
    val id: String = "",
    val name: String = "",
    val type: Int = 0,
    val videoUrl: String = "",
    val collectNum: Int = 0,
    val classifyImage: Int = 0,
    val isVideo: Boolean = false
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts again at 0.
     */
    var position = 0

    /** A class tile: [title] with bundled picture [resId], [classId] as its id; [isDynamic] marks a live class. */
    constructor(url: String, title: String, resId: Int, classId: String, isDynamic: Boolean = false) :
        this(url, classId, title, classifyImage = resId, isVideo = isDynamic)
}
