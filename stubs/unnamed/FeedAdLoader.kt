// Stand-in for the ad SDK's feed ads (no ad SDK can be had): no ad is shown. A load answers at
// once as for an ad that was shown and closed, with no ad view; showing an ad closes it at once.
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

object FeedAdLoader {

    fun load(
        context: FragmentActivity,
        container: ViewGroup,
        onLoaded: (AdData) -> Unit,
        onClosed: (AdData, Any?, Any?) -> Unit,
        onError: () -> Unit
    ) {
        val ad = AdData(null)
        onLoaded(ad)
        onClosed(ad, null, null)
    }

    fun showAd(context: FragmentActivity, container: ViewGroup, ad: AdData, onClose: () -> Unit) {
        onClose()
    }
}
