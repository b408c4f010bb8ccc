/*
 * Adapts the sign dialog's exit hook. It starts the exit animation toward the reward icon, then
 * runs the caller's callback at once, without waiting for the animation to end.
 */
package unnamed

import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.sign_utils.dialog.SignViewDialog

internal class DialogExitCallback(
    private val view: View,
    private val activity: BaseActivity<*, *>,
    private val onExitCallback: () -> Unit
) :
    Function2<View, SignViewDialog, kotlin.Unit> {
    /** 处理签到弹窗关闭时的动画及回调 */
    override fun invoke(viewLayout: View, dialog: SignViewDialog) {
        SignAnimationHelper.animateExit(SignAnimationHelper, viewLayout, dialog, view, activity)
        onExitCallback()
    }
}
