package com.jallenia.wallpaper.bean

/** Posted when MainActivity shows the tab at [position]. */
data class RefreshAdInfoEvent(val position: Int)
