package com.jallenia.wallpaper.ui.activity

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.ActivityUnitConvertBinding

/**
 * 单位转换
 */
class UnitConvertActivity : BaseActivity<BaseViewModel<*>, ActivityUnitConvertBinding>() {

    /**
     * Five-string callback used as a function value. Only n, f, j and k are written here; the
     * second argument is accepted but ignored, so e keeps whatever text it already had.
     */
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


    /**
     * Same five-argument shape as SdTextUpdaterAlt, but this one skips the first argument and
     * writes the second into e instead of n.
     */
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

    /**
     * Nine-string callback whose argument order differs from the order the views are written in.
     * Arguments three and four go to i and c, not in sequence. The sixth argument is dropped, so h
     * is left untouched.
     */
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

    /**
     * Writes every target except d, so the eighth argument is ignored and d keeps its previous
     * text.
     */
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

    /**
     * Writes every target except g, so the ninth argument is ignored and g keeps its previous
     * text.
     */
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

    /**
     * Leaves m untouched and ignores the first argument. Every other argument from the second to
     * the ninth reaches its view.
     */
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

    /**
     * Writes neither b nor any view from the fifth argument, so b keeps its previous text.
     */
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

}
