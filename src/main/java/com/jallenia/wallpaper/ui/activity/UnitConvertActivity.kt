/*
 * Converts a value typed into one field of a length, temperature or time panel into every other
 * unit of that panel, live as the user types. initView reads the "type" extra, sets the title, and
 * shows only the panel that matches it. initData attaches one TextWatcher to each input field.
 * Each watcher scales its own field into a base unit (millimetres, degrees Celsius or seconds) and
 * passes that to formatLengthUnits, formatTemperatureUnits or formatTimeUnits. These compute every
 * unit, round each to five decimals and return the strings through a positional callback, which
 * the watcher writes into the other fields. A focus check stops those writes from starting further
 * conversions.
 */
package com.jallenia.wallpaper.ui.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityUnitConvertBinding
import com.csxh.themewallpaper.R
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 单位转换
 */
class UnitConvertActivity : BaseAdActivity<BaseViewModel<*>, ActivityUnitConvertBinding>() {

    private inner class SdTextUpdaterAlt(private val activity: UnitConvertActivity) :
        (String, String, String, String, String) -> Unit {
        fun setSdTexts(sdString: String, hsdInText: String, ksdInText: String, lsdInText: String, sdUnit: String) {
            activity.mDataBinding.n.text = sdString
            activity.mDataBinding.f.text = ksdInText
            activity.mDataBinding.j.text = lsdInText
            activity.mDataBinding.k.text = sdUnit
        }

        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String){
            setSdTexts(p1, p2, p3, p4, p5)
        }
    }


    private inner class SdTextUpdater(private val activity: UnitConvertActivity) :
        (String, String, String, String, String) -> Unit {
        fun setSdTexts(sdString: String, hsdInText: String, ksdInText: String, lsdInText: String, sdUnit: String) {
            activity.mDataBinding.e.text = hsdInText
            activity.mDataBinding.f.text = ksdInText
            activity.mDataBinding.j.text = lsdInText
            activity.mDataBinding.k.text = sdUnit
        }

        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String){
            setSdTexts(p1, p2, p3, p4, p5)
        }
    }

    private inner class UnitTextUpdaterCm(private val activity: UnitConvertActivity) : (String, String, String, String, String, String, String, String, String) -> Unit{
        fun setTexts(cmString: String, mInText: String, kmInText: String, dmInText: String, cmInText: String, glInText: String, cInText: String, fInText: String, lInText: String) {
            activity.mDataBinding.m.text = cmString
            activity.mDataBinding.l.text = mInText
            activity.mDataBinding.c.text = dmInText
            activity.mDataBinding.b.text = cmInText
            activity.mDataBinding.i.text = kmInText
            activity.mDataBinding.a.text = cInText
            activity.mDataBinding.d.text = fInText
            activity.mDataBinding.g.text = lInText
        }
        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String, p6: String, p7: String, p8: String, p9: String){
            setTexts(p1, p2, p3, p4, p5, p6, p7, p8,p9)
        }
    }

    private inner class UnitTextUpdaterGl(private val activity: UnitConvertActivity) : (String, String, String, String, String, String, String, String, String) -> Unit {
        fun setTexts(glString: String, mInText: String, kmInText: String, dmInText: String, cmInText: String, glInText: String, cInText: String, fInText: String, lInText: String) {
            activity.mDataBinding.m.text = glString
            activity.mDataBinding.l.text = mInText
            activity.mDataBinding.c.text = dmInText
            activity.mDataBinding.b.text = cmInText
            activity.mDataBinding.h.text = glInText
            activity.mDataBinding.i.text = kmInText
            activity.mDataBinding.d.text = fInText
            activity.mDataBinding.g.text = lInText
        }

        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String, p6: String, p7: String, p8: String, p9: String){
            setTexts(p1, p2, p3, p4, p5, p6, p7, p8,p9)
        }
    }

    private inner class UnitTextUpdaterMixed(private val activity: UnitConvertActivity) : (String, String, String, String, String, String, String, String, String) -> Unit {
        fun setTexts(glString: String, mInText: String, kmInText: String, dmInText: String, cmInText: String, glInText: String, cInText: String, fInText: String, lInText: String) {
            activity.mDataBinding.m.text = glString
            activity.mDataBinding.l.text = mInText
            activity.mDataBinding.c.text = dmInText
            activity.mDataBinding.b.text = cmInText
            activity.mDataBinding.h.text = glInText
            activity.mDataBinding.i.text = kmInText
            activity.mDataBinding.a.text = cInText
            activity.mDataBinding.g.text = lInText
        }

        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String, p6: String, p7: String, p8: String, p9: String){
            setTexts(p1, p2, p3, p4, p5, p6, p7, p8,p9)
        }
    }

    private inner class UnitTextUpdaterNoGl(private val activity: UnitConvertActivity) :
        (String, String, String, String, String, String, String, String, String) -> Unit {
        fun setTexts(mString: String, mInText: String, kmInText: String, dmInText: String, cmInText: String, glInText: String, cInText: String, fInText: String, lInText: String) {
            activity.mDataBinding.m.text = mString
            activity.mDataBinding.l.text = mInText
            activity.mDataBinding.c.text = dmInText
            activity.mDataBinding.b.text = cmInText
            activity.mDataBinding.h.text = glInText
            activity.mDataBinding.i.text = kmInText
            activity.mDataBinding.a.text = cInText
            activity.mDataBinding.d.text = fInText
        }

        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String, p6: String, p7: String, p8: String, p9: String){
            setTexts(p1, p2, p3, p4, p5, p6, p7, p8,p9)
        }
    }

    private inner class UnitTextUpdaterNoM(private val activity: UnitConvertActivity) :
        (String, String, String, String, String, String, String, String, String) -> Unit {
        fun setTexts(mString: String, mInText: String, kmInText: String, dmInText: String, cmInText: String, glInText: String, cInText: String, fInText: String, lInText: String) {
            activity.mDataBinding.l.text = mInText
            activity.mDataBinding.i.text = kmInText
            activity.mDataBinding.c.text = dmInText
            activity.mDataBinding.b.text = cmInText
            activity.mDataBinding.h.text = glInText
            activity.mDataBinding.a.text = cInText
            activity.mDataBinding.d.text = fInText
            activity.mDataBinding.g.text = lInText
        }

        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String, p6: String, p7: String, p8: String, p9: String){
            setTexts(p1, p2, p3, p4, p5, p6, p7, p8,p9)
        }
    }

    private inner class UnitTextUpdater(private val activity: UnitConvertActivity) :
        (String, String, String, String, String, String, String, String, String) -> Unit {
        fun setTexts(cmString: String, mInText: String, kmInText: String, dmInText: String, cmInText: String, glInText: String, cInText: String, fInText: String, lInText: String) {
            activity.mDataBinding.m.text = cmString
            activity.mDataBinding.l.text = mInText
            activity.mDataBinding.i.text = kmInText
            activity.mDataBinding.c.text = dmInText
            activity.mDataBinding.h.text = glInText
            activity.mDataBinding.a.text = cInText
            activity.mDataBinding.d.text = fInText
            activity.mDataBinding.g.text = lInText
        }

        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String, p6: String, p7: String, p8: String, p9: String){
            setTexts(p1, p2, p3, p4, p5, p6, p7, p8,p9)
        }

    }


    /**
     * 长度换算
     */
    @SuppressLint("SetTextI18n")
    override fun initData() {
        //毫米
        mDataBinding.etMm.addTextChangedListener(object : TextWatcher {
            // In every watcher of initData only afterTextChanged does any work; beforeTextChanged
            // and onTextChanged are required by TextWatcher and stay empty.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Fires after every change to the millimetre field, whether the user typed it or
            // another watcher wrote into it.
            override fun afterTextChanged(s: Editable?) {
                // Writing into the other fields below fires their watchers as well. Those fields
                // do not hold focus, so their watchers return at once. As a result one keystroke
                // causes exactly one conversion and no write loop. Every watcher in this method
                // repeats the same guard.
                if (mDataBinding.etMm.hasFocus()) {
                    if (isValidInput(s)) {
                        // Millimetres are the base unit of formatLengthUnits, so the value goes
                        // through unchanged. Every other length watcher first scales its own field
                        // into millimetres.
                        val mm = mDataBinding.etMm.text.toString().toDouble()
                        // The first lambda argument, the millimetre string, is not used here, so
                        // the field being typed into is never rewritten; each watcher skips the
                        // string for its own unit in the same way. Example: typing 1500 gives m
                        // "1.5", cm "150", dm "15" and km "0.0015".
                        formatLengthUnits(mm) { mmStr, mStr, kmStr, dmStr, cmStr, glStr, cStr, fStr, lStr ->
                            mDataBinding.etM.text = mStr
                            // etLm is the 千米 field and receives the kilometre string.
                            mDataBinding.etLm.text = kmStr
                            mDataBinding.etDm.text = dmStr
                            mDataBinding.etCm.text = cmStr
                            // etLkm is the 公里 field. formatLengthUnits uses the same divisor for
                            // it as for kilometres, so it always shows the same number as etLm.
                            mDataBinding.etLkm.text = glStr
                            // The last three strings are 寸, 分 and 厘 in that order, written to etC,
                            // etF and etL.
                            mDataBinding.etC.text = cStr
                            mDataBinding.etF.text = fStr
                            mDataBinding.etL.text = lStr
                        }
                    } else {
                        // Each invalid-input branch sets to "0" exactly the fields the valid
                        // branch would fill, and leaves the edited field as typed.
                        mDataBinding.etM.text = "0"
                        mDataBinding.etLm.text = "0"
                        mDataBinding.etDm.text = "0"
                        mDataBinding.etCm.text = "0"
                        mDataBinding.etLkm.text = "0"
                        mDataBinding.etC.text = "0"
                        mDataBinding.etF.text = "0"
                        mDataBinding.etL.text = "0"
                    }
                }
            }

        })

        //米
        mDataBinding.etM.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Same flow as the millimetre watcher: focus check, parse, scale to millimetres, then
            // fill every field except this one.
            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etM.hasFocus()) {
                    if (isValidInput(s)) {
                        // One metre is 1000 mm. Example: typing 2.5 sends 2500 mm, so mm shows
                        // "2500", cm "250" and km "0.0025".
                        val m = mDataBinding.etM.text.toString().toDouble() * 1000
                        formatLengthUnits(m) { mmStr, mStr, kmStr, dmStr, cmStr, glStr, cStr, fStr, lStr ->
                            mDataBinding.etMm.text = mmStr
                            mDataBinding.etLm.text = kmStr
                            mDataBinding.etDm.text = dmStr
                            mDataBinding.etCm.text = cmStr
                            mDataBinding.etLkm.text = glStr
                            mDataBinding.etC.text = cStr
                            mDataBinding.etF.text = fStr
                            mDataBinding.etL.text = lStr
                        }
                    } else {
                        mDataBinding.etMm.text = "0"
                        mDataBinding.etLm.text = "0"
                        mDataBinding.etDm.text = "0"
                        mDataBinding.etCm.text = "0"
                        mDataBinding.etLkm.text = "0"
                        mDataBinding.etC.text = "0"
                        mDataBinding.etF.text = "0"
                        mDataBinding.etL.text = "0"
                    }
                }
            }

        })

        //千米
        mDataBinding.etLm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etLm.hasFocus()) {
                    if (isValidInput(s)) {
                        // Kilometres are scaled by 1000 twice to reach millimetres. Typing 0.3
                        // sends 300000 mm, and m shows "300".
                        val km = mDataBinding.etLm.text.toString().toDouble() * 1000 * 1000
                        formatLengthUnits(km) { mmStr, mStr, kmStr, dmStr, cmStr, glStr, cStr, fStr, lStr ->
                            mDataBinding.etMm.text = mmStr
                            mDataBinding.etM.text = mStr
                            mDataBinding.etDm.text = dmStr
                            mDataBinding.etCm.text = cmStr
                            mDataBinding.etLkm.text = glStr
                            mDataBinding.etC.text = cStr
                            mDataBinding.etF.text = fStr
                            mDataBinding.etL.text = lStr
                        }
                    } else {
                        mDataBinding.etMm.text = "0"
                        mDataBinding.etM.text = "0"
                        mDataBinding.etDm.text = "0"
                        mDataBinding.etCm.text = "0"
                        mDataBinding.etLkm.text = "0"
                        mDataBinding.etC.text = "0"
                        mDataBinding.etF.text = "0"
                        mDataBinding.etL.text = "0"
                    }
                }
            }

        })

        //分米
        mDataBinding.etDm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etDm.hasFocus()) {
                    if (isValidInput(s)) {
                        // One decimetre is 100 mm. Typing 7 sends 700 mm, so m shows "0.7" and cm
                        // "70".
                        val dm = mDataBinding.etDm.text.toString().toDouble() * 100
                        formatLengthUnits(dm) { mmStr, mStr, kmStr, dmStr, cmStr, glStr, cStr, fStr, lStr ->
                            mDataBinding.etMm.text = mmStr
                            mDataBinding.etM.text = mStr
                            mDataBinding.etLm.text = kmStr
                            mDataBinding.etCm.text = cmStr
                            mDataBinding.etLkm.text = glStr
                            mDataBinding.etC.text = cStr
                            mDataBinding.etF.text = fStr
                            mDataBinding.etL.text = lStr
                        }
                    } else {
                        mDataBinding.etMm.text = "0"
                        mDataBinding.etM.text = "0"
                        mDataBinding.etLm.text = "0"
                        mDataBinding.etCm.text = "0"
                        mDataBinding.etLkm.text = "0"
                        mDataBinding.etC.text = "0"
                        mDataBinding.etF.text = "0"
                        mDataBinding.etL.text = "0"
                    }
                }
            }

        })

        //厘米
        mDataBinding.etCm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etCm.hasFocus()) {
                    if (isValidInput(s)) {
                        // One centimetre is 10 mm. Typing 12.5 sends 125 mm, so dm shows "1.25"
                        // and m "0.125".
                        val cm = mDataBinding.etCm.text.toString().toDouble() * 10
                        formatLengthUnits(cm) { mmStr, mStr, kmStr, dmStr, cmStr, glStr, cStr, fStr, lStr ->
                            mDataBinding.etMm.text = mmStr
                            mDataBinding.etM.text = mStr
                            mDataBinding.etLm.text = kmStr
                            mDataBinding.etDm.text = dmStr
                            mDataBinding.etLkm.text = glStr
                            mDataBinding.etC.text = cStr
                            mDataBinding.etF.text = fStr
                            mDataBinding.etL.text = lStr
                        }
                    } else {
                        mDataBinding.etMm.text = "0"
                        mDataBinding.etM.text = "0"
                        mDataBinding.etLm.text = "0"
                        mDataBinding.etDm.text = "0"
                        mDataBinding.etLkm.text = "0"
                        mDataBinding.etC.text = "0"
                        mDataBinding.etF.text = "0"
                        mDataBinding.etL.text = "0"
                    }
                }
            }

        })

        //公里
        mDataBinding.etLkm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etLkm.hasFocus()) {
                    if (isValidInput(s)) {
                        // 公里 uses the same factor as 千米, and the kilometre string goes to etLm, so
                        // editing either field leaves both showing the same value.
                        val lkm = mDataBinding.etLkm.text.toString().toDouble() * 1000 * 1000
                        formatLengthUnits(lkm) { mmStr, mStr, kmStr, dmStr, cmStr, glStr, cStr, fStr, lStr ->
                            mDataBinding.etMm.text = mmStr
                            mDataBinding.etM.text = mStr
                            mDataBinding.etLm.text = kmStr
                            mDataBinding.etDm.text = dmStr
                            mDataBinding.etCm.text = cmStr
                            mDataBinding.etC.text = cStr
                            mDataBinding.etF.text = fStr
                            mDataBinding.etL.text = lStr
                        }
                    } else {
                        mDataBinding.etMm.text = "0"
                        mDataBinding.etM.text = "0"
                        mDataBinding.etLm.text = "0"
                        mDataBinding.etDm.text = "0"
                        mDataBinding.etCm.text = "0"
                        mDataBinding.etC.text = "0"
                        mDataBinding.etF.text = "0"
                        mDataBinding.etL.text = "0"
                    }
                }
            }

        })

        //寸
        mDataBinding.etC.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etC.hasFocus()) {
                    if (isValidInput(s)) {
                        // 100 / 3 mm per 寸 matches the factor in formatLengthUnits. The two conversions are
                        // inverses of each other.
                        val c = mDataBinding.etC.text.toString().toDouble() * 100 / 3
                        // Example: typing 1.5 sends 50 mm, which gives cm "5", 分 "15" and 厘 "150".
                        formatLengthUnits(c) { mmStr, mStr, kmStr, dmStr, cmStr, glStr, cStr, fStr, lStr ->
                            mDataBinding.etMm.text = mmStr
                            mDataBinding.etM.text = mStr
                            mDataBinding.etLm.text = kmStr
                            mDataBinding.etDm.text = dmStr
                            mDataBinding.etCm.text = cmStr
                            mDataBinding.etLkm.text = glStr
                            mDataBinding.etF.text = fStr
                            mDataBinding.etL.text = lStr
                        }
                    } else {
                        mDataBinding.etMm.text = "0"
                        mDataBinding.etM.text = "0"
                        mDataBinding.etLm.text = "0"
                        mDataBinding.etDm.text = "0"
                        mDataBinding.etCm.text = "0"
                        mDataBinding.etLkm.text = "0"
                        mDataBinding.etF.text = "0"
                        mDataBinding.etL.text = "0"
                    }
                }
            }

        })

        //分
        mDataBinding.etF.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etF.hasFocus()) {
                    if (isValidInput(s)) {
                        // 分 is a tenth of 寸, so the factor is 10/3 mm, the inverse of mm * 3 / 10
                        // in formatLengthUnits. Typing 3 sends 10 mm, so cm shows "1" and 寸 "0.3".
                        val d = mDataBinding.etF.text.toString().toDouble() * 10 / 3
                        formatLengthUnits(d) { mmStr, mStr, kmStr, dmStr, cmStr, glStr, cStr, fStr, lStr ->
                            mDataBinding.etMm.text = mmStr
                            mDataBinding.etM.text = mStr
                            mDataBinding.etLm.text = kmStr
                            mDataBinding.etDm.text = dmStr
                            mDataBinding.etCm.text = cmStr
                            mDataBinding.etLkm.text = glStr
                            mDataBinding.etC.text = cStr
                            mDataBinding.etL.text = lStr
                        }
                    } else {
                        mDataBinding.etMm.text = "0"
                        mDataBinding.etM.text = "0"
                        mDataBinding.etLm.text = "0"
                        mDataBinding.etDm.text = "0"
                        mDataBinding.etCm.text = "0"
                        mDataBinding.etLkm.text = "0"
                        mDataBinding.etC.text = "0"
                        mDataBinding.etL.text = "0"
                    }
                }
            }

        })

        //厘
        mDataBinding.etL.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etL.hasFocus()) {
                    if (isValidInput(s)) {
                        // 厘 is a hundredth of 寸, which is 1/3 mm, the inverse of mm * 3. Typing 3
                        // sends 1 mm. Typing 1 sends 0.333… mm, which the five-place rounding
                        // shows as "0.33333" in the mm field.
                        val g = mDataBinding.etL.text.toString().toDouble() / 3
                        formatLengthUnits(g) { mmStr, mStr, kmStr, dmStr, cmStr, glStr, cStr, fStr, lStr ->
                            mDataBinding.etMm.text = mmStr
                            mDataBinding.etM.text = mStr
                            mDataBinding.etLm.text = kmStr
                            mDataBinding.etDm.text = dmStr
                            mDataBinding.etCm.text = cmStr
                            mDataBinding.etLkm.text = glStr
                            mDataBinding.etC.text = cStr
                            mDataBinding.etF.text = fStr
                        }
                    } else {
                        mDataBinding.etMm.text = "0"
                        mDataBinding.etM.text = "0"
                        mDataBinding.etDm.text = "0"
                        mDataBinding.etCm.text = "0"
                        mDataBinding.etLkm.text = "0"
                        mDataBinding.etLm.text = "0"
                        mDataBinding.etC.text = "0"
                        mDataBinding.etF.text = "0"
                    }
                }
            }

        })

        /**
         * 温度换算
         */
        //摄氏度
        mDataBinding.etSsd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // The temperature watchers use the same focus guard and zero reset as the length ones,
            // with Celsius as the base unit.
            override fun afterTextChanged(s: Editable?) {
                //摄氏度
                if (mDataBinding.etSsd.hasFocus()) {
                    if (isValidInput(s)) {
                        // Celsius goes to formatTemperatureUnits unchanged. Example: typing 100
                        // gives Fahrenheit "212", Kelvin "373.15", Rankine "671.67" and Réaumur
                        // "80".
                        val sd = mDataBinding.etSsd.text.toString().toDouble()
                        formatTemperatureUnits(sd) { ssdStr, hsdStr, ksdStr, lsdStr, lsdsStr ->
                            mDataBinding.etHsd.text = hsdStr
                            mDataBinding.etKsd.text = ksdStr
                            mDataBinding.etLsd.text = lsdStr
                            mDataBinding.etLsds.text = lsdsStr
                        }
                    } else {
                        mDataBinding.etHsd.text = "0"
                        mDataBinding.etKsd.text = "0"
                        mDataBinding.etLsd.text = "0"
                        mDataBinding.etLsds.text = "0"
                    }
                }
            }

        })

        //华氏度
        mDataBinding.etHsd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                //华氏度
                if (mDataBinding.etHsd.hasFocus()) {
                    if (isValidInput(s)) {
                        // Fahrenheit is turned back into Celsius by inverting sd * 1.8 + 32, so
                        // typing 212 sends 100 °C. Rounding to five places hides the small binary
                        // error from dividing by 1.8.
                        val hsd = (mDataBinding.etHsd.text.toString().toDouble() - 32) / 1.8
                        formatTemperatureUnits(hsd) { ssdStr, hsdStr, ksdStr, lsdStr, lsdsStr ->
                            mDataBinding.etSsd.text = ssdStr
                            mDataBinding.etKsd.text = ksdStr
                            mDataBinding.etLsd.text = lsdStr
                            mDataBinding.etLsds.text = lsdsStr
                        }
                    } else {
                        mDataBinding.etSsd.text = "0"
                        mDataBinding.etKsd.text = "0"
                        mDataBinding.etLsd.text = "0"
                        mDataBinding.etLsds.text = "0"
                    }
                }
            }

        })

        //开式度
        mDataBinding.etKsd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etKsd.hasFocus()) {
                    if (isValidInput(s)) {
                        // Kelvin minus 273.15 gives Celsius. Typing 0 sends -273.15, so Fahrenheit
                        // shows "-459.67" and Rankine "0".
                        val ksd = mDataBinding.etKsd.text.toString().toDouble() - 273.15
                        formatTemperatureUnits(ksd) { ssdStr, hsdStr, ksdStr, lsdStr, lsdsStr ->
                            mDataBinding.etSsd.text = ssdStr
                            mDataBinding.etHsd.text = hsdStr
                            mDataBinding.etLsd.text = lsdStr
                            mDataBinding.etLsds.text = lsdsStr
                        }
                    } else {
                        mDataBinding.etSsd.text = "0"
                        mDataBinding.etHsd.text = "0"
                        mDataBinding.etLsd.text = "0"
                        mDataBinding.etLsds.text = "0"
                    }
                }
            }

        })

        //兰式度
        mDataBinding.etLsd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etLsd.hasFocus()) {
                    if (isValidInput(s)) {
                        // Subtracting 491.67, the Rankine reading at 0 °C, and dividing by 1.8
                        // gives Celsius. Typing 491.67 therefore sends 0 °C, and Kelvin shows
                        // "273.15".
                        val lsd = (mDataBinding.etLsd.text.toString().toDouble() - 491.67) / 1.8
                        formatTemperatureUnits(lsd) { ssdStr, hsdStr, ksdStr, lsdStr, lsdsStr ->
                            mDataBinding.etSsd.text = ssdStr
                            mDataBinding.etHsd.text = hsdStr
                            mDataBinding.etKsd.text = ksdStr
                            mDataBinding.etLsds.text = lsdsStr
                        }
                    } else {
                        mDataBinding.etSsd.text = "0"
                        mDataBinding.etKsd.text = "0"
                        mDataBinding.etHsd.text = "0"
                        mDataBinding.etLsds.text = "0"
                    }
                }
            }

        })

        //列氏度
        mDataBinding.etLsds.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etLsds.hasFocus()) {
                    if (isValidInput(s)) {
                        // Réaumur splits the 0 to 100 °C range into 80 degrees, so dividing by 0.8
                        // gives Celsius. Typing 80 sends 100 °C.
                        val lsds = mDataBinding.etLsds.text.toString().toDouble() / 0.8
                        formatTemperatureUnits(lsds) { ssdStr, hsdStr, ksdStr, lsdStr, lsdsStr ->
                            mDataBinding.etSsd.text = ssdStr
                            mDataBinding.etHsd.text = hsdStr
                            mDataBinding.etKsd.text = ksdStr
                            mDataBinding.etLsd.text = lsdStr
                        }
                    } else {
                        mDataBinding.etSsd.text = "0"
                        mDataBinding.etHsd.text = "0"
                        mDataBinding.etLsd.text = "0"
                        mDataBinding.etKsd.text = "0"
                    }
                }
            }

        })

        /**
         * 时间换算
         */
        //秒
        mDataBinding.etTimeS.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // The time watchers follow the same pattern, with seconds as the base unit of
            // formatTimeUnits.
            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etTimeS.hasFocus()) {
                    if (isValidInput(s)) {
                        // Seconds go through unchanged. Example: typing 90 gives minutes "1.5",
                        // hours "0.025", ms "90000" and μs "90000000".
                        val t = mDataBinding.etTimeS.text.toString().toDouble()
                        formatTimeUnits(t) { sStr, minStr, hStr, dStr, wStr, yStr, msStr, usStr, psStr ->
                            mDataBinding.etTimeM.text = minStr
                            mDataBinding.etTimeH.text = hStr
                            mDataBinding.etTimeT.text = dStr
                            mDataBinding.etTimeZ.text = wStr
                            mDataBinding.etTimeN.text = yStr
                            mDataBinding.etTimeHm.text = msStr
                            mDataBinding.etTimeWm.text = usStr
                            mDataBinding.etTimePm.text = psStr
                        }
                    } else {
                        mDataBinding.etTimeM.text = "0"
                        mDataBinding.etTimeH.text = "0"
                        mDataBinding.etTimeT.text = "0"
                        mDataBinding.etTimeZ.text = "0"
                        mDataBinding.etTimeN.text = "0"
                        mDataBinding.etTimeHm.text = "0"
                        mDataBinding.etTimeWm.text = "0"
                        mDataBinding.etTimePm.text = "0"
                    }
                }
            }

        })

        //分
        mDataBinding.etTimeM.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etTimeM.hasFocus()) {
                    if (isValidInput(s)) {
                        // Typing 2 minutes sends 120 s, so hours show "0.03333" and ms "120000".
                        val m = mDataBinding.etTimeM.text.toString().toDouble() * 60
                        formatTimeUnits(m) { sStr, minStr, hStr, dStr, wStr, yStr, msStr, usStr, psStr ->
                            mDataBinding.etTimeS.text = sStr
                            mDataBinding.etTimeH.text = hStr
                            mDataBinding.etTimeT.text = dStr
                            mDataBinding.etTimeZ.text = wStr
                            mDataBinding.etTimeN.text = yStr
                            mDataBinding.etTimeHm.text = msStr
                            mDataBinding.etTimeWm.text = usStr
                            mDataBinding.etTimePm.text = psStr
                        }
                    } else {
                        mDataBinding.etTimeS.text = "0"
                        mDataBinding.etTimeH.text = "0"
                        mDataBinding.etTimeT.text = "0"
                        mDataBinding.etTimeZ.text = "0"
                        mDataBinding.etTimeN.text = "0"
                        mDataBinding.etTimeHm.text = "0"
                        mDataBinding.etTimeWm.text = "0"
                        mDataBinding.etTimePm.text = "0"
                    }
                }
            }

        })

        //时
        mDataBinding.etTimeH.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etTimeH.hasFocus()) {
                    if (isValidInput(s)) {
                        // 60 * 60 is computed as an Int before the Double multiply. Typing 1.5
                        // hours sends 5400 s, so minutes show "90".
                        val h = mDataBinding.etTimeH.text.toString().toDouble() * (60 * 60)
                        formatTimeUnits(h) { sStr, minStr, hStr, dStr, wStr, yStr, msStr, usStr, psStr ->
                            mDataBinding.etTimeS.text = sStr
                            mDataBinding.etTimeM.text = minStr
                            mDataBinding.etTimeT.text = dStr
                            mDataBinding.etTimeZ.text = wStr
                            mDataBinding.etTimeN.text = yStr
                            mDataBinding.etTimeHm.text = msStr
                            mDataBinding.etTimeWm.text = usStr
                            mDataBinding.etTimePm.text = psStr
                        }
                    } else {
                        mDataBinding.etTimeS.text = "0"
                        mDataBinding.etTimeM.text = "0"
                        mDataBinding.etTimeT.text = "0"
                        mDataBinding.etTimeZ.text = "0"
                        mDataBinding.etTimeN.text = "0"
                        mDataBinding.etTimeHm.text = "0"
                        mDataBinding.etTimeWm.text = "0"
                        mDataBinding.etTimePm.text = "0"
                    }
                }
            }

        })

        //天
        mDataBinding.etTimeT.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etTimeT.hasFocus()) {
                    if (isValidInput(s)) {
                        // One day is 86400 s. Typing 0.5 days sends 43200 s, so hours show "12"
                        // and weeks "0.07143".
                        val d = mDataBinding.etTimeT.text.toString().toDouble() * (24 * 60 * 60)
                        formatTimeUnits(d) { sStr, minStr, hStr, dStr, wStr, yStr, msStr, usStr, psStr ->
                            mDataBinding.etTimeS.text = sStr
                            mDataBinding.etTimeM.text = minStr
                            mDataBinding.etTimeH.text = hStr
                            mDataBinding.etTimeZ.text = wStr
                            mDataBinding.etTimeN.text = yStr
                            mDataBinding.etTimeHm.text = msStr
                            mDataBinding.etTimeWm.text = usStr
                            mDataBinding.etTimePm.text = psStr
                        }
                    } else {
                        mDataBinding.etTimeS.text = "0"
                        mDataBinding.etTimeM.text = "0"
                        mDataBinding.etTimeH.text = "0"
                        mDataBinding.etTimeZ.text = "0"
                        mDataBinding.etTimeN.text = "0"
                        mDataBinding.etTimeHm.text = "0"
                        mDataBinding.etTimeWm.text = "0"
                        mDataBinding.etTimePm.text = "0"
                    }
                }
            }

        })

        //周
        mDataBinding.etTimeZ.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etTimeZ.hasFocus()) {
                    if (isValidInput(s)) {
                        // One week is 604800 s, computed as an Int without overflow. Typing 1 week
                        // gives days "7" and hours "168".
                        val d = mDataBinding.etTimeZ.text.toString().toDouble() * (7 * 24 * 60 * 60)
                        formatTimeUnits(d) { sStr, minStr, hStr, dStr, wStr, yStr, msStr, usStr, psStr ->
                            mDataBinding.etTimeS.text = sStr
                            mDataBinding.etTimeM.text = minStr
                            mDataBinding.etTimeH.text = hStr
                            mDataBinding.etTimeT.text = dStr
                            mDataBinding.etTimeN.text = yStr
                            mDataBinding.etTimeHm.text = msStr
                            mDataBinding.etTimeWm.text = usStr
                            mDataBinding.etTimePm.text = psStr
                        }
                    } else {
                        mDataBinding.etTimeS.text = "0"
                        mDataBinding.etTimeM.text = "0"
                        mDataBinding.etTimeH.text = "0"
                        mDataBinding.etTimeT.text = "0"
                        mDataBinding.etTimeN.text = "0"
                        mDataBinding.etTimeHm.text = "0"
                        mDataBinding.etTimeWm.text = "0"
                        mDataBinding.etTimePm.text = "0"
                    }
                }
            }

        })

        //年
        mDataBinding.etTimeN.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etTimeN.hasFocus()) {
                    if (isValidInput(s)) {
                        // A year here is a fixed 365 days, 31536000 s, still well inside Int
                        // range. Typing 1 year gives days "365" and weeks "52.14286".
                        val n = mDataBinding.etTimeN.text.toString().toDouble() * (365 * 24 * 60 * 60)
                        formatTimeUnits(n) { sStr, minStr, hStr, dStr, wStr, yStr, msStr, usStr, psStr ->
                            mDataBinding.etTimeS.text = sStr
                            mDataBinding.etTimeM.text = minStr
                            mDataBinding.etTimeH.text = hStr
                            mDataBinding.etTimeT.text = dStr
                            mDataBinding.etTimeZ.text = wStr
                            mDataBinding.etTimeHm.text = msStr
                            mDataBinding.etTimeWm.text = usStr
                            mDataBinding.etTimePm.text = psStr
                        }
                    } else {
                        mDataBinding.etTimeS.text = "0"
                        mDataBinding.etTimeM.text = "0"
                        mDataBinding.etTimeH.text = "0"
                        mDataBinding.etTimeT.text = "0"
                        mDataBinding.etTimeZ.text = "0"
                        mDataBinding.etTimeHm.text = "0"
                        mDataBinding.etTimeWm.text = "0"
                        mDataBinding.etTimePm.text = "0"
                    }
                }
            }

        })

        //毫秒
        mDataBinding.etTimeHm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etTimeHm.hasFocus()) {
                    if (isValidInput(s)) {
                        // Milliseconds are divided down to seconds. Typing 1500 ms sends 1.5 s, so
                        // μs shows "1500000".
                        val hm = mDataBinding.etTimeHm.text.toString().toDouble() / 1000
                        formatTimeUnits(hm) { sStr, minStr, hStr, dStr, wStr, yStr, msStr, usStr, psStr ->
                            mDataBinding.etTimeS.text = sStr
                            mDataBinding.etTimeM.text = minStr
                            mDataBinding.etTimeH.text = hStr
                            mDataBinding.etTimeT.text = dStr
                            mDataBinding.etTimeZ.text = wStr
                            mDataBinding.etTimeN.text = yStr
                            mDataBinding.etTimeWm.text = usStr
                            mDataBinding.etTimePm.text = psStr
                        }
                    } else {
                        mDataBinding.etTimeS.text = "0"
                        mDataBinding.etTimeM.text = "0"
                        mDataBinding.etTimeH.text = "0"
                        mDataBinding.etTimeT.text = "0"
                        mDataBinding.etTimeZ.text = "0"
                        mDataBinding.etTimeN.text = "0"
                        mDataBinding.etTimeWm.text = "0"
                        mDataBinding.etTimePm.text = "0"
                    }
                }
            }

        })

        //微秒
        mDataBinding.etTimeWm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etTimeWm.hasFocus()) {
                    if (isValidInput(s)) {
                        // Microseconds need two divisions by 1000 to reach seconds. Typing 2500 μs
                        // sends 0.0025 s, so ms shows "2.5".
                        val ws = mDataBinding.etTimeWm.text.toString().toDouble() / 1000 / 1000
                        formatTimeUnits(ws) { sStr, minStr, hStr, dStr, wStr, yStr, msStr, usStr, psStr ->
                            mDataBinding.etTimeS.text = sStr
                            mDataBinding.etTimeM.text = minStr
                            mDataBinding.etTimeH.text = hStr
                            mDataBinding.etTimeT.text = dStr
                            mDataBinding.etTimeZ.text = wStr
                            mDataBinding.etTimeN.text = yStr
                            mDataBinding.etTimeHm.text = msStr
                            mDataBinding.etTimePm.text = psStr
                        }
                    } else {
                        mDataBinding.etTimeS.text = "0"
                        mDataBinding.etTimeM.text = "0"
                        mDataBinding.etTimeH.text = "0"
                        mDataBinding.etTimeT.text = "0"
                        mDataBinding.etTimeZ.text = "0"
                        mDataBinding.etTimeN.text = "0"
                        mDataBinding.etTimeHm.text = "0"
                        mDataBinding.etTimePm.text = "0"
                    }
                }
            }

        })

        //皮秒
        mDataBinding.etTimePm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (mDataBinding.etTimePm.hasFocus()) {
                    if (isValidInput(s)) {
                        // Picoseconds need four divisions by 1000. Small inputs vanish from the
                        // other fields: 1 ps is 1e-12 s, and even the microsecond value (1e-6)
                        // rounds to "0" at five decimal places.
                        val ps = mDataBinding.etTimePm.text.toString().toDouble() / 1000 / 1000 / 1000 / 1000
                        formatTimeUnits(ps) { sStr, minStr, hStr, dStr, wStr, yStr, msStr, usStr, psStr ->
                            mDataBinding.etTimeS.text = sStr
                            mDataBinding.etTimeM.text = minStr
                            mDataBinding.etTimeH.text = hStr
                            mDataBinding.etTimeT.text = dStr
                            mDataBinding.etTimeZ.text = wStr
                            mDataBinding.etTimeN.text = yStr
                            mDataBinding.etTimeHm.text = msStr
                            mDataBinding.etTimeWm.text = usStr
                        }
                    } else {
                        mDataBinding.etTimeS.text = "0"
                        mDataBinding.etTimeM.text = "0"
                        mDataBinding.etTimeH.text = "0"
                        mDataBinding.etTimeT.text = "0"
                        mDataBinding.etTimeZ.text = "0"
                        mDataBinding.etTimeN.text = "0"
                        mDataBinding.etTimeHm.text = "0"
                        mDataBinding.etTimeWm.text = "0"
                    }
                }
            }

        })
    }

    /**
     * Nothing is observed here; every update comes from the text watchers registered in initData.
     */
    override fun initDataObserver() {

    }

    /**
     * The layout holds all three panels, and initView hides the two that are not in use.
     */
    override fun getLayoutId(): Int = R.layout.activity_unit_convert

    /**
     * A hidden (GONE) panel cannot take focus, so its watchers never pass their focus check.
     */
    override fun initView() {
        // The caller must pass a "type" string extra, and the cast throws if it is missing. The
        // same string becomes the title and picks the panel.
        val type = intent.getStringExtra("type") as String

        // The back arrow in the title bar just closes the screen.
        mDataBinding.titleBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The title shows the type string exactly as passed.
        mDataBinding.titleBar.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = type

        // Only a panel whose label equals the type string is shown. Any other string, including
        // one spelled differently, hides all three panels and leaves no field to type into.
        mDataBinding.layoutLength.setVisibility(if (type == "长度转换") View.VISIBLE else View.GONE)
        mDataBinding.layoutTemperature.setVisibility(if (type == "温度转换") View.VISIBLE else View.GONE)
        mDataBinding.layoutTime.setVisibility(if (type == "时间转换") View.VISIBLE else View.GONE)


    }

    /**
     * 校验输入框内数据
     */
    private fun isValidInput(s: Editable?) :Boolean{
        val value = s?.toString()?.toDoubleOrNull()
        return s != null &&
                (s.toString().isEmpty() == false) &&
                (value != null)
    }

    /**
     * 长度换算
     */
    private fun formatLengthUnits(mm: Double, callback: (String, String, String, String, String, String, String, String, String) -> Unit) {
        // Every length string uses this pattern: up to five fraction digits, trailing zeros
        // dropped, and no decimal point for whole numbers, so 250.00000 prints as "250".
        val df = DecimalFormat("#.#####")
        // 毫米
        val mmStr = df.format(BigDecimal(mm).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 米
        val m = mm / 1000
        // Each value becomes a BigDecimal built from the double's exact binary value, then is
        // rounded half-up to five places before formatting. For example, 1234 mm gives m "1.234".
        val mStr = df.format(BigDecimal(m).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 千米
        val km = mm / (1000 * 1000)
        // Kilometres shrink fast: 1 mm is 0.000001 km, which rounds to 0.00000 and shows "0".
        // Lengths below about 5 mm therefore show zero here.
        val kmStr = df.format(BigDecimal(km).setScale(5, BigDecimal.ROUND_HALF_UP))

        // 分米
        val dm = mm / 100
        val dmStr = df.format(BigDecimal(dm).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 厘米
        val cm = mm / 10
        val cmStr = df.format(BigDecimal(cm).setScale(5, BigDecimal.ROUND_HALF_UP))

        // 英寸
        val inch = mm * 0.0393701
        val inchStr = df.format(BigDecimal(inch).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 英尺
        val fm = mm * 0.0032808
        val fmStr = df.format(BigDecimal(fm).setScale(5, BigDecimal.ROUND_HALF_UP))

        // 公里
        val lkm = mm / (1000 * 1000)
        // 公里 uses the same divisor as kilometres, so glStr always equals kmStr.
        val glStr = df.format(BigDecimal(lkm).setScale(5, BigDecimal.ROUND_HALF_UP))

        val mdm = mm / (1000 * 1000 * 1000)
        val mdmStr = df.format(BigDecimal(mdm).setScale(5, BigDecimal.ROUND_HALF_UP))

        // 寸
        val cmNew = mm * 3 / 100
        // 寸 is taken as 100/3 mm, so mm * 3 / 100 converts to it; 100 mm gives "3".
        val cmStrNEW = df.format(BigDecimal(cmNew).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 分
        val dmNew = mm * 3 / 10
        // 分 is a tenth of 寸; 100 mm gives "30".
        val dmStrNEW = df.format(BigDecimal(dmNew).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 厘
        val mNew = mm * 3
        // 厘 is a hundredth of 寸, which is 1/3 mm; 100 mm gives "300".
        val mStrNEW = df.format(BigDecimal(mNew).setScale(5, BigDecimal.ROUND_HALF_UP))

        // Arguments are positional: mm, m, km, dm, cm, 公里, 寸, 分, 厘. Every length watcher's lambda
        // names its parameters in this order. All nine are String, so reordering them here would
        // send values into the wrong fields with no compile error.
        callback(mmStr, mStr, kmStr, dmStr, cmStr, glStr, cmStrNEW, dmStrNEW, mStrNEW)
    }

    /**
     * 温度换算
     */
    private fun formatTemperatureUnits(sd : Double,callback: (String, String, String, String, String) -> Unit){
        // Same pattern and half-up five-place rounding as formatLengthUnits, applied to a Celsius
        // input.
        val df =  DecimalFormat("#.#####")
        // 摄氏度
        val sdStr = df.format(BigDecimal(sd).setScale(5,BigDecimal.ROUND_HALF_UP))
        // 华氏度
        val hsd = sd * 1.8 + 32
        // Example: 37 °C gives "98.6" °F.
        val hStr = df.format(BigDecimal(hsd).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 开式度
        val ksd = sd + 273.15
        // Kelvin is Celsius shifted by 273.15, so -273.15 °C gives "0".
        val kStr = df.format(BigDecimal(ksd).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 兰式度
        val lsd = sd * 1.8 + 491.67
        // Rankine is Fahrenheit plus 459.67, which is why 32 + 459.67 appears here as 491.67; 0 °C
        // gives "491.67".
        val lStr =  df.format(BigDecimal(lsd).setScale(5,BigDecimal.ROUND_HALF_UP))
        // 列氏度
        val lsds = sd * 0.8
        // Réaumur is 0.8 of Celsius with the same zero point; 25 °C gives "20".
        val lStrs = df.format(BigDecimal(lsds).setScale(5,BigDecimal.ROUND_HALF_UP))
        // The order is Celsius, Fahrenheit, Kelvin, Rankine, Réaumur, matching the lambda
        // parameter names in the temperature watchers.
        callback(sdStr,hStr,kStr,lStr,lStrs)
    }

    /**
     * 时间换算
     */
    private fun formatTimeUnits(sd : Double,callback: (String, String, String, String,String,String,String,String,String) -> Unit){
        // Same pattern and rounding as the other two formatters, applied to a value in seconds.
        val df =  DecimalFormat("#.#####")
        // 秒
        val tsd = sd
        // The seconds value is only rounded and passed back, for use by the watchers of the other
        // time fields.
        val tStr = df.format(BigDecimal(tsd).setScale(5,BigDecimal.ROUND_HALF_UP))
        // 分
        val q = tsd / 60
        // Minutes and hours divide by 60 and 3600; 7200 s gives "120" and "2".
        val qStr =  df.format(BigDecimal(q).setScale(5,BigDecimal.ROUND_HALF_UP))
        // 时
        val o = tsd / 3600
        val oStr = df.format(BigDecimal(o).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 天
        val u = tsd / (3600 * 24)
        // 3600 * 24 is Int arithmetic (86400) done before the Double division.
        val uStr = df.format(BigDecimal(u).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 周
        val w = tsd / (7 * 24 * 60 * 60)
        // A week is 604800 s, so 1209600 s gives "2".
        val wStr = df.format(BigDecimal(w).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 年
        val r = tsd / (365 * 24 * 60 * 60)
        // Years are a flat 365 days with no leap adjustment; 31536000 s gives "1".
        val rStr = df.format(BigDecimal(r).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 毫秒
        val hm = tsd * 1000
        // Sub-second units multiply up; 0.0025 s gives "2.5" ms.
        val hmStr = df.format(BigDecimal(hm).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 微秒
        val ws = tsd * 1000 * 1000
        // Microseconds are 1e6 per second; 0.0025 s gives "2500".
        val wsStr =
            df.format(BigDecimal(ws).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 皮秒
        val ps =  tsd * 1000 * 1000 * 1000 * 1000
        // Picoseconds are 1e12 per second, so 1 s prints as "1000000000000", with no grouping or
        // exponent under this pattern.
        val psStr =
            df.format(BigDecimal(ps).setScale(5,BigDecimal.ROUND_HALF_UP))
        // The order is s, min, h, day, week, year, ms, μs, ps, matching the time watchers' lambda
        // parameters.
        callback(tStr,qStr,oStr,uStr,wStr,rStr,hmStr,wsStr,psStr)
    }
}
