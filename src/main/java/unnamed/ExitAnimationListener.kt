/*
 * Finishes the sign dialog's exit animation. When the animator ends, it dismisses the dialog and
 * shows the reward icon with its pulse; the start, cancel and repeat hooks do nothing.
 */
package unnamed

import android.animation.Animator
import android.view.View
import com.jallenia.sign_utils.dialog.SignViewDialog

class ExitAnimationListener(
    private val dialog: SignViewDialog,
    private val view: View
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        dialog.dismiss()
        SignAnimationHelper.showRewardIcon(SignAnimationHelper, view)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
