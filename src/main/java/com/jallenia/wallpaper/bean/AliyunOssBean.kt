package com.jallenia.wallpaper.bean

/** Upload credentials from common/getPutObjectSts; cname is where uploaded files are served. */
data class AliyunOssBean(
    val accessKeyId: String = "",
    val accessKeySecret: String = "",
    val securityToken: String = "",
    val endpoint: String = "",
    val cname: String = ""
)
