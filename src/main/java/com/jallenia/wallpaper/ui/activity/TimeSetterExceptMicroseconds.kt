/*
 * Copies converted time strings into the activity's text fields by argument position, leaving one
 * field untouched; being a Function9, it fits any nine-String function slot returning Unit.
 */
package com.jallenia.wallpaper.ui.activity

import kotlin.jvm.functions.Function9

// Fills every time field except the microseconds one.
internal class TimeSetterExceptMicroseconds(private val activity: UnitConvertActivity) : Function9<String, String, String, String, String, String, String, String, String, Unit> {
    /**
     * Slots map in order to the second, minute, hour, day, week, year, millisecond, microsecond
     * and picosecond fields.
     */
    override fun invoke(
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String,
        sixth: String,
        seventh: String,
        eighth: String,
        ninth: String
    ) {
        activity.binding.secondText.setText(first)
        activity.binding.minuteText.setText(second)
        activity.binding.hourText.setText(third)
        activity.binding.dayText.setText(fourth)
        activity.binding.weekText.setText(fifth)
        activity.binding.yearText.setText(sixth)
        activity.binding.millisecondText.setText(seventh)
        // The eighth argument is never read, so microsecondText keeps whatever text it already
        // had.
        activity.binding.picosecondText.setText(ninth)
    }
}
