package com.jallenia.wallpaper.model

/** A row of the home list: its data and the row type (MainAdapter's TYPE_*) it is shown as. */
data class Mutable(val data: Any, val fromType: Int)

/** A section title of the home list; showMore shows its "more" link. */
data class TitleBean(val title: String, val showMore: Boolean = false)
