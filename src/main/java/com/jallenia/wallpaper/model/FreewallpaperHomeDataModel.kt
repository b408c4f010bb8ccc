/*
 * Wraps the home feed's FreewallpaperHomeDataBean entries in one mutable list.
 */
package com.jallenia.wallpaper.model

data class FreewallpaperHomeDataModel(val records:ArrayList<FreewallpaperHomeDataBean>)
