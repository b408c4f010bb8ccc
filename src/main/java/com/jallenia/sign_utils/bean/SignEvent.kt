package com.jallenia.sign_utils.bean

/**
 * 签到事件
 */
data class SignEvent(val type:Int)
