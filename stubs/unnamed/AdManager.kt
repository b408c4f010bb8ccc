// Stand-in for the ad SDK behind the app's ad bridge (no ad SDK can be had): no ad is shown. The
// SDK counts as present and its splash ad as ready once the SDK has started; every callback that
// lets a flow go on runs at once, as for an ad that was shown and closed. The ad switch for list
// and page ads is off. The OAID the SDK asks for comes from the MSA stand-in, which has none.
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import com.bun.miitmdid.core.MdidSdkHelper

class AdManager private constructor() {

    /** The ad bridge of one screen. */
    fun create(activity: Activity): AdManager = this

    /** Splash ad; onFinished runs when it is over. */
    fun show(container: ViewGroup?, onFinished: () -> Unit) = onFinished()

    /** Splash ad on return to the app; onFinished runs when it is over. */
    fun showSplashAd(container: ViewGroup?, onFinished: () -> Unit) = onFinished()

    /** Page ad; onLoaded runs once it has been shown. */
    fun loadAd(onLoaded: () -> Unit = {}) = onLoaded()

    /** Banner ad in a container. */
    fun loadAdInto(container: ViewGroup?) {}

    /** Feed ad in a list slot. */
    fun showFeedAd(container: ViewGroup?) {}

    /** Interstitial ad: onContinued runs when it has been shown, onClickAd when it is closed. */
    fun showAd(flag: Boolean? = null, onContinued: () -> Unit = {}, onClickAd: () -> Unit = {}) {
        onContinued()
        onClickAd()
    }

    /** Interstitial ad, then the action. */
    fun showAdThen(action: () -> Unit) = action()

    /** Reward video: label runs when it has been shown, finishAction when it has been watched. */
    fun showRewardAd0(label: () -> Unit, finishAction: () -> Unit) {
        label()
        finishAction()
    }

    companion object {
        private val instance = AdManager()
        private var oaid = ""

        fun getInstance(): AdManager = instance

        private var initialized = false

        /** Starts the ad SDK (once the user has accepted the agreement). */
        fun init(application: Application) {
            initialized = true
        }

        /** Whether the ad SDK is in the app. */
        fun isLoaded() = true

        /** Whether a splash ad can be shown: once the SDK has started. */
        fun isReady() = initialized

        /** The ad switch. */
        fun isAdEnabled() = false

        /** Whether page ads are due again. */
        fun isAdRefreshNeeded() = false

        /** Asks the device for its OAID for the ad SDK; onOaid gets it, or "" when there is none. */
        fun requestOaid(context: Context, onOaid: (String) -> Unit) {
            MdidSdkHelper.InitSdk(context, false) { _, supplier ->
                oaid = supplier?.oaid.orEmpty()
                onOaid(oaid)
            }
        }

        fun setOaid(oaid: String) {
            this.oaid = oaid
        }
    }
}
