/*
 * Builds one of five sign-in reward dialogs. The layout id given to the two-argument constructor
 * picks which one, and setViewData wires that layout's buttons to ads, stored sign-in data and
 * callbacks. The reward paths load the sign-in list from SignUtils, add today's amount to the
 * entry for today and save the list. The award and leave layouts then sum every entry to get a
 * total and its gap to 100. Those three figures go to mOnRefresh and into a fresh award dialog, so
 * dialogs replace each other in a chain that passes mOnExit or mOnRefresh along.
 */
package com.jallenia.sign_utils.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.jallenia.sign_utils.R
import com.jallenia.sign_utils.activity.RedPacketActivity
import com.jallenia.sign_utils.bean.RewardHistoryModel
import com.jallenia.sign_utils.bean.SignBean
import com.jallenia.sign_utils.utli.SignUtils
import com.jallenia.sign_utils.utli.TimeUtils
import com.didichuxing.doraemonkit.util.ToastUtils

import unnamed.ServiceLocator
import unnamed.AdManager
import unnamed.SpCache
import com.ralterix.android.tools.common.clickDelay

/**
 * Hands the layout id to QQClearDialog and also keeps it here, because setViewData switches on it
 * to decide which buttons and texts to wire.
 */
class SignViewDialog : QQClearDialog {

    private val TAG = "tag"
    private var mActivity: AppCompatActivity? = null
    private var dialogLayout: Int = -1

    private var isSignOK = false
    private var isSignUserNew = false//签到流程中的新人礼包

    /**
     * Set the first time the award or leave layout's ad callback runs, so a repeat callback on the
     * same instance does nothing; each new dialog starts at false.
     */
    internal var isSignAware: Boolean = false//开启宝箱
    /**
     * Same single-use guard for the new-user layout's ad callback, which opens the packet dialog.
     */
    internal var isSignNew: Boolean = false//新人宝箱

    /**
     * Today's amount, the running total across all sign-in entries, and the gap from that total to
     * 100; these are only set through setSignAwardData.
     */
    private var atAwardSize: Double = 0.0
    private var atAwardCount: Double = 0.0
    private var atAwardDiffer: Double = 0.0

    private var mNeedShowAgreement: (() -> Unit?)? = null//是否展示用户协议和隐私政策
    /**
     * Receives today's amount, the total and the gap after a reward is credited, but receives 0.0
     * for all three from the delay layout.
     */
    internal var mOnRefresh: ((Double, Double, Double) -> Unit)? = null//刷新
    /**
     * Called by the close buttons of the two new-user layouts with the root view and this dialog;
     * those buttons never call dismiss themselves.
     */
    internal var mOnExit: ((clearDialog: View, dialogFragment: SignViewDialog) -> Unit)? = null//退出

    /**
     * Only this constructor sets mActivity, so only dialogs built with it get their views wired in
     * setViewData.
     */
    constructor(mActivity: AppCompatActivity, dialogLayout: Int) : super(dialogLayout) {

        this.mActivity = mActivity
        this.dialogLayout = dialogLayout

    }

    /**
     * Leaves mActivity null and dialogLayout at -1, so setViewData returns right after the
     * superclass call.
     */
    constructor() : super() {}

    /**
     * Pulses the view from normal size to 1.2 times and back on both axes in step, one pulse per
     * 1000 ms, repeating indefinitely.
     */
    private fun scaleAnimationMain(view: View) {
        val scaleAnimatorSet = AnimatorSet()
        val scaleX: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f)
        val scaleY: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f)


        /*属性动画时间*/
        scaleX.duration = 1000
        scaleY.duration = 1000


        //无限重播
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        scaleAnimatorSet.playTogether(scaleX, scaleY)
        scaleAnimatorSet.start()

    }


    fun setNeedShowAgreement(mNeedShowAgreement: (() -> Unit)) {
        this.mNeedShowAgreement = mNeedShowAgreement
    }

    fun setOnExit(onExit: ((clearDialog: View, dialogFragment: SignViewDialog) -> Unit)) {
        this.mOnExit = onExit
    }

    /**
     * Must be called before show for the award and leave layouts, because setViewData reads these
     * fields when the view is set up; the callback is also passed on to follow-up award dialogs.
     */
    fun setSignAwardData(
        atAwardSize: Double,
        atAwardCount: Double,
        atAwardDiffer: Double,
        mOnRefresh: ((Double, Double, Double) -> Unit)?
    ) {
        this.atAwardSize = atAwardSize
        this.atAwardCount = atAwardCount
        this.atAwardDiffer = atAwardDiffer

        this.mOnRefresh = mOnRefresh
    }


    override fun setViewData(viewLayout: View) {
        super.setViewData(viewLayout)
        // Every branch below relies on mActivity for ads, strings, the fragment manager or
        // finishing, so nothing is wired without it.
        if (this.mActivity == null) return

        // A layout id not listed here matches no branch, so nothing more is wired.
        when (dialogLayout) {
            R.layout.dialog_sign_new_user_layout -> {//签到新人礼包弹窗

                isWindowAnimations = false

                // Stores true under isOneSign_KEY before handing off to mOnExit; if no mOnExit is
                // set, only the flag is written and the dialog stays open.
                viewLayout.findViewById<View>(R.id.but_close_dialog).setOnClickListener {


                    SpCache.put("isOneSign_KEY", true)

                    this.mOnExit?.invoke(viewLayout, this@SignViewDialog)


                }


                val ivSignNewUser = viewLayout.findViewById<ImageView>(R.id.but_sign_new_user)
                // The pulse starts 500 ms after setup rather than at once.
                ivSignNewUser.postDelayed({
                    scaleAnimationMain(viewLayout.findViewById(R.id.but_sign_new_user))
                }, 500)

                mActivity.apply {
                    viewLayout.findViewById<View>(R.id.but_sign_new_user)
                        .clickDelay(delay = 2000) {
                            // onContinued writes the same isOneSign_KEY flag and runs the login
                            // action. onClickAd swaps this dialog for the packet dialog, copying
                            // mOnExit so that dialog's close button reaches the same handler.
                            AdManager.getInstance().create(mActivity!!)
                                .let { ad ->
                                    ad.showAd(
                                        true,
                                        onContinued = {

                                            SpCache.put("isOneSign_KEY", true)

                                            ServiceLocator.loginAction().invoke(mActivity!!)

                                        },
                                        onClickAd = {
                                            if (!isSignNew) {
                                                // Set before dismiss so a second onClickAd on this
                                                // instance cannot open a second packet dialog.
                                                isSignNew = true
                                                dismiss()
                                                SignViewDialog(
                                                    mActivity!!,
                                                    R.layout.dialog_sign_new_user_packet_layout
                                                ).apply {
                                                    if (this@SignViewDialog.mOnExit != null) {
                                                        setOnExit(this@SignViewDialog.mOnExit!!)
                                                    }
                                                    // Inside apply, supportFragmentManager is taken from
                                                    // the outer dialog's activity and the new dialog is
                                                    // shown under the tag newUser.
                                                    show(this@SignViewDialog.mActivity!!.supportFragmentManager, "newUser")
                                                }
                                            }
                                        }
                                    )
                                }
                        }
                }


            }


            R.layout.dialog_sign_new_user_packet_layout -> {//新人发奖弹窗

                isWindowAnimations = false

                // Like the new-user close, this defers entirely to mOnExit, which the new-user
                // dialog copies in before showing this one.
                viewLayout.findViewById<View>(R.id.but_close_dialog).setOnClickListener {

                    this.mOnExit?.invoke(viewLayout, this@SignViewDialog)


                }

                viewLayout.findViewById<TextView>(R.id.tv_dialog_sign_packet).apply { }

                val tvSignAwardSize =
                    viewLayout.findViewById<TextView>(R.id.tv_dialog_sign_val_packet)

                // Credits today's reward as soon as the view is set up, not on a click.
                // getAtDataSing picks the entry to update from the saved list and getAwardAt gives
                // the amount. A zero amount credits nothing and leaves the amount text as the
                // layout set it.
                SignUtils.getSignDate()?.let {
                    SignUtils.getAtDataSing(it)?.let { atDataSing ->
                        val _atAwardSize = SignUtils.getAwardAt(it)
                        if (_atAwardSize != 0.0) {
                            // Example: an entry with signCount 2 and awardSize 1.5, credited 0.8,
                            // becomes signed with count 3 and awardSize 2.3, and the whole list is
                            // saved back.
                            atDataSing.isSign = true
                            atDataSing?.signCount = atDataSing.signCount + 1

                            atDataSing!!.awardSize = atDataSing.awardSize + _atAwardSize
                            SignUtils.saveSignDate(it)
                            tvSignAwardSize.text = SignUtils.getTwoDecimal(_atAwardSize)

                            // Looks up the app logo by name at runtime, where a missing name
                            // yields id 0 rather than an exception. Any exception while building
                            // the entry falls to the catch, which records the same entry with
                            // ic_reward_first as its icon.
                            try {
                                val appLogo = resources!!.getIdentifier(
                                    "icon_app_logo", "mipmap",
                                    mActivity!!.packageName
                                )
                                val lists = arrayListOf(
                                    RewardHistoryModel(
                                        appLogo,
                                        "${mActivity!!.getString(R.string.app_name)}送现金",
                                        TimeUtils.getCurDateString(requireContext().packageName),
                                        SignUtils.getToDecimalDouble(_atAwardSize)
                                    )
                                )
                                SignUtils.saveRewardHistory(lists)
                            } catch (e: Exception) {

                                val lists = arrayListOf(
                                    RewardHistoryModel(
                                        R.mipmap.ic_reward_first,
                                        "${mActivity!!.getString(R.string.app_name)}送现金",
                                        TimeUtils.getCurDateString(requireContext().packageName),
                                        SignUtils.getToDecimalDouble(_atAwardSize)
                                    )
                                )
                                SignUtils.saveRewardHistory(lists)

                            }

                        }

                    }
                }


                //发奖
                viewLayout.findViewById<View>(R.id.but_dialog_sign_val_packet)
                    .setOnClickListener {


                        // After the ad's onClickAd, the dialog closes and RedPacketActivity opens
                        // with request code 241, so its result is delivered to mActivity's
                        // onActivityResult.
                        AdManager.getInstance().create(mActivity!!).let { ad ->
                            ad.showAd(
                                onClickAd = {
                                    dismiss()
                                    mActivity!!.startActivityForResult(
                                        Intent(mActivity, RedPacketActivity::class.java),
                                        241
                                    )
                                }
                            )
                        }

                    }


            }


            R.layout.dialog_sign_award_layout -> {//签到领取奖励弹窗

                // A View holds one click listener, so the listener set further down for this same
                // button replaces this one; that later listener also reloads history.
                viewLayout.findViewById<View>(R.id.but_close_dialog).setOnClickListener {
                    dismiss()
                }

                val sa = viewLayout.findViewById<TextView>(R.id.tv_sign_award_size)
                val sf = viewLayout.findViewById<TextView>(R.id.tv_dialog_sign_val_packet)
                val sd = viewLayout.findViewById<TextView>(R.id.tv_sign_award_difference_size)
                // All three come from setSignAwardData; without that call each shows 0.0 formatted
                // by getTwoDecimal.
                sa.text = SignUtils.getTwoDecimal(this.atAwardSize)
                sf.text = SignUtils.getTwoDecimal(this.atAwardCount)
                sd.text = SignUtils.getTwoDecimal(this.atAwardDiffer)


                viewLayout.findViewById<ImageView>(R.id.but_close_dialog).setOnClickListener {
                    dismiss()

                    // Reloads the host's history when the host is RedPacketActivity, so credited
                    // amounts appear there after closing.
                    if (mActivity is RedPacketActivity) {
                        (mActivity as RedPacketActivity).loadHistory()
                    }


                }

                viewLayout.findViewById<View>(R.id.but_dialog_sign_val_packet)
                    .clickDelay(delay = 2000) {
                        // A missing sign-in list is replaced by an empty one before the lookup.
                        val atDataSing = SignUtils.getAtDataSing(SignUtils.getSignDate() ?: ArrayList())

                        // A missing entry counts as 10, so the toast shows instead of an ad. With
                        // signCount 9 one more ad is allowed, and the credit inside raises the
                        // count to 10, which blocks the next press.
                        if ((atDataSing?.signCount ?: 10) < 10) {

                            //看广告 给红包
                            AdManager.getInstance().create(mActivity!!).let { ad ->
                                ad.showAd(
                                    onContinued = {

                                        ServiceLocator.loginAction().invoke(mActivity!!)

                                    },
                                    onClickAd = {
                                        if (!isSignAware) {
                                            // Single-use guard: later onClickAd calls on this
                                            // instance skip both the crediting and the follow-up
                                            // dialog.
                                            isSignAware = true
                                            dismiss()
                                            // These stay 0.0 when the list, the entry or the
                                            // amount is missing, and the refresh and follow-up
                                            // dialog still run with those zeros.
                                            var awardSize = 0.0
                                            var awardCount = 0.0
                                            var awardDiffer = 0.0
                                            SignUtils.getSignDate()?.let {
                                                SignUtils.getAtDataSing(it)?.let { atDataSing ->
                                                    val _atAwardSize = SignUtils.getAwardAt(it)

                                                    if (_atAwardSize != 0.0) {
                                                        atDataSing.isSign = true
                                                        atDataSing?.signCount =
                                                            atDataSing.signCount + 1

                                                        atDataSing!!.awardSize =
                                                            atDataSing.awardSize + _atAwardSize
                                                        SignUtils.saveSignDate(it)

                                                        // The total is summed after today's credit: entries
                                                        // of 30.5 and 12.25 give 42.75, so the gap to 100 is
                                                        // 57.25; a total above 100 makes the gap negative.
                                                        it.forEach { bean ->
                                                            awardCount += bean.awardSize
                                                        }
                                                        awardDiffer = (100 - awardCount)

                                                        awardSize = _atAwardSize

                                                    }

                                                }
                                            }



                                            // The refresh callback runs before the follow-up
                                            // dialog is shown with the same three values.
                                            if (mOnRefresh != null)
                                                mOnRefresh!!.invoke(
                                                    awardSize,
                                                    awardCount,
                                                    awardDiffer
                                                )

                                            // The follow-up award dialog also receives mOnRefresh,
                                            // and its own button can credit again under the same
                                            // 10-count gate with a fresh isSignAware.
                                            SignViewDialog(
                                                mActivity!!,
                                                R.layout.dialog_sign_award_layout
                                            ).apply {
                                                setSignAwardData(
                                                    awardSize,
                                                    awardCount,
                                                    awardDiffer,
                                                    this@SignViewDialog.mOnRefresh
                                                )
                                                // Inside apply, mActivity resolves to the new
                                                // dialog's own field, which the constructor set from
                                                // this dialog's activity; the same holds for the
                                                // RedPacketActivity check below.
                                                show(
                                                    mActivity!!.supportFragmentManager,
                                                    "newAwards"
                                                )


                                                if (mActivity is RedPacketActivity) {
                                                    (mActivity as RedPacketActivity).loadHistory()
                                                }

                                            }


                                        }
                                    }
                                )
                            }


                        } else {
                            // Shown when the entry is missing or its signCount has reached 10.
                            ToastUtils.showLong("当天赚钱次数已经用光了，请明天再来~")
                        }


                    }


            }


            R.layout.dialog_sign_leave_layout -> {//签到离开弹窗

                viewLayout.findViewById<View>(R.id.but_close_dialog).setOnClickListener {
                    dismiss()
                }

                // Shows the gap to 100 stored by setSignAwardData.
                viewLayout.findViewById<TextView>(R.id.tv_sign_leave_val).apply {
                    this.text = SignUtils.getTwoDecimal(this@SignViewDialog.atAwardDiffer)
                }

                viewLayout.findViewById<View>(R.id.but_sign_leave_back).setOnClickListener {

                    dismiss()
                    // Leaving also finishes the host activity, not just this dialog.
                    mActivity!!.finish()

                }


                val textView = viewLayout.findViewById<TextView>(R.id.tv_sign_leave_val)

                if (textView != null) {
                    // The gradient runs vertically from y 0 to the text size in pixels, so one
                    // line of text shades top to bottom between the two reds; CLAMP keeps the end
                    // colour beyond that height.
                    val textSize = textView.paint.textSize
                    val startColor = Color.parseColor("#F8694A") // 起始颜色
                    val endColor = Color.parseColor("#F53629") // 结束颜色
                    val textGradient = LinearGradient(
                        0f, 0f, 0f, textSize,
                        startColor, endColor, Shader.TileMode.CLAMP
                    )
                    // A shader on the paint colours the glyphs in place of the text colour, and
                    // invalidate redraws the view with it.
                    textView.paint.shader = textGradient
                    textView.invalidate()
                }


                viewLayout.findViewById<View>(R.id.but_sign_leave_behind)
                    .setOnClickListener {
                        // Same crediting and follow-up award dialog as the award layout's button,
                        // but with no 10-count check and no onContinued handler.
                        AdManager.getInstance().create(mActivity!!).let { ad ->
                            ad.showAd(
                                onClickAd = {
                                    if (!isSignAware) {
                                        // This shares isSignAware with the award path, but one
                                        // instance only ever wires a single layout, so the two
                                        // never share it.
                                        isSignAware = true
                                        dismiss()
                                        var awardSize = 0.0
                                        var awardCount = 0.0
                                        var awardDiffer = 0.0
                                        SignUtils.getSignDate()?.let {
                                            SignUtils.getAtDataSing(it)?.let { atDataSing ->
                                                val _atAwardSize = SignUtils.getAwardAt(it)

                                                if (_atAwardSize != 0.0) {
                                                    atDataSing.isSign = true
                                                    atDataSing?.signCount =
                                                        atDataSing.signCount + 1

                                                    atDataSing!!.awardSize =
                                                        atDataSing.awardSize + _atAwardSize
                                                    SignUtils.saveSignDate(it)

                                                    it.forEach { bean ->
                                                        awardCount += bean.awardSize
                                                    }
                                                    awardDiffer = (100 - awardCount)

                                                    awardSize = _atAwardSize

                                                }

                                            }
                                        }



                                        if (mOnRefresh != null)
                                            mOnRefresh!!.invoke(
                                                awardSize,
                                                awardCount,
                                                awardDiffer
                                            )

                                        // Replaces the leave dialog with an award dialog that
                                        // shows the amounts just computed.
                                        SignViewDialog(
                                            mActivity!!,
                                            R.layout.dialog_sign_award_layout
                                        ).apply {
                                            setSignAwardData(
                                                awardSize,
                                                awardCount,
                                                awardDiffer,
                                                this@SignViewDialog.mOnRefresh
                                            )
                                            show(
                                                mActivity!!.supportFragmentManager,
                                                "newAwards"
                                            )

                                            if (mActivity is RedPacketActivity) {
                                                (mActivity as RedPacketActivity).loadHistory()
                                            }

                                        }


                                    }
                                }
                            )
                        }

                    }

            }


            R.layout.dialog_sign_delay_layout -> {//签到延时赚钱弹窗

                viewLayout.findViewById<View>(R.id.but_close_dialog).setOnClickListener {
                    dismiss()
                }

                val progressDelayVal = viewLayout.findViewById<TextView>(R.id.progress_delay_val)
                val progressDelay =
                    viewLayout.findViewById<CircularProgressBar>(R.id.progress_delay)




                // The format string receives the gap from the stored total to 100; with
                // getAwardSize 42.75 it gets 57.25.
                progressDelayVal.text = String.format(
                    mActivity!!.getString(R.string.sign_dialog_txt_20),
                    SignUtils.getTwoDecimal(100 - SignUtils.getAwardSize())
                )
                // The total is cut toward zero for the progress value, so 42.75 becomes 42.
                progressDelay.progress = SignUtils.getAwardSize().toInt()


                viewLayout.findViewById<View>(R.id.but_dialog_sign_val_packet)
                    .clickDelay(delay = 2000) {
                        val atDataSing = SignUtils.getAtDataSing(SignUtils.getSignDate() ?: ArrayList())

                        // Same 10-count gate as the award layout, but the ad callback credits
                        // nothing: it only closes, sends zeros to mOnRefresh and reloads the
                        // history.
                        if ((atDataSing?.signCount ?: 10) < 10) {

                            //看广告 给红包
                            AdManager.getInstance().create(mActivity!!).let { ad ->
                                ad.showAd(
                                    onContinued = {

                                        ServiceLocator.loginAction().invoke(mActivity!!)

                                    },
                                    onClickAd = {
                                        dismiss()
                                        mOnRefresh?.invoke(0.0, 0.0, 0.0)


                                        if (mActivity is RedPacketActivity) {
                                            (mActivity as RedPacketActivity).loadHistory()
                                        }

                                    }
                                )
                            }


                        } else {
                            ToastUtils.showLong("当天赚钱次数已经用光了，请明天再来~")
                        }


                    }


            }


        }


    }

}
