/*
 * Holds the serializable settings for the traffic record calendar and its explanation page: colors
 * and backgrounds for short and surplus days, page titles, a date pattern, a layout, a status bar
 * flag and an ad type. Being Serializable lets it travel as an Intent extra.
 */
package com.ralterix.android.tools.calendar

import com.ralterix.android.tools.common.ext.toColor
import java.io.Serializable

/**
 * 流量记录日历配置
 */
class TrafficCalendarConfig : Serializable {

    /**
     * 流量不足文字颜色
     */
    var greaterTextColor = "#D60E0E".toColor()

    /**
     * 流量不足背景
     */
    var greaterBgResId: Int = R.drawable.bg_traffic_record_greater


    /**
     * 流量有余文字颜色
     */
    var lessTextColor = "#00A0B2".toColor()

    /**
     * 流量有余背景
     */
    var lessBgResId: Int = R.drawable.bg_traffic_record_less

    /**
     * TrafficClassroomActivity reads these titles, one for each page type.
     */
    var classroomTitleException:String="联网异常"
    var classroomTitleConversion:String="流量换算"
    var classroomTitleProblem:String="常见问题"

    var timePattern:String ="M月d日"

    //流量页面
    var classroomLayoutResId:Int = R.layout.activity_traffic_classroom

    var classroomStatusBarDarkFont = false
    var classroomAdType:Int=1
}
