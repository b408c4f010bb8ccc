package com.jallenia.wallpaper.model

/** A class tab of a class pager: its title and class id. */
data class BaseWallpaperListModel(val title: String, val classId: String)
