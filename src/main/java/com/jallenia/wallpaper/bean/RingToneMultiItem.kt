/*
 * Wraps a nullable ringtone with its multi-type list view type, plus a mutable shown flag.
 */
package com.jallenia.wallpaper.bean

import androidx.annotation.Keep

import com.jallenia.wallpaper.ui.viewmodel.RingtoneBean

import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class RingToneMultiItem (
    val ringtoneBean: RingtoneBean?,
    override val itemType: Int,
    var isShow: Boolean = false,
):MultiItemEntity
