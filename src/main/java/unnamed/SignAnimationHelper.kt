/*
 * Drives the sign-in reward icon and the new-user sign dialog. showSignDialogIfNeeded makes sure a
 * sign log exists, then shows the dialog, pulses the icon, or runs the callback directly. When the
 * dialog exits, DialogExitCallback calls animateExit, which shrinks the dialog view and moves it
 * toward the icon; ExitAnimationListener then dismisses the dialog and calls showRewardIcon.
 * pulseAnimators keeps one running pulse per view, so restarting a pulse cancels the old one.
 * refreshRewardIcon syncs the icon with the isOneSign flag and wires its click to an ad.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.sign_utils.dialog.SignViewDialog
import com.jallenia.wallpaper.util.DensityUtils
import com.didichuxing.doraemonkit.util.ScreenUtils
import com.jallenia.sign_utils.utli.SignUtils
import com.csxh.themewallpaper.R
import com.jallenia.wallpaper.config.AppConfig
import java.util.WeakHashMap

object SignAnimationHelper {

    /**
     * Weak keys let a view that is no longer used be collected together with its entry; each view
     * maps to its single pulse set.
     */
    private val pulseAnimators = WeakHashMap<View, AnimatorSet>()

    /**
     * The public entry points take the helper as an argument and forward to the private
     * implementations.
     */
    fun showRewardIcon(helper: SignAnimationHelper, view: View) =
        helper.showAndPulse(view)

    fun animateExit(
        helper: SignAnimationHelper,
        view: View,
        dialog: SignViewDialog,
        signIcon: View,
        activity: BaseActivity<*, *>
    ) = helper.playExitAnimation(view, dialog, signIcon, activity)

    /** 显示签到奖励图标并播放脉冲动画 */
    private fun showAndPulse(view: View) {
        view.visibility = View.VISIBLE
        startPulse(view)
    }

    /**
     * 播放签到成功后的退出动画：
     * 1. 缩小
     * 2. 平移到指定位置
     */
    private fun playExitAnimation(
        view: View,
        dialog: SignViewDialog,
        signIcon: View,
        activity: BaseActivity<*, *>
    ) {
        // Both axes shrink from full size to 20% over the same run.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.2f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.2f)
        // The X target is half of the screen width minus the icon width; for example, a 1080 px
        // screen and a 100 px icon give 490 px.
        val translationX = ObjectAnimator.ofFloat(
            view,
            "translationX",
            (ScreenUtils.getScreenWidth() - signIcon.width) / 2.toFloat()
        )
        // The Y target is dp2px(50) + dp2px(15) minus half the screen height (integer division)
        // plus the icon height. For example, 150 + 45 − 1170 + 100 = −875, which moves the view
        // upward.
        val translationY = ObjectAnimator.ofFloat(
            view,
            "translationY",
            (DensityUtils.dp2px(50) + DensityUtils.dp2px(15) - ScreenUtils.getScreenHeight() / 2 + signIcon.height).toFloat()
        )
        AnimatorSet().apply {
            // All four animators run together for 1000 ms.
            play(scaleX).with(scaleY).with(translationX).with(translationY)
            duration = 1000
            // The dialog is dismissed and the icon shown only from onAnimationEnd, after the
            // movement has played.
            addListener(ExitAnimationListener(dialog, signIcon))
            start()
        }
    }

    /** 脉冲动画：放大-恢复循环 */
    private fun startPulse(view: View) {
        // Any earlier pulse on the same view is cancelled first, so repeated calls do not stack
        // animations.
        pulseAnimators.remove(view)?.cancel()
        val animatorSet = AnimatorSet()
        val scaleX =
            ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f).apply { duration = 1000 }
        val scaleY =
            ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f).apply { duration = 1000 }
        // The repeat count is set outside the apply block. Each cycle scales 1.0 → 1.2 → 1.0 over
        // 1000 ms, without end.
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()
        // The set is stored so that refreshRewardIcon or the next startPulse can cancel it.
        pulseAnimators[view] = animatorSet
    }

    private fun openRedPacketOnClick(activity: BaseActivity<*, *>, view: View) {
        // After the ad, onContinued runs the login action for the activity, and clicking the ad
        // opens RedPacketActivity.
        AdManager.getInstance().create(activity).showAd(
            onContinued = SignCallbackAction(activity),
            onClickAd = StartRedPacketAction(activity)
        )
    }


    /**
     * onExitCallback runs at once when the feature is off, the channel is "004" or isOneSign is
     * set; otherwise through the dialog exit, or at once when no unsigned day-1 entry exists.
     */
    fun showSignDialogIfNeeded(
        activity: BaseActivity<*, *>,
        ivRd: View,
        onExitCallback: () -> Unit
    ) {
        val dialog = SignUtils

        // On first run, a sign log is created and the reward history is cleared; refreshRewardIcon
        // repeats this check.
        if (dialog.getSignDate() == null) {
            dialog.saveSignDate(dialog.createSignLog())
            dialog.deleteRewardHistory()
        }

        if (ThemeState.isEnabled() && AppConfig.getChannel() != "004") {
            // The flag defaults to false when the key is absent, and the cast assumes the stored
            // value is a Boolean.
            val isOneSign = SpCache.get("isOneSign_KEY", false) as Boolean
            if (!isOneSign) {
                // 第一天且未签到时弹出新用户签到弹框
                var shown = false
                // shown stays false when there is no sign date, no entry, or an entry that is not
                // day 1 or is already signed; in those cases the callback runs directly below.
                dialog.getSignDate()?.let {
                    dialog.getAtDataSing(it)?.let { itemAdTaskData ->
                        if (itemAdTaskData.indexDate == 1 && !itemAdTaskData.isSign) {
                            val signViewDialog =
                                SignViewDialog(activity, R.layout.dialog_sign_new_user_layout)
                            // In this path, onExitCallback is deferred until the dialog exits and
                            // runs right after the exit animation starts.
                            signViewDialog.setOnExit(
                                DialogExitCallback(
                                    ivRd,
                                    activity,
                                    onExitCallback = onExitCallback
                                )
                            )
                            signViewDialog.show(activity.supportFragmentManager, "newUserAj")
                            shown = true
                        }
                    }
                }
                if (!shown) onExitCallback()
            } else {
                // Once signed, the user sees the pulsing reward icon instead of the dialog.
                showAndPulse(ivRd)
                onExitCallback()
            }
        } else {
            onExitCallback()
        }

    }

    fun refreshRewardIcon(activity: BaseActivity<*, *>, ivRd: View) {
        // Visibility is written only when it actually changes.
        val currentVisibility = ivRd.visibility
        // Uses the same feature and channel gate as showSignDialogIfNeeded, combined with the
        // isOneSign flag.
        val isOneSign =
            (ThemeState.isEnabled() && AppConfig.getChannel() != "004") && SpCache.get("isOneSign_KEY", false) as Boolean
        if (isOneSign) {
            if (currentVisibility != View.VISIBLE) {
                ivRd.visibility = View.VISIBLE
            }
            startPulse(ivRd)
        } else {
            if (currentVisibility != View.GONE) {
                ivRd.visibility = View.GONE
            }
            // Hiding the icon also stops both the view's own animation and any stored pulse.
            ivRd.animation?.cancel()
            pulseAnimators.remove(ivRd)?.cancel()
        }
        // The click listener is set in both branches, even while the icon is hidden.
        ivRd.setOnClickListener { openRedPacketOnClick(activity, it) }
        if (SignUtils.getSignDate() == null) {
            SignUtils.saveSignDate(SignUtils.createSignLog())
            SignUtils.deleteRewardHistory()
        }
    }


}
