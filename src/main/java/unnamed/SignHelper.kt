package unnamed

import android.view.View
import com.csxh.themewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.wallpaper.dialog.AgreementDialog

/** Settings of a pop-up chain; the app runs it with the defaults. */
class SignConfig

/** One pop-up of the chain: it calls [next] once it is done, closed or with nothing to show. */
interface ChainTask {
    fun run(activity: BaseActivity<*, *>, next: () -> Unit)
}

/** MainActivity's start-up pop-ups, shown one after another in the order they were added. */
class SignHelper(private val config: SignConfig) {
    private val steps = ArrayList<ChainTask>()

    fun addStep(step: ChainTask) {
        steps.add(step)
    }

    /** Runs the chain from its first step; a later call runs it anew. */
    fun start(activity: BaseActivity<*, *>) = run(activity, 0)

    private fun run(activity: BaseActivity<*, *>, index: Int) {
        if (index < steps.size) steps[index].run(activity) { run(activity, index + 1) }
    }
}

/** The chain's builder under its other names. */
typealias TaskBuilder = SignHelper
typealias Pb = SignHelper

/** The new-user sign-in gift; closed, it flies to the red-packet icon (iv_red). */
class SignInStep : ChainTask {
    override fun run(activity: BaseActivity<*, *>, next: () -> Unit) =
        SignAnimationHelper.showSignDialogIfNeeded(activity, activity.findViewById(R.id.iv_red), next)
}

/** Shows or hides the pulsing red-packet icon, whose tap opens the red packet. */
class RedDotStep(private val ivRed: View) : ChainTask {
    override fun run(activity: BaseActivity<*, *>, next: () -> Unit) {
        SignAnimationHelper.refreshRewardIcon(activity, ivRed)
        next()
    }
}

/** The user agreement, until the user has agreed; agreeing is recorded. */
class AgreementStep : ChainTask {
    override fun run(activity: BaseActivity<*, *>, next: () -> Unit) {
        if (SpCache.get("is_accept_agreement", false) as Boolean) return next()
        AgreementDialog(activity).apply {
            setOnAgreeListener {
                SpCache.put("is_accept_agreement", true)
                next()
            }
        }.show(activity.supportFragmentManager, "agreement")
    }
}
