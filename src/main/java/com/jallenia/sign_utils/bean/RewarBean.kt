package com.jallenia.sign_utils.bean

/**
 * Immutable data class carrying three Double award figures.
 */
data class RewarBean(
    val atAwardSize: Double,
    val atAwardCount: Double,
    val atAwardDiffer: Double
)
