package unnamed

import com.jallenia.base.base.BaseActivity

internal class SignCallbackAction(
    private val activity: BaseActivity<*, *>
) : Function0<Unit> {
    /**
     * Wraps ServiceLocator.loginAction() as a no-argument action bound to this activity.
     */
    override fun invoke() {
        ServiceLocator.loginAction().invoke(activity)
    }
}
