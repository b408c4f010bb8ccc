/*
 * Carries one ringtone entry: text fields, a ring-back support flag, an untyped data payload, and
 * a mutable isSelect flag, the only field changeable after construction.
 */
package com.jallenia.wallpaper.ui.viewmodel

import androidx.annotation.Keep

@Keep
data class RingtoneBean(
    val id: String,
    val url: String,
    val iconUrl: String,
    val musicName: String,  // 音乐名
    val singer: String,             // 歌手
    val duration: String,       // 时长
    val playCount: String,      // 播放次数
    val desc: String,
    val isCrbt: Boolean,        //是否支持彩铃
    val data: Any,
    var isSelect: Boolean       //是否被选择

)
