package com.jallenia.sign_utils.bean

/**
 * One marquee entry; Glide loads icon by resource id.
 */
data class RedPacketMarqueeModel(val icon:Int,val name:String,val time:String)
