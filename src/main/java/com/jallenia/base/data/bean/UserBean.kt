package com.jallenia.base.data.bean

/** The signed-in user (tourist or bound); valid 0 means banned. */
data class UserBean(
    val id: Int = 0,
    val token: String = "",
    val valid: Int = 0,
    var nickname: String = "",
    var headimgurl: String = "",
    var descr: String = ""
)
