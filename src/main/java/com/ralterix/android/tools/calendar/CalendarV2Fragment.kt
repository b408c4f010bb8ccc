/*
 * Shows a month calendar whose title tracks the displayed month, and marks holiday days fetched
 * through the view model. newInstance can store a layout override that getLayoutId reads back.
 * loadData requests the year's holidays and observes the holiday LiveData. Each entry's start day
 * and day count are expanded into single days and handed to the calendar as schemes. The observer
 * uses calendarView, so initView must have run before holidays arrive.
 */
package com.ralterix.android.tools.calendar

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.ralterix.android.tools.base.BaseFragment
import java.util.HashMap
import unnamed.SimpleDate

class CalendarV2Fragment : BaseFragment<CalendarFragmentViewModel>() {
    private lateinit var calendarView: CalendarView
    private lateinit var dateTxt: TextView
    /**
     * Builds a library Calendar carrying only a date and a scheme label, which the calendar view
     * shows as a marker.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, holiday:String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = holiday
        return calendar
    }
    companion object {
        @JvmStatic
        fun newInstance(@LayoutRes layoutResID: Int? = null): CalendarV2Fragment {
            val fragment = CalendarV2Fragment()
            val args = Bundle()
            // With a null argument no key is stored, so getLayoutId falls back to the default
            // layout.
            layoutResID?.let {
                args.putInt("layoutResID", it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A missing key returns the default through getInt, and null arguments fall back through the
     * elvis.
     */
    override fun getLayoutId(): Int {
        return arguments?.getInt("layoutResID", R.layout.fragment_calendar_v2)
            ?: R.layout.fragment_calendar_v2
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        calendarView = requireView().findViewById(R.id.must_calendar_view)
        dateTxt = requireView().findViewById(R.id.must_calendar_title_tv)
        dateTxt.text = "${calendarView.selectedCalendar.year}年${calendarView.selectedCalendar.month}月"
        calendarView.setOnMonthChangeListener { year, month ->
            dateTxt.text = "${year}年${month}月"
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getYearHoliday()
        val liveData = mViewModel.getHolidaysLive()
        liveData.observe(this) {
            val dateMap = HashMap<String, Calendar>()
            it?.forEach {
                val strSplit = it.startDay.split("-")
                // startDay must read year-month-day; toInt throws on a non-numeric part and
                // indexing fails with fewer than three parts.
                val startDay = SimpleDate.create(strSplit[0].toInt(),strSplit[1].toInt(),strSplit[2].toInt())
                // The key is the string form of an equal Calendar, so overlapping holidays
                // overwrite one entry instead of duplicating it.
                dateMap["${getSchemeCalendar(strSplit[0].toInt(),strSplit[1].toInt(),strSplit[2].toInt(),"假")}"] =
                    getSchemeCalendar(strSplit[0].toInt(),strSplit[1].toInt(),strSplit[2].toInt(),"假")
                // Mark every further day of a holiday lasting more than one day
                if (it.dayCount.toInt()>1){
                    // With dayCount 3, this adds start plus 1 and start plus 2, so three days are
                    // marked in all.
                    for (day in 1 until it.dayCount.toInt()){
                        val date = startDay.plusDays(day)
                        dateMap["${getSchemeCalendar(date.year, date.month,date.day,"假")}"] =
                            getSchemeCalendar(date.year, date.month,date.day,"假")
                    }
                }
            }
            // Each emission replaces the marked days with the whole new map.
            calendarView.setSchemeDate(dateMap)
        }
    }
}
