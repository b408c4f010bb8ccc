package com.jallenia.wallpaper.model

/** A class (category) of the server: id and name. */
data class MRecord(val id: Int = 0, val name: String = "")
