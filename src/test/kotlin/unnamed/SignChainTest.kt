/*
 * Before each test, StandInServer is started and MainActivity is built through mainActivity with
 * firstStart true. The main looper is then idled, so the gift dialog tagged "newUserAj" already
 * exists when a test begins. The tests click through dialogs found by fragment tag and check the
 * red icon's visibility, the agreement dialog and which screen was started. After each test,
 * closeMain, the server stop and stopKoin run in that order.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.csxh.themewallpaper.R
import com.jallenia.sign_utils.activity.RedPacketActivity
import com.jallenia.sign_utils.dialog.SignViewDialog
import com.jallenia.sign_utils.utli.SignUtils
import com.jallenia.wallpaper.closeMain
import com.jallenia.wallpaper.mainActivity
import com.jallenia.wallpaper.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import standin.server.StandInServer
import java.time.Duration

/** MainActivity's start-up chain on a first start: the gift not yet taken, the agreement not yet accepted. */
@RunWith(RobolectricTestRunner::class)
class SignChainTest {
    private lateinit var host: MainActivity
    private lateinit var ivRed: ImageView

    @Before
    fun startChain() {
        System.setProperty("api.baseUrl", StandInServer.start(0))
        host = mainActivity(firstStart = true)
        // The icon is fetched once and checked for visibility changes throughout each test.
        ivRed = host.binding.ivRed
        idle()
    }

    /** Each test starts the manifest's App, which starts Koin anew. */
    @After
    fun stop() {
        closeMain()
        StandInServer.stop()
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Gives the view of the fragment added under that tag, or null when there is none; requireView
     * throws if such a fragment has no view yet.
     */
    private fun dialog(tag: String) = host.supportFragmentManager.findFragmentByTag(tag)?.requireView()

    /** The screen started last. */
    private fun started() = shadowOf(host).nextStartedActivity.component!!.className

    @Test
    fun theFirstStartsGiftLeadsToTheCashDialogAndItsButtonToTheRedPacketWhoseSignBackRunsTheChainOn() {
        dialog("newUserAj")!!.findViewById<View>(R.id.but_sign_new_user).performClick()
        idle()
        val cash = dialog("newUser")!!
        assertTrue(cash.findViewById<TextView>(R.id.tv_dialog_sign_val_packet).text.toString().toDouble() in 66.0..67.0)
        cash.findViewById<View>(R.id.but_dialog_sign_val_packet).performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(RedPacketActivity::class.java.name, opened.component!!.className)

        // leaving the red packet posts SignBack: MainActivity runs its chain again, on to the red icon and the agreement
        val page = Robolectric.buildActivity(RedPacketActivity::class.java, opened).setup().get()
        // Going back first shows the page's "awardleave" dialog; until its button is clicked the
        // chain stays put, with the icon gone and no agreement.
        page.onBackPressed()
        idle()
        assertEquals(View.GONE, ivRed.visibility)
        assertNull(dialog("agreement"))
        // This dialog lives in the red packet page's own fragment manager, not MainActivity's.
        page.supportFragmentManager.findFragmentByTag("awardleave")!!.requireView().findViewById<View>(R.id.but_sign_leave_back).performClick()
        idle()
        assertEquals(View.VISIBLE, ivRed.visibility)
        assertNotNull(dialog("agreement"))
    }

    @Test
    fun closingTheGiftFliesToTheRedIconAndTheChainGoesOnToTheAgreement() {
        dialog("newUserAj")!!.findViewById<View>(R.id.but_close_dialog).performClick()
        idle()
        assertEquals(View.VISIBLE, ivRed.visibility)
        dialog("agreement")!!.findViewById<View>(R.id.tv_agree).performClick()
        // Accepting stores true under is_accept_agreement at once, before any idling.
        assertTrue(SpCache.get("is_accept_agreement", false) as Boolean)
        // The gift dialog is expected to be gone only after two seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(host.supportFragmentManager.findFragmentByTag("newUserAj") as SignViewDialog?)

        ivRed.performClick()
        assertEquals(RedPacketActivity::class.java.name, started())
    }

    @Test
    fun aSignedFirstDayWithoutTheGiftTakenRunsTheChainOnAtOnce() {
        // Marks the entry that getAtDataSing picks as signed and saves the list, then runs
        // SignInStep directly on the host. The callback must run within run itself, with no
        // idling, for next to be true.
        val signs = SignUtils.getSignDate()!!
        SignUtils.getAtDataSing(signs)!!.isSign = true
        SignUtils.saveSignDate(signs)
        var next = false
        SignInStep().run(host) { next = true }
        assertTrue(next)
    }
}
