package com.jallenia.base.data.bean

/** The signed-in user: valid 0 for a tourist, else a bound (WeChat) user (UserManagement.getUserStatus 1 / 2). */
data class UserBean(
    val id: Int = 0,
    val token: String = "",
    val valid: Int = 0,
    var nickname: String = "",
    var headimgurl: String = "",
    var descr: String = ""
)
