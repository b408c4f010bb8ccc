package com.jallenia.wallpaper.ui.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityUnitConvertBinding
import com.csxh.themewallpaper.R
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 单位转换
 */
class UnitConvertActivity : BaseAdActivity<BaseViewModel<*>, ActivityUnitConvertBinding>() {

    /**
     * Five-string callback used as a function value. Only n, f, j and k are written here; the
     * second argument is accepted but ignored, so e keeps whatever text it already had.
     */
    private inner class SdTextUpdaterAlt(private val activity: UnitConvertActivity) :
        (String, String, String, String, String) -> Unit {
        fun setSdTexts(sdString: String, hsdInText: String, ksdInText: String, lsdInText: String, sdUnit: String) {
            activity.binding.celsiusText.text = sdString
            activity.binding.kelvinText.text = ksdInText
            activity.binding.rankineText.text = lsdInText
            activity.binding.reaumurText.text = sdUnit
        }

        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String){
            setSdTexts(p1, p2, p3, p4, p5)
        }
    }


    /**
     * Same five-argument shape as SdTextUpdaterAlt, but this one skips the first argument and
     * writes the second into e instead of n.
     */
    private inner class SdTextUpdater(private val activity: UnitConvertActivity) :
        (String, String, String, String, String) -> Unit {
        fun setSdTexts(sdString: String, hsdInText: String, ksdInText: String, lsdInText: String, sdUnit: String) {
            activity.binding.fahrenheitText.text = hsdInText
            activity.binding.kelvinText.text = ksdInText
            activity.binding.rankineText.text = lsdInText
            activity.binding.reaumurText.text = sdUnit
        }

        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String){
            setSdTexts(p1, p2, p3, p4, p5)
        }
    }

    /**
     * Nine-string callback whose argument order differs from the order the views are written in.
     * Arguments three and four go to i and c, not in sequence. The sixth argument is dropped, so h
     * is left untouched.
     */
    private inner class UnitTextUpdaterCm(private val activity: UnitConvertActivity) : (String, String, String, String, String, String, String, String, String) -> Unit{
        fun setTexts(cmString: String, mInText: String, kmInText: String, dmInText: String, cmInText: String, glInText: String, cInText: String, fInText: String, lInText: String) {
            activity.binding.mmText.text = cmString
            activity.binding.mText.text = mInText
            activity.binding.dmText.text = dmInText
            activity.binding.cmText.text = cmInText
            activity.binding.kmText.text = kmInText
            activity.binding.cText.text = cInText
            activity.binding.fText.text = fInText
            activity.binding.lText.text = lInText
        }
        /**
         * Arguments pass straight through in position order, so callers must supply them as
         * setTexts declares them, not in view-field order.
         */
        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String, p6: String, p7: String, p8: String, p9: String){
            setTexts(p1, p2, p3, p4, p5, p6, p7, p8,p9)
        }
    }

    /**
     * Writes every target except a, so the seventh argument is ignored and a keeps its previous
     * text.
     */
    private inner class UnitTextUpdaterGl(private val activity: UnitConvertActivity) : (String, String, String, String, String, String, String, String, String) -> Unit {
        fun setTexts(glString: String, mInText: String, kmInText: String, dmInText: String, cmInText: String, glInText: String, cInText: String, fInText: String, lInText: String) {
            activity.binding.mmText.text = glString
            activity.binding.mText.text = mInText
            activity.binding.dmText.text = dmInText
            activity.binding.cmText.text = cmInText
            activity.binding.glText.text = glInText
            activity.binding.kmText.text = kmInText
            activity.binding.fText.text = fInText
            activity.binding.lText.text = lInText
        }

        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String, p6: String, p7: String, p8: String, p9: String){
            setTexts(p1, p2, p3, p4, p5, p6, p7, p8,p9)
        }
    }

    /**
     * Writes every target except d, so the eighth argument is ignored and d keeps its previous
     * text.
     */
    private inner class UnitTextUpdaterMixed(private val activity: UnitConvertActivity) : (String, String, String, String, String, String, String, String, String) -> Unit {
        fun setTexts(glString: String, mInText: String, kmInText: String, dmInText: String, cmInText: String, glInText: String, cInText: String, fInText: String, lInText: String) {
            activity.binding.mmText.text = glString
            activity.binding.mText.text = mInText
            activity.binding.dmText.text = dmInText
            activity.binding.cmText.text = cmInText
            activity.binding.glText.text = glInText
            activity.binding.kmText.text = kmInText
            activity.binding.cText.text = cInText
            activity.binding.lText.text = lInText
        }

        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String, p6: String, p7: String, p8: String, p9: String){
            setTexts(p1, p2, p3, p4, p5, p6, p7, p8,p9)
        }
    }

    /**
     * Writes every target except g, so the ninth argument is ignored and g keeps its previous
     * text.
     */
    private inner class UnitTextUpdaterNoGl(private val activity: UnitConvertActivity) :
        (String, String, String, String, String, String, String, String, String) -> Unit {
        fun setTexts(mString: String, mInText: String, kmInText: String, dmInText: String, cmInText: String, glInText: String, cInText: String, fInText: String, lInText: String) {
            activity.binding.mmText.text = mString
            activity.binding.mText.text = mInText
            activity.binding.dmText.text = dmInText
            activity.binding.cmText.text = cmInText
            activity.binding.glText.text = glInText
            activity.binding.kmText.text = kmInText
            activity.binding.cText.text = cInText
            activity.binding.fText.text = fInText
        }

        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String, p6: String, p7: String, p8: String, p9: String){
            setTexts(p1, p2, p3, p4, p5, p6, p7, p8,p9)
        }
    }

    /**
     * Leaves m untouched and ignores the first argument. Every other argument from the second to
     * the ninth reaches its view.
     */
    private inner class UnitTextUpdaterNoM(private val activity: UnitConvertActivity) :
        (String, String, String, String, String, String, String, String, String) -> Unit {
        fun setTexts(mString: String, mInText: String, kmInText: String, dmInText: String, cmInText: String, glInText: String, cInText: String, fInText: String, lInText: String) {
            activity.binding.mText.text = mInText
            activity.binding.kmText.text = kmInText
            activity.binding.dmText.text = dmInText
            activity.binding.cmText.text = cmInText
            activity.binding.glText.text = glInText
            activity.binding.cText.text = cInText
            activity.binding.fText.text = fInText
            activity.binding.lText.text = lInText
        }

        override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: String, p6: String, p7: String, p8: String, p9: String){
            setTexts(p1, p2, p3, p4, p5, p6, p7, p8,p9)
        }
    }

    /**
     * Writes neither b nor any view from the fifth argument, so b keeps its previous text.
     */
    private inner class UnitTextUpdater(private val activity: UnitConvertActivity) :
        (String, String, String, String, String, String, String, String, String) -> Unit {
        fun setTexts(cmString: String, mInText: String, kmInText: String, dmInText: String, cmInText: String, glInText: String, cInText: String, fInText: String, lInText: String) {
            activity.binding.mmText.text = cmString
            activity.binding.mText.text = mInText
            activity.binding.kmText.text = kmInText
            activity.binding.dmText.text = dmInText
            activity.binding.glText.text = glInText
            activity.binding.cText.text = cInText
            activity.binding.fText.text = fInText
            activity.binding.lText.text = lInText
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
        binding.mmText.addTextChangedListener(object : TextWatcher {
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
                if (binding.mmText.hasFocus()) {
                    if (isValidInput(s)) {
                        val mm = binding.mmText.text.toString().toDouble()
                        // The mm field needs no scaling, since mm is the base unit for
                        // formatLengthUnits. The field's own string mmStr is ignored so that the
                        // text being typed is not overwritten.
                        formatLengthUnits(mm, UnitTextUpdaterNoM(this@UnitConvertActivity))
                    } else {
                        // Input that is empty or cannot be parsed resets every other length field
                        // to "0". The focused field keeps whatever was typed.
                        binding.mText.text = "0"
                        binding.kmText.text = "0"
                        binding.dmText.text = "0"
                        binding.cmText.text = "0"
                        binding.glText.text = "0"
                        binding.cText.text = "0"
                        binding.fText.text = "0"
                        binding.lText.text = "0"
                    }
                }
            }

        })

        //米
        binding.mText.addTextChangedListener(object : TextWatcher {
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
                if (binding.mText.hasFocus()) {
                    if (isValidInput(s)) {
                        // Metres are scaled to mm, the base unit for formatLengthUnits. For
                        // example, 2.5 m becomes 2500 mm.
                        val m = binding.mText.text.toString().toDouble() * 1000
                        formatLengthUnits(m, MetricTextSetter9First(this@UnitConvertActivity))
                    } else {
                        binding.mmText.text = "0"
                        binding.kmText.text = "0"
                        binding.dmText.text = "0"
                        binding.cmText.text = "0"
                        binding.glText.text = "0"
                        binding.cText.text = "0"
                        binding.fText.text = "0"
                        binding.lText.text = "0"
                    }
                }
            }

        })

        //千米
        binding.kmText.addTextChangedListener(object : TextWatcher {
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
                if (binding.kmText.hasFocus()) {
                    if (isValidInput(s)) {
                        // Kilometres are scaled to mm. For example, 1 km becomes 1,000,000 mm. The
                        // 公里 watcher uses the identical factor.
                        val km = binding.kmText.text.toString().toDouble() * 1000 * 1000
                        formatLengthUnits(km, MetricTextSetter9Second(this@UnitConvertActivity))
                    } else {
                        binding.mmText.text = "0"
                        binding.mText.text = "0"
                        binding.dmText.text = "0"
                        binding.cmText.text = "0"
                        binding.glText.text = "0"
                        binding.cText.text = "0"
                        binding.fText.text = "0"
                        binding.lText.text = "0"
                    }
                }
            }

        })

        //分米
        binding.dmText.addTextChangedListener(object : TextWatcher {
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
                if (binding.dmText.hasFocus()) {
                    if (isValidInput(s)) {
                        // Decimetres are scaled to mm. For example, 3 dm becomes 300 mm.
                        val dm = binding.dmText.text.toString().toDouble() * 100
                        formatLengthUnits(dm, MetricTextSetter9Third(this@UnitConvertActivity))
                    } else {
                        binding.mmText.text = "0"
                        binding.mText.text = "0"
                        binding.kmText.text = "0"
                        binding.cmText.text = "0"
                        binding.glText.text = "0"
                        binding.cText.text = "0"
                        binding.fText.text = "0"
                        binding.lText.text = "0"
                    }
                }
            }

        })

        //厘米
        binding.cmText.addTextChangedListener(object : TextWatcher {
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
                if (binding.cmText.hasFocus()) {
                    if (isValidInput(s)) {
                        // Centimetres are scaled to mm. For example, 7 cm becomes 70 mm.
                        val cm = binding.cmText.text.toString().toDouble() * 10
                        formatLengthUnits(cm, UnitTextUpdater(this@UnitConvertActivity))
                    } else {
                        binding.mmText.text = "0"
                        binding.mText.text = "0"
                        binding.kmText.text = "0"
                        binding.dmText.text = "0"
                        binding.glText.text = "0"
                        binding.cText.text = "0"
                        binding.fText.text = "0"
                        binding.lText.text = "0"
                    }
                }
            }

        })

        //公里
        binding.glText.addTextChangedListener(object : TextWatcher {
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
                if (binding.glText.hasFocus()) {
                    if (isValidInput(s)) {
                        val lkm = binding.glText.text.toString().toDouble() * 1000 * 1000
                        formatLengthUnits(lkm, UnitTextUpdaterCm(this@UnitConvertActivity))
                    } else {
                        binding.mmText.text = "0"
                        binding.mText.text = "0"
                        binding.kmText.text = "0"
                        binding.dmText.text = "0"
                        binding.cmText.text = "0"
                        binding.cText.text = "0"
                        binding.fText.text = "0"
                        binding.lText.text = "0"
                    }
                }
            }

        })

        //寸
        binding.cText.addTextChangedListener(object : TextWatcher {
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
                if (binding.cText.hasFocus()) {
                    if (isValidInput(s)) {
                        // 33.33 matches the divisor in formatLengthUnits. The two conversions are
                        // inverses of each other.
                        val c = binding.cText.text.toString().toDouble() * 33.33
                        formatLengthUnits(c, UnitTextUpdaterGl(this@UnitConvertActivity))
                    } else {
                        binding.mmText.text = "0"
                        binding.mText.text = "0"
                        binding.kmText.text = "0"
                        binding.dmText.text = "0"
                        binding.cmText.text = "0"
                        binding.glText.text = "0"
                        binding.fText.text = "0"
                        binding.lText.text = "0"
                    }
                }
            }

        })

        //分
        binding.fText.addTextChangedListener(object : TextWatcher {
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
                if (binding.fText.hasFocus()) {
                    if (isValidInput(s)) {
                        val d = binding.fText.text.toString().toDouble() * 3.33
                        formatLengthUnits(d, UnitTextUpdaterMixed(this@UnitConvertActivity))
                    } else {
                        binding.mmText.text = "0"
                        binding.mText.text = "0"
                        binding.kmText.text = "0"
                        binding.dmText.text = "0"
                        binding.cmText.text = "0"
                        binding.glText.text = "0"
                        binding.cText.text = "0"
                        binding.lText.text = "0"
                    }
                }
            }

        })

        //厘
        binding.lText.addTextChangedListener(object : TextWatcher {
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
                if (binding.lText.hasFocus()) {
                    if (isValidInput(s)) {
                        val g = binding.lText.text.toString().toDouble() * 0.33
                        formatLengthUnits(g, UnitTextUpdaterNoGl(this@UnitConvertActivity))
                    } else {
                        binding.mmText.text = "0"
                        binding.mText.text = "0"
                        binding.dmText.text = "0"
                        binding.cmText.text = "0"
                        binding.glText.text = "0"
                        binding.kmText.text = "0"
                        binding.cText.text = "0"
                        binding.fText.text = "0"
                    }
                }
            }

        })

        /**
         * 温度换算
         */
        //摄氏度
        binding.celsiusText.addTextChangedListener(object : TextWatcher {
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
                //摄氏度
                if (binding.celsiusText.hasFocus()) {
                    if (isValidInput(s)) {
                        val sd = binding.celsiusText.text.toString().toDouble()
                        formatTemperatureUnits(sd, SdTextUpdater(this@UnitConvertActivity))
                    } else {
                        binding.fahrenheitText.text = "0"
                        binding.kelvinText.text = "0"
                        binding.rankineText.text = "0"
                        binding.reaumurText.text = "0"
                    }
                }
            }

        })

        //华氏度
        binding.fahrenheitText.addTextChangedListener(object : TextWatcher {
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
                if (binding.fahrenheitText.hasFocus()) {
                    if (isValidInput(s)) {
                        // Fahrenheit is converted to Celsius, the input unit of
                        // formatTemperatureUnits. For example, 212 °F becomes 100 °C.
                        val hsd = (binding.fahrenheitText.text.toString().toDouble() - 32) / 1.8
                        formatTemperatureUnits(hsd, SdTextUpdaterAlt(this@UnitConvertActivity))
                    } else {
                        binding.celsiusText.text = "0"
                        binding.kelvinText.text = "0"
                        binding.rankineText.text = "0"
                        binding.reaumurText.text = "0"
                    }
                }
            }

        })

        //开式度
        binding.kelvinText.addTextChangedListener(object : TextWatcher {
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
                if (binding.kelvinText.hasFocus()) {
                    if (isValidInput(s)) {
                        // Kelvin is converted to Celsius. For example, 0 K becomes -273.15 °C.
                        val ksd = binding.kelvinText.text.toString().toDouble() - 273.15
                        formatTemperatureUnits(ksd, TextSetter5First(this@UnitConvertActivity))
                    } else {
                        binding.celsiusText.text = "0"
                        binding.fahrenheitText.text = "0"
                        binding.rankineText.text = "0"
                        binding.reaumurText.text = "0"
                    }
                }
            }

        })

        //兰式度
        binding.rankineText.addTextChangedListener(object : TextWatcher {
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
                if (binding.rankineText.hasFocus()) {
                    if (isValidInput(s)) {
                        // Rankine is converted to Celsius. For example, 491.67 °Ra becomes 0 °C.
                        val lsd = (binding.rankineText.text.toString().toDouble() - 491.67) / 1.8
                        formatTemperatureUnits(lsd, TextSetter5Second(this@UnitConvertActivity))
                    } else {
                        binding.celsiusText.text = "0"
                        binding.kelvinText.text = "0"
                        binding.fahrenheitText.text = "0"
                        binding.reaumurText.text = "0"
                    }
                }
            }

        })

        //列氏度
        binding.reaumurText.addTextChangedListener(object : TextWatcher {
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
                if (binding.reaumurText.hasFocus()) {
                    if (isValidInput(s)) {
                        val lsds = binding.reaumurText.text.toString().toDouble() / 0.8
                        formatTemperatureUnits(lsds, TextSetter5Third(this@UnitConvertActivity))
                    } else {
                        binding.celsiusText.text = "0"
                        binding.fahrenheitText.text = "0"
                        binding.rankineText.text = "0"
                        binding.kelvinText.text = "0"
                    }
                }
            }

        })

        /**
         * 时间换算
         */
        //秒
        binding.secondText.addTextChangedListener(object : TextWatcher {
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
                if (binding.secondText.hasFocus()) {
                    if (isValidInput(s)) {
                        val t = binding.secondText.text.toString().toDouble()
                        formatTimeUnits(t, TextSetter9First(this@UnitConvertActivity))
                    } else {
                        binding.minuteText.text = "0"
                        binding.hourText.text = "0"
                        binding.dayText.text = "0"
                        binding.weekText.text = "0"
                        binding.yearText.text = "0"
                        binding.millisecondText.text = "0"
                        binding.microsecondText.text = "0"
                        binding.picosecondText.text = "0"
                    }
                }
            }

        })

        //分
        binding.minuteText.addTextChangedListener(object : TextWatcher {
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
                if (binding.minuteText.hasFocus()) {
                    if (isValidInput(s)) {
                        // Minutes are converted to seconds, the base unit of formatTimeUnits. For
                        // example, 2.5 min becomes 150 s.
                        val m = binding.minuteText.text.toString().toDouble() * 60
                        formatTimeUnits(m, TextSetter9Second(this@UnitConvertActivity))
                    } else {
                        binding.secondText.text = "0"
                        binding.hourText.text = "0"
                        binding.dayText.text = "0"
                        binding.weekText.text = "0"
                        binding.yearText.text = "0"
                        binding.millisecondText.text = "0"
                        binding.microsecondText.text = "0"
                        binding.picosecondText.text = "0"
                    }
                }
            }

        })

        //时
        binding.hourText.addTextChangedListener(object : TextWatcher {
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
                if (binding.hourText.hasFocus()) {
                    if (isValidInput(s)) {
                        val h = binding.hourText.text.toString().toDouble() * (60 * 60)
                        formatTimeUnits(h, TextSetter9Third(this@UnitConvertActivity))
                    } else {
                        binding.secondText.text = "0"
                        binding.minuteText.text = "0"
                        binding.dayText.text = "0"
                        binding.weekText.text = "0"
                        binding.yearText.text = "0"
                        binding.millisecondText.text = "0"
                        binding.microsecondText.text = "0"
                        binding.picosecondText.text = "0"
                    }
                }
            }

        })

        //天
        binding.dayText.addTextChangedListener(object : TextWatcher {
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
                if (binding.dayText.hasFocus()) {
                    if (isValidInput(s)) {
                        val d = binding.dayText.text.toString().toDouble() * (24 * 60 * 60)
                        formatTimeUnits(d, TextSetter9Fourth(this@UnitConvertActivity))
                    } else {
                        binding.secondText.text = "0"
                        binding.minuteText.text = "0"
                        binding.hourText.text = "0"
                        binding.weekText.text = "0"
                        binding.yearText.text = "0"
                        binding.millisecondText.text = "0"
                        binding.microsecondText.text = "0"
                        binding.picosecondText.text = "0"
                    }
                }
            }

        })

        //周
        binding.weekText.addTextChangedListener(object : TextWatcher {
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
                if (binding.weekText.hasFocus()) {
                    if (isValidInput(s)) {
                        // Weeks are converted to seconds using 604,800 s per week.
                        val d = binding.weekText.text.toString().toDouble() * (7 * 24 * 60 * 60)
                        formatTimeUnits(d, TextSetter9Fifth(this@UnitConvertActivity))
                    } else {
                        binding.secondText.text = "0"
                        binding.minuteText.text = "0"
                        binding.hourText.text = "0"
                        binding.dayText.text = "0"
                        binding.yearText.text = "0"
                        binding.millisecondText.text = "0"
                        binding.microsecondText.text = "0"
                        binding.picosecondText.text = "0"
                    }
                }
            }

        })

        //年
        binding.yearText.addTextChangedListener(object : TextWatcher {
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
                if (binding.yearText.hasFocus()) {
                    if (isValidInput(s)) {
                        val n = binding.yearText.text.toString().toDouble() * (365 * 24 * 60 * 60)
                        formatTimeUnits(n, TextSetter9Sixth(this@UnitConvertActivity))
                    } else {
                        binding.secondText.text = "0"
                        binding.minuteText.text = "0"
                        binding.hourText.text = "0"
                        binding.dayText.text = "0"
                        binding.weekText.text = "0"
                        binding.millisecondText.text = "0"
                        binding.microsecondText.text = "0"
                        binding.picosecondText.text = "0"
                    }
                }
            }

        })

        //毫秒
        binding.millisecondText.addTextChangedListener(object : TextWatcher {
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
                if (binding.millisecondText.hasFocus()) {
                    if (isValidInput(s)) {
                        // Milliseconds are converted to seconds. For example, 1500 ms becomes 1.5
                        // s.
                        val hm = binding.millisecondText.text.toString().toDouble() / 1000
                        formatTimeUnits(hm, TextSetter9Seventh(this@UnitConvertActivity))
                    } else {
                        binding.secondText.text = "0"
                        binding.minuteText.text = "0"
                        binding.hourText.text = "0"
                        binding.dayText.text = "0"
                        binding.weekText.text = "0"
                        binding.yearText.text = "0"
                        binding.microsecondText.text = "0"
                        binding.picosecondText.text = "0"
                    }
                }
            }

        })

        //微秒
        binding.microsecondText.addTextChangedListener(object : TextWatcher {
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
                if (binding.microsecondText.hasFocus()) {
                    if (isValidInput(s)) {
                        // Microseconds are converted to seconds by dividing by 10^6.
                        val ws = binding.microsecondText.text.toString().toDouble() / 1000 / 1000
                        // The hasFocus() check is what stops feedback loops. Writing
                        // mDataBinding.etX.text from one watcher fires the other fields'
                        // watchers, but those fields are not focused, so they return at once.
                        // Without this guard, every update would re-enter formatLengthUnits
                        // through eight other listeners.
                        formatTimeUnits(ws, TextSetter9Eighth(this@UnitConvertActivity))
                    } else {
                        binding.secondText.text = "0"
                        binding.minuteText.text = "0"
                        binding.hourText.text = "0"
                        binding.dayText.text = "0"
                        binding.weekText.text = "0"
                        binding.yearText.text = "0"
                        binding.millisecondText.text = "0"
                        binding.picosecondText.text = "0"
                    }
                }
            }

        })

        //皮秒
        binding.picosecondText.addTextChangedListener(object : TextWatcher {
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
                if (binding.picosecondText.hasFocus()) {
                    if (isValidInput(s)) {
                        // Dividing by 1000 four times turns picoseconds into seconds (10^-12).
                        // formatTimeUnits multiplies by the same factor for its picosecond output,
                        // so a round trip is consistent. Other sub-second values are rounded to 5
                        // decimal places, so 1 ps shows as "0" in every field except its own.
                        val ps = binding.picosecondText.text.toString().toDouble() / 1000 / 1000 / 1000 / 1000
                        formatTimeUnits(ps, TextSetter9Ninth(this@UnitConvertActivity))
                    } else {
                        binding.secondText.text = "0"
                        binding.minuteText.text = "0"
                        binding.hourText.text = "0"
                        binding.dayText.text = "0"
                        binding.weekText.text = "0"
                        binding.yearText.text = "0"
                        binding.millisecondText.text = "0"
                        binding.microsecondText.text = "0"
                    }
                }
            }

        })
    }

    override fun initDataObserver() {

    }

    override fun getLayoutId(): Int = R.layout.activity_unit_convert

    override fun initView() {
        // The "type" extra is required. If it is missing, the cast throws. Its text is used both
        // as the title and to choose which single layout is visible. Any value other than the
        // three literals hides all three layouts.
        val type = intent.getStringExtra("type") as String

        binding.titleBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        binding.titleBar.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = type

        binding.layoutLength.setVisibility(if (type == "长度转换") View.VISIBLE else View.GONE)
        binding.layoutTemperature.setVisibility(if (type == "温度转换") View.VISIBLE else View.GONE)
        binding.layoutTime.setVisibility(if (type == "时间转换") View.VISIBLE else View.GONE)

        // Listeners are attached only after the visibility is set. All three groups of listeners
        // are always registered, including those in hidden layouts.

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
        // In "#.#####" the '#' digits print no trailing zeros. For example, 1.50000 prints as
        // "1.5" and 2.00000 prints as "2". Together with setScale(5, HALF_UP), a value such as
        // 0.000004 prints as "0".
        val df = DecimalFormat("#.#####")
        // 毫米
        val mmStr = df.format(BigDecimal(mm).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 米
        val m = mm / 1000
        val mStr = df.format(BigDecimal(m).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 千米
        val km = mm / (1000 * 1000)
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
        val glStr = df.format(BigDecimal(lkm).setScale(5, BigDecimal.ROUND_HALF_UP))

        // mdmStr is computed but never passed to the callback. It is not one of the nine output
        // strings.
        val mdm = mm / (1000 * 1000 * 1000)
        val mdmStr = df.format(BigDecimal(mdm).setScale(5, BigDecimal.ROUND_HALF_UP))

        // 寸
        val cmNew = mm / 33.33
        val cmStrNEW = df.format(BigDecimal(cmNew).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 分
        val dmNew = mm / 3.33
        val dmStrNEW = df.format(BigDecimal(dmNew).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 厘
        val mNew = mm / 0.33
        val mStrNEW = df.format(BigDecimal(mNew).setScale(5, BigDecimal.ROUND_HALF_UP))

        // The argument order is mm, m, km, dm, cm, 公里, 寸, 分, 厘. Every caller's lambda destructures
        // in exactly this order. The English inch and foot values computed above are not included.
        callback(mmStr, mStr, kmStr, dmStr, cmStr, glStr, cmStrNEW, dmStrNEW, mStrNEW)
    }

    /**
     * 温度换算
     */
    private fun formatTemperatureUnits(sd : Double,callback: (String, String, String, String, String) -> Unit){
        val df =  DecimalFormat("#.#####")
        // 摄氏度
        val sdStr = df.format(BigDecimal(sd).setScale(5,BigDecimal.ROUND_HALF_UP))
        // 华氏度
        val hsd = sd * 1.8 + 32
        val hStr = df.format(BigDecimal(hsd).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 开式度
        val ksd = sd + 273.15
        val kStr = df.format(BigDecimal(ksd).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 兰式度
        val lsd = sd * 1.8 + 491.67
        val lStr =  df.format(BigDecimal(lsd).setScale(5,BigDecimal.ROUND_HALF_UP))
        // 列氏度
        val lsds = sd * 0.8
        val lStrs = df.format(BigDecimal(lsds).setScale(5,BigDecimal.ROUND_HALF_UP))
        callback(sdStr,hStr,kStr,lStr,lStrs)
    }

    /**
     * 时间换算
     */
    private fun formatTimeUnits(sd : Double,callback: (String, String, String, String,String,String,String,String,String) -> Unit){
        val df =  DecimalFormat("#.#####")
        // 秒
        val tsd = sd
        val tStr = df.format(BigDecimal(tsd).setScale(5,BigDecimal.ROUND_HALF_UP))
        // 分
        val q = tsd / 60
        val qStr =  df.format(BigDecimal(q).setScale(5,BigDecimal.ROUND_HALF_UP))
        // 时
        val o = tsd / 3600
        val oStr = df.format(BigDecimal(o).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 天
        val u = tsd / (3600 * 24)
        val uStr = df.format(BigDecimal(u).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 周
        val w = tsd / (7 * 24 * 60 * 60)
        val wStr = df.format(BigDecimal(w).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 年
        val r = tsd / (365 * 24 * 60 * 60)
        val rStr = df.format(BigDecimal(r).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 毫秒
        val hm = tsd * 1000
        val hmStr = df.format(BigDecimal(hm).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 微秒
        val ws = tsd * 1000 * 1000
        val wsStr =
            df.format(BigDecimal(ws).setScale(5, BigDecimal.ROUND_HALF_UP))
        // 皮秒
        val ps =  tsd * 1000 * 1000 * 1000 * 1000
        val psStr =
            df.format(BigDecimal(ps).setScale(5,BigDecimal.ROUND_HALF_UP))
        callback(tStr,qStr,oStr,uStr,wStr,rStr,hmStr,wsStr,psStr)
    }
}
