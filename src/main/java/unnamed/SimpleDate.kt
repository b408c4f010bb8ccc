package unnamed

import java.util.Calendar

/** A calendar day; [month] counts from 1. */
data class SimpleDate(val year: Int, val month: Int, val day: Int) {

    /** The day [days] days later (earlier when negative). */
    fun plusDays(days: Int): SimpleDate {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, day)
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return SimpleDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    companion object {
        fun create(year: Int, month: Int, day: Int) = SimpleDate(year, month, day)
    }
}
