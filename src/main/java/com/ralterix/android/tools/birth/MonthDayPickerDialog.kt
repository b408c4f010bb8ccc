package com.ralterix.android.tools.birth

import android.app.AlertDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.GregorianCalendar

/** Picks a birthday's month and day (29 February included) and hands them to the pick listener. */
class MonthDayPickerDialog(context: Context) {

    interface OnPickListener {
        fun onPicker(m: Int, d: Int)
    }

    private var listener: OnPickListener? = null
    /**
     * The month runs 1 to 12 and goes to the listener as is, not zero-based like Calendar.
     */
    private val month = NumberPicker(context).apply { minValue = 1; maxValue = 12 }
    private val day = NumberPicker(context).apply { minValue = 1; maxValue = 31 }
    private val dialog = AlertDialog.Builder(context)
        .setTitle("选择生日")
        .setView(LinearLayout(context).apply { addView(month); addView(day) })
        .setPositiveButton("确定") { _, _ -> listener?.onPicker(month.value, day.value) }
        .setNegativeButton("取消", null)
        .create()

    init {
        // A leap year's month lengths, so that every birthday can be chosen.
        month.setOnValueChangedListener { _, _, m ->
            day.maxValue = GregorianCalendar(2000, m - 1, 1).getActualMaximum(GregorianCalendar.DAY_OF_MONTH)
        }
    }

    fun setPickListener(listener: OnPickListener) {
        this.listener = listener
    }

    fun showDialog() {
        dialog.show()
    }
}
