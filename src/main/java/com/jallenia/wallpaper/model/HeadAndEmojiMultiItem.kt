package com.jallenia.wallpaper.model

import androidx.annotation.Keep
import unnamed.yC

/**
 * baseWallpaperModel is a var and can be replaced in place, while itemType is fixed at
 * construction.
 */
@Keep
data class HeadAndEmojiMultiItem(
    var baseWallpaperModel: BaseWallpaperModel,
    override val itemType: Int
) : yC {

}
