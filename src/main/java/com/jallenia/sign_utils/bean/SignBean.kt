package com.jallenia.sign_utils.bean

/**
 * Mutable sign record; defaults to unsigned, zero count, zero award.
 */
data class SignBean(var indexDate:Int,var date: Long, var isSign: Boolean = false,var signCount:Int=0,var awardSize:Double=0.0)
