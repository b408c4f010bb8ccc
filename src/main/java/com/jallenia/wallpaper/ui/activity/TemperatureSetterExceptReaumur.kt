/*
 * Copies converted temperature strings into the activity's text fields by argument position,
 * leaving one field untouched; it fits any five-String function slot returning Unit.
 */
package com.jallenia.wallpaper.ui.activity

import kotlin.jvm.functions.Function5

// Fills every temperature field except the Reaumur one.
internal class TemperatureSetterExceptReaumur(private val activity: UnitConvertActivity) : Function5<String, String, String, String, String, Unit> {
    /**
     * Slots map to celsius, fahrenheit, kelvin, rankine, reaumur; the fifth is never read, so
     * reaumurText keeps its text.
     */
    override fun invoke(first: String, second: String, third: String, fourth: String, fifth: String) {
        activity.binding.celsiusText.setText(first)
        activity.binding.kelvinText.setText(third)
        activity.binding.fahrenheitText.setText(second)
        activity.binding.rankineText.setText(fourth)
    }
}
