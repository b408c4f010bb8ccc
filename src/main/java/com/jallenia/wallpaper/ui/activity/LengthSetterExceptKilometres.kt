/*
 * Copies converted length strings into the activity's text fields by argument position, leaving
 * one field untouched; being a Function9, it fits any nine-String function slot returning Unit.
 */
package com.jallenia.wallpaper.ui.activity

import kotlin.jvm.functions.Function9

// Fills every length field except the "km" one.
internal class LengthSetterExceptKilometres(private val activity: UnitConvertActivity) : Function9<String, String, String, String, String, String, String, String, String, Unit> {
    /**
     * Argument slots map in order to mmText, mText, kmText, dmText, cmText, glText, cText, fText,
     * lText.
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
        activity.binding.mmText.setText(first)
        activity.binding.mText.setText(second)
        // The third argument is never read, so kmText keeps whatever text it already had.
        activity.binding.dmText.setText(fourth)
        activity.binding.cmText.setText(fifth)
        activity.binding.glText.setText(sixth)
        activity.binding.cText.setText(seventh)
        activity.binding.fText.setText(eighth)
        activity.binding.lText.setText(ninth)
    }
}
