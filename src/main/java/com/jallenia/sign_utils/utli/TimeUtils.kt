package com.jallenia.sign_utils.utli

import unnamed.DateHelper
import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {
    fun getCurDateString(packageName: String): String {
        // 获取当前日期时间组合
        if (packageName == "com.csxc.mobilewallpaper"){
            // 定义日期格式
            val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            // 组合结果
            return dateFormat.format(System.currentTimeMillis()) + "获得"
        }else{
            return DateHelper.nowString()
        }
    }
}
