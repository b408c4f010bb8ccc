/*
 * Holds the views of a unit-conversion screen as public final fields: a title bar, three
 * LinearLayout sections, and twenty-three TextViews split nine, five and nine among those
 * sections. The protected constructor stores each parameter under its descriptive name, then again
 * under an et-prefixed name. The fourteen TextViews in the first two sections also get a third,
 * one-letter name. Every name is final and set from the same parameter, so any two names for one
 * view always hold the same reference.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityUnitConvertBinding extends PlainBinding {
    /**
     * Twenty-three of the parameters are TextView, so the compiler cannot catch two of them
     * swapped; a subclass must pass them in exactly this order.
     */
    protected ActivityUnitConvertBinding(Object bindingComponent, View root, View titleBar,
            LinearLayout layoutLength, TextView mmText, TextView mText, TextView kmText,
            TextView dmText, TextView cmText, TextView glText, TextView cText, TextView fText,
            TextView lText, LinearLayout layoutTemperature, TextView celsiusText,
            TextView fahrenheitText, TextView kelvinText, TextView rankineText,
            TextView reaumurText, LinearLayout layoutTime, TextView secondText, TextView minuteText,
            TextView hourText, TextView dayText, TextView weekText, TextView yearText,
            TextView millisecondText, TextView microsecondText, TextView picosecondText) {
        super(bindingComponent, root);
        this.titleBar = titleBar;
        this.layoutLength = layoutLength;
        this.mmText = mmText;
        this.mText = mText;
        this.kmText = kmText;
        this.dmText = dmText;
        this.cmText = cmText;
        this.glText = glText;
        this.cText = cText;
        this.fText = fText;
        this.lText = lText;
        this.layoutTemperature = layoutTemperature;
        this.celsiusText = celsiusText;
        this.fahrenheitText = fahrenheitText;
        this.kelvinText = kelvinText;
        this.rankineText = rankineText;
        this.reaumurText = reaumurText;
        this.layoutTime = layoutTime;
        this.secondText = secondText;
        this.minuteText = minuteText;
        this.hourText = hourText;
        this.dayText = dayText;
        this.weekText = weekText;
        this.yearText = yearText;
        this.millisecondText = millisecondText;
        this.microsecondText = microsecondText;
        this.picosecondText = picosecondText;
        // There is one et alias per TextView, in parameter order. For example, mmText, mText,
        // kmText, dmText, cmText and glText become etMm, etM, etLm, etDm, etCm and etLkm.
        // Reordering parameters means rechecking these lines, because a mistake here compiles
        // silently.
        this.etMm = mmText;
        this.etM = mText;
        this.etLm = kmText;
        this.etDm = dmText;
        this.etCm = cmText;
        this.etLkm = glText;
        this.etC = cText;
        this.etF = fText;
        this.etL = lText;
        this.etSsd = celsiusText;
        this.etHsd = fahrenheitText;
        this.etKsd = kelvinText;
        this.etLsd = rankineText;
        this.etLsds = reaumurText;
        this.etTimeS = secondText;
        this.etTimeM = minuteText;
        this.etTimeH = hourText;
        this.etTimeT = dayText;
        this.etTimeZ = weekText;
        this.etTimeN = yearText;
        this.etTimeHm = millisecondText;
        this.etTimeWm = microsecondText;
        this.etTimePm = picosecondText;
        // There are only fourteen letter aliases, covering the length and temperature TextViews;
        // the nine time TextViews have no letter name. For example, dmText can be reached as
        // dmText, etDm or c.
        this.m = mmText;
        this.l = mText;
        this.i = kmText;
        this.c = dmText;
        this.b = cmText;
        this.h = glText;
        this.a = cText;
        this.d = fText;
        this.g = lText;
        this.n = celsiusText;
        this.e = fahrenheitText;
        this.f = kelvinText;
        this.j = rankineText;
        this.k = reaumurText;
    }
    /**
     * titleBar and the three section layouts have only their descriptive names.
     */
    public final View titleBar;
    public final LinearLayout layoutLength;
    public final TextView mmText;
    public final TextView mText;
    public final TextView kmText;
    public final TextView dmText;
    public final TextView cmText;
    public final TextView glText;
    public final TextView cText;
    public final TextView fText;
    public final TextView lText;
    public final LinearLayout layoutTemperature;
    public final TextView celsiusText;
    public final TextView fahrenheitText;
    public final TextView kelvinText;
    public final TextView rankineText;
    public final TextView reaumurText;
    /**
     * The nine TextViews after this layout are the only ones that lack a one-letter alias.
     */
    public final LinearLayout layoutTime;
    public final TextView secondText;
    public final TextView minuteText;
    public final TextView hourText;
    public final TextView dayText;
    public final TextView weekText;
    public final TextView yearText;
    public final TextView millisecondText;
    public final TextView microsecondText;
    public final TextView picosecondText;
    // The same fields under the names UnitConvertActivity's watchers (et...) and its updaters (letters) use.
    public final TextView etMm, etM, etLm, etDm, etCm, etLkm, etC, etF, etL, etSsd, etHsd, etKsd, etLsd, etLsds,
            etTimeS, etTimeM, etTimeH, etTimeT, etTimeZ, etTimeN, etTimeHm, etTimeWm, etTimePm;
    public final TextView m, l, i, c, b, h, a, d, g, n, e, f, j, k;
}
