// Stand-in for the ad SDK's feed ad (no ad SDK can be had): the view of a loaded ad, if any.
package unnamed

import android.view.View

class AdData(val adView: View?)
