/*
 * Asks the tools' server for the current year's holidays and exposes them read-only through
 * getHolidaysLive. The year is read from the device clock when getYearHoliday runs.
 */
package com.ralterix.android.tools.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.network.model.Holiday
import kotlinx.coroutines.launch
import java.util.Calendar

/** This year's holidays from the tools' server, for the calendar to mark. */
class CalendarFragmentViewModel : BaseViewModel<Any>() {
    private val holidays = MutableLiveData<List<Holiday>?>()

    fun getHolidaysLive(): LiveData<List<Holiday>?> = holidays

    fun getYearHoliday() {
        viewModelScope.launch {
            // runCatching holds any failure of the call, so on failure holidays keeps its previous
            // value and observers hear nothing.
            runCatching {
                apiLib.getYearHoliday(hashMapOf("year" to Calendar.getInstance().get(Calendar.YEAR).toString()))
            }.onSuccess {
                holidays.value = it.data
            }
        }
    }
}
