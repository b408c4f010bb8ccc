/*
 * Launches RedPacketActivity for a result, with request code 100, from the bound activity; it is
 * used as the ad's click action.
 */
package unnamed

import android.content.Intent
import com.jallenia.base.base.BaseActivity
import com.jallenia.sign_utils.activity.RedPacketActivity

internal class StartRedPacketAction(
    private val activity: BaseActivity<*, *>
) : Function0<Unit> {
    override fun invoke() {
        activity.startActivityForResult(
            Intent(
                activity,
                RedPacketActivity::class.java
            ), 100
        )
    }
}
