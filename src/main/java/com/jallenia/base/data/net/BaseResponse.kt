package com.jallenia.base.data.net

/**
 * The app server's answer: code "200" means success, msg explains any other code, data is the payload.
 */
data class BaseResponse<T>(val code: String, val msg: String?, val data: T)
