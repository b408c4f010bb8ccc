package com.jallenia.wallpaper.model

/** A picture of an image group: the group's id and the picture's URL. */
data class GroupsWallpaperModel(val id: Int, val url: String)
