package com.jallenia.sign_utils.utli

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
            return nowString()
        }
    }

    /** [millis] written in [pattern], e.g. "HH:mm:ss". */
    fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(millis)

    /** The current date and time, as "yyyy-MM-dd HH:mm". */
    fun nowString(): String = format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm")

    /** Whole days from [first] to [now] (both in milliseconds). */
    fun daysBetween(now: Long, first: Long): Int = ((now - first) / 86_400_000L).toInt()
}
