/*
 * Pairs a BaseWallpaperModel with the itemType that a multi-type list adapter uses to pick its
 * layout.
 */
package com.jallenia.wallpaper.model

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class HeadAndEmojiMultiItem(
    var baseWallpaperModel: BaseWallpaperModel,
    override val itemType: Int
) : MultiItemEntity {

}
