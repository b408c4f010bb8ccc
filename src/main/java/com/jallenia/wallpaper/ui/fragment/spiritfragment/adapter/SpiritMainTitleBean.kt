package com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter

import androidx.annotation.Keep

/**
 * Keep stops R8/ProGuard from stripping or renaming this class.
 */
@Keep
data class SpiritMainTitleBean(
    val id:Int,
    val title:String,
    val idType:String=""
) {
    /** A class tab: the class id and its title. */
    constructor(classId: Int, classTitle: String) : this(classId, classTitle, "")
}
