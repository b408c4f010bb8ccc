package com.jallenia.wallpaper.bean

import androidx.annotation.Keep

import com.jallenia.wallpaper.ui.viewmodel.RingtoneBean

import unnamed.ItemTypeEntity

/**
 * Keep preserves the class and member names when code shrinking runs.
 */
@Keep
data class RingToneMultiItem (
    val ringtoneBean: RingtoneBean?,
    override val itemType: Int,
    var isShow: Boolean = false,
):ItemTypeEntity
