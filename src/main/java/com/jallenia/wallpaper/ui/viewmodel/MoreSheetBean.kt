/*
 * Pairs an icon, a name and a SheetType for one sheet entry.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.annotation.Keep
import unnamed.SheetType

@Keep
data class MoreSheetBean(
    val icon: Int,
    val name: String,
    val type: SheetType
)
