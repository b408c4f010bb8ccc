package com.ralterix.android.tools.calendar

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.ralterix.android.tools.common.ext.getSp
import com.ralterix.android.tools.common.ext.toColor

/**
 * Cell drawing for the month view; the selection state is drawn inside onDrawText rather than in
 * onDrawSelected.
 */
class TrafficCalendarItemView(context: Context) : MonthView(context) {

    /**
     * 绘制选中的日子，返回true 则绘制onDrawScheme
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @return true 则绘制onDrawScheme
     */
    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        // Returning true lets the selected day fall through to onDrawText with isSelected set,
        // where its background and text are drawn.
        return true
    }

    /**
     * 绘制标记的事物，这里不绘制
     *
     * @param canvas   canvas
     * @param calendar 标记的日历
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {

    }

    /**
     * 绘制日期的背景和文字
     *
     * @param canvas     画布
     * @param calendar   日历
     * @param x          日历的x坐标
     * @param y          日历的y坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否是选中的日期
     */
    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // The overridden signature allows nulls; with nothing to draw on or no date, the cell
        // stays blank.
        if(canvas==null||calendar==null){
            return
        }
        val cx = x
        val cy = y

        var text=calendar.day.toString()

        // The shared month paint is overwritten on every call, so size and colour must be set
        // before each drawText.
        mCurMonthTextPaint.textSize =getSp(12)

        mCurMonthTextPaint.color =

            if (isSelected){
                "#FFFFFF".toColor()
            }else{
                // Days from the neighbouring months shown in this grid get a lighter colour to
                // stand apart from the current month.
                if(calendar.isCurrentMonth){
                    "#333333".toColor()
                }else{
                    "#86AFFF".toColor()
                }
            }

        // The background picks the same three states as the text colour: selected, current month,
        // other month.
        var typeResId=if (isSelected){
            R.drawable.bg_traffic_calendar_item_select
        }else{
            if(calendar.isCurrentMonth){
                R.drawable.bg_traffic_calendar_item_normal
            }else{
                R.drawable.bg_traffic_calendar_item_other
            }
        }

        // The bitmap is decoded again for every cell on every draw.
        val bitmap = BitmapFactory.decodeResource(context.resources,typeResId)

        //绘制背景
        canvas.drawBitmap(
            bitmap,
            cx + (mItemWidth - bitmap.width )/ 2.33f ,
            cy + (mItemHeight - bitmap.height ) / 2f ,
            Paint(),

        )

        //绘制文字
        canvas.drawText(
            text,
            cx+mTextBaseLine,
            cy+mTextBaseLine,
            mCurMonthTextPaint)
    }


}
