package com.jallenia.sign_utils.bean

/**
 * 领取奖励记录数据模型
 */
data class RewardHistoryModel(
    val rewardType:Int,// 奖励类型图标资源
    val rewardFrom:String, // 领取来源
    val rewardWhen:String, // 领取时间
    var rewardMoney:Double, // 领取额度
)
