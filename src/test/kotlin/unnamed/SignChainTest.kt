package unnamed

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.csxh.themewallpaper.R
import com.jallenia.sign_utils.activity.RedPacketActivity
import com.jallenia.sign_utils.activity.RedPacketRuleActivity
import com.jallenia.sign_utils.dialog.SignViewDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** MainActivity's start-up chain, run on a host screen with a red-packet icon (MainActivity waits for its tabs). */
@RunWith(RobolectricTestRunner::class)
class SignChainTest {
    private lateinit var host: RedPacketRuleActivity
    private lateinit var ivRed: ImageView

    @Before
    fun startChain() {
        host = Robolectric.buildActivity(RedPacketRuleActivity::class.java).setup().get()
        ivRed = ImageView(host).apply { id = R.id.iv_red; visibility = View.GONE }
        host.addContentView(ivRed, android.view.ViewGroup.LayoutParams(40, 40))
        SignHelper(SignConfig()).apply {
            addStep(SignInStep())
            addStep(RedDotStep(ivRed))
            addStep(AgreementStep())
        }.start(host)
        idle()
    }

    /** Each test starts the manifest's App, which starts Koin anew. */
    @After
    fun stop() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialog(tag: String) = host.supportFragmentManager.findFragmentByTag(tag)?.requireView()

    /** The screen started last. */
    private fun started() = shadowOf(host).nextStartedActivity.component!!.className

    @Test
    fun theFirstStartsGiftLeadsToTheCashDialogAndItsButtonToTheRedPacket() {
        dialog("newUserAj")!!.findViewById<View>(R.id.but_sign_new_user).performClick()
        idle()
        val cash = dialog("newUser")!!
        assertTrue(cash.findViewById<TextView>(R.id.tv_dialog_sign_val_packet).text.toString().toDouble() in 66.0..67.0)
        cash.findViewById<View>(R.id.but_dialog_sign_val_packet).performClick()
        assertEquals(RedPacketActivity::class.java.name, started())
    }

    @Test
    fun closingTheGiftFliesToTheRedIconAndTheChainGoesOnToTheAgreement() {
        dialog("newUserAj")!!.findViewById<View>(R.id.but_close_dialog).performClick()
        idle()
        assertEquals(View.VISIBLE, ivRed.visibility)
        dialog("agreement")!!.findViewById<View>(R.id.tv_agree).performClick()
        assertTrue(SpCache.get("is_accept_agreement", false) as Boolean)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(host.supportFragmentManager.findFragmentByTag("newUserAj") as SignViewDialog?)

        ivRed.performClick()
        assertEquals(RedPacketActivity::class.java.name, started())
    }
}
