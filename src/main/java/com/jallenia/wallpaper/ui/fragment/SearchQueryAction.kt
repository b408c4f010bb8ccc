/*
 * Wraps a click on a wallpaper into a deferred action that opens search with that item's name and
 * video flag.
 */
package com.jallenia.wallpaper.ui.fragment

import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.util.CommonUtil

internal class SearchQueryAction(
    private val fragment: StaticWallpaperFragment,
    private val list: List<BaseWallpaperModel>,
    private val position: Int
) : () -> Unit {
    
    /**
     * Indexes the captured list when it runs, not when it is built.
     */
    override fun invoke() {
        val context = fragment.requireContext()
        CommonUtil.toSearchActivityWithQueryText(
            context,
            list[position].name,
            list[position].isVideo
        )
    }
}
