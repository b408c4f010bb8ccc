package com.jallenia.base.data.net

/**
 * Outcome of one request: the payload of a "200" answer, or the message of a failure.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * code is kept as text, as BaseResponse gives it.
     */
    data class Failure(val code: String, val msg: String) : Result<Nothing>()
}
