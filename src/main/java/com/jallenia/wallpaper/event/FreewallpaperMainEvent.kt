/*
 * Immutable event whose only data is the toGuessLike flag.
 */
package com.jallenia.wallpaper.event

data class FreewallpaperMainEvent(val toGuessLike: Boolean)
