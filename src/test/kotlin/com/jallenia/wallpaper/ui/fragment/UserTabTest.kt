/*
 * Exercises the user tab of the main activity and the screens it opens, under Robolectric against
 * a local server. UserManagement.instance holds the account across steps. Each test first
 * registers a tourist and waits for the callback, so a token exists before any screen loads. The
 * open helper taps a view, checks the class of the next started intent and builds that activity
 * from it, so flows chain tap by tap from the card to settings, profile and edit screens. Network
 * answers arrive off the main thread, so a local waitUntil polls while moving the looper's clock,
 * which also lets timed gaps between taps pass.
 */
package com.jallenia.wallpaper.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.csxh.themewallpaper.R
import com.jallenia.tools.activity.TodayGasPriceLibActivity
import com.jallenia.wallpaper.dialog.fragment.UserTypeEditFragment
import com.jallenia.wallpaper.closeMain
import com.jallenia.wallpaper.mainActivity
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.tab
import com.jallenia.wallpaper.ui.activity.EditUserInfoActivity
import com.jallenia.wallpaper.ui.activity.FeedBackActivity
import com.jallenia.wallpaper.ui.activity.LoginActivity
import com.jallenia.wallpaper.ui.activity.PersonalInfoActivity
import com.jallenia.wallpaper.ui.activity.SettingsActivity
import com.jallenia.wallpaper.ui.activity.UserEditThreeActivity
import com.jallenia.wallpaper.ui.activity.spiritactivity.activity.SpiritMyWallpaperActivity
import com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter
import com.ralterix.android.tools.latestToast
import com.ralterix.android.tools.widget.zipcode.ZipCodeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import unnamed.UserManagement
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserTabTest {
    /**
     * Kept for the avatar test, which expects uploaded files under base + "oss/".
     */
    private lateinit var base: String
    /**
     * Account state read after each flow for its status, token and user info.
     */
    private val user = UserManagement.instance

    @Before
    fun start() {
        base = StandInServer.start(0)
        System.setProperty("api.baseUrl", base)
        var done = false
        // The wait ends only when the callback reports true, so a failed registration times out.
        user.doRegisterTourist { done = it }
        waitUntil { done }
    }

    @After
    fun stop() {
        closeMain() // the tab leaves EventBus
        StandInServer.stop()
        stopKoin() // the App starts it again for the next test
    }

    /** Runs the main looper, its clock going on, until [done] holds (the server answers on other threads). */
    private fun waitUntil(done: () -> Boolean) {
        // Ten-second limit; assertTrue fails with "timed out" once it passes.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            // Unlike a plain idle, idleFor moves the looper clock 50 ms so delayed messages become
            // due; the sleep gives server threads time to post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** MainActivity's tab 3, its user signed in by the test. */
    private fun openTab() = mainActivity(R.id.test_4, tourist = false).tab<UserFragment>()

    /** Taps [view] and starts the screen that it opens. */
    private inline fun <reified T : Activity> open(view: View): T {
        view.performClick()
        // Each open consumes one intent from the application's queue, so a tap that starts nothing
        // fails on the !! below.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // A wrong screen fails here before it is built.
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun confirm(host: AppCompatActivity, tag: String) {
        // The dialog fragment is shown after the click's work runs, so it is awaited by tag.
        waitUntil { host.supportFragmentManager.findFragmentByTag(tag) != null }
        // The cast requires an android.app.AlertDialog from the fragment.
        val dialog = (host.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun eachEntryOpensItsScreenAndTheToolsAnswer() {
        val tab = openTab()
        val card = tab.binding
        // A new tourist shows the tourist nickname, and once the server answers, a collect count
        // of 0.
        assertEquals("游客", card.tvNickname.text.toString())
        waitUntil { card.tvCollectCount.text.toString() == "0" }
        val joke = tab.requireView().findViewById<TextView>(R.id.must_joke_content_tv)
        // The joke view fills from its own request.
        waitUntil { joke.text.isNotEmpty() }

        open<LoginActivity>(card.layoutUserInfo)
        open<SettingsActivity>(card.layoutSettings)
        // Every entry opens SpiritMyWallpaperActivity; the map pairs each with the page title it
        // should show, several sharing one title.
        val lists = mapOf(card.layoutLike to "我的收藏", card.layoutCollect to "我的收藏", card.layoutDownload to "我的下载",
            card.layoutHistory to "浏览记录", card.layoutMyVideo to "我的收藏", card.layoutMyImage to "我的收藏",
            card.layoutMyHead to "我的收藏", card.layoutMyGroupImage to "我的收藏")
        lists.forEach { (entry, title) -> assertEquals(title, open<SpiritMyWallpaperActivity>(entry).getPageTitle()) }

        // The gas price screen is done once its text holds the expected city from the server's
        // data.
        val prices = open<TodayGasPriceLibActivity>(card.layoutGasPrice).findViewById<TextView>(R.id.must_gas_price_tv)
        waitUntil { prices.text.contains("北京") }

        val zip = open<ZipCodeActivity>(card.layoutZipCode)
        // Queries postal code 510000 and waits for an address starting with the expected province.
        zip.findViewById<EditText>(R.id.must_zip_content_et).setText("510000")
        zip.findViewById<View>(R.id.must_zip_query_any).performClick()
        val address = zip.findViewById<TextView>(R.id.must_zip_address_tv)
        waitUntil { address.text.isNotEmpty() }
        assertTrue(address.text.startsWith("广东省"))
    }

    @Test
    fun myPicturesAndMyAvatarsOpenOnTheTitleTheyName() {
        val api = ApiClient.getApiService()
        runBlocking {
            // Two wallpapers of class 2 are collected with type "2" and one avatar of class 63
            // with type "4", so the pictures entry should list 2 and the avatars entry 1.
            val pictures = api.getWallpaperList(hashMapOf("classId" to "2", "pageSize" to "2")).data.records.map { "2" to it.id }
            val avatar = api.getAvatarList(hashMapOf("classId" to "63", "pageSize" to "1")).data.records.map { "4" to it.id }
            (pictures + avatar).forEach { (type, id) -> api.collect(hashMapOf("collectType" to type, "collectId" to id.toString())) }
        }
        val card = openTab().binding
        for ((entry, title, count) in listOf(Triple(card.layoutMyImage, "壁纸", 2), Triple(card.layoutMyHead, "头像", 1))) {
            val screen = open<SpiritMyWallpaperActivity>(entry)
            // Type and adapter size are polled together because both settle only after the server
            // replies.
            waitUntil { screen.type == title && (screen.binding.rcvContent.adapter as BaseListAdAdapter<*>).data.size == count }
        }
    }

    @Test
    fun aWechatSignInShowsTheUserWhoseNicknameAndSignatureEditsReachTheCard() {
        val card = openTab().binding
        val login = open<LoginActivity>(card.layoutUserInfo)
        // The login screen finishes once sign-in completes, after which the account status must be
        // 2.
        login.binding.tvWechatLogin.performClick()
        waitUntil { login.isFinishing }
        assertEquals(2, user.getUserStatus())
        // The card learns of the new user asynchronously, so its nickname is polled.
        waitUntil { card.tvNickname.text.toString() == "微信用户" }

        val settings = open<SettingsActivity>(card.layoutSettings)
        val profile = open<EditUserInfoActivity>(settings.binding.layoutEditUserInfo)
        // Both rows open UserEditThreeActivity, whose edit fragment saves the text and finishes
        // the screen.
        for ((row, text) in listOf(profile.binding.layoutNickname to "晚风", profile.binding.layoutSignature to "慢慢来")) {
            val edit = open<UserEditThreeActivity>(row)
            val page = edit.supportFragmentManager.findFragmentById(R.id.fragment_type_content) as UserTypeEditFragment
            page.binding.etContent.setText(text)
            page.binding.tvSave.performClick()
            waitUntil { edit.isFinishing }
        }
        // Both edits must reach the card, and the profile screen shows the new nickname too.
        waitUntil { card.tvNickname.text.toString() == "晚风" && card.tvSignature.text.toString() == "慢慢来" }
        assertEquals("晚风", profile.binding.tvNickname.text.toString())
    }

    @Test
    fun loggingOutOrCancellingTheAccountLeavesANewTourist() {
        var bound = false
        // A bound WeChat account gives the first logout a non-tourist to leave.
        user.doBindWechat("code") { bound = it }
        waitUntil { bound }
        val card = openTab().binding
        val settings = open<SettingsActivity>(card.layoutSettings)
        for (tag in listOf("loginOut", "cancel")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // one tap a second
            // The token before each action must differ afterwards, showing a new tourist replaced
            // the old one.
            val before = user.getToken()
            val personal = open<PersonalInfoActivity>(settings.binding.layoutPersonalInfo)
            (if (tag == "cancel") personal.binding.btnCancelAccount else personal.binding.btnLogout).performClick()
            // The tag names both the action and its dialog fragment: "loginOut" follows the logout
            // button, "cancel" the cancel-account button.
            confirm(personal, tag)
            waitUntil { personal.isFinishing }
            // Status 1 after each action, with a changed token.
            assertEquals(1, user.getUserStatus())
            assertNotEquals(before, user.getToken())
        }
        // The card ends on the tourist nickname.
        waitUntil { card.tvNickname.text.toString() == "游客" }
    }

    @Test
    fun feedbackIsSentOnlyWithContent() {
        val form = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // Only the WeChat field is filled, so submit is refused with the toast asking for content.
        form.binding.etWechat.setText("wx123")
        form.binding.rlSubmit.performClick()
        assertEquals("还没有填写内容哦", latestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) // one tap per 200 ms
        form.binding.et.setText("希望多些风景壁纸")
        form.binding.rlSubmit.performClick()
        // With content filled in, the form submits and finishes.
        waitUntil { form.isFinishing }
        // One more submission returns the server's count; 2 shows the form's earlier submission
        // was counted.
        val count = runBlocking { ApiClient.getApiService().submitFeedback(hashMapOf("content" to "再来一条")) }.data
        // The count sits in an untyped map as a Double, so it is compared with 2.0.
        assertEquals(2.0, (count as Map<*, *>)["count"])
    }

    @Test
    fun aPickedPictureIsUploadedAndBecomesTheAvatar() {
        val app = RuntimeEnvironment.getApplication()
        // Without the storage permission the avatar click would not reach the picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Four known bytes, later read back from the uploaded URL.
        val picture = File(app.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val profile = Robolectric.buildActivity(EditUserInfoActivity::class.java).setup().get()
        profile.binding.layoutAvatar.performClick()
        shadowOf(Looper.getMainLooper()).idle() // the permission's answer comes in a message
        // The pick request is answered with the file's Uri as if the user had chosen it.
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // the loading dialog closes once the new avatar is saved, its LoginEvent handed to the main thread
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        // The new avatar URL lies under the server's oss path and serves the same four bytes.
        assertTrue(user.getUserInfo()!!.headimgurl.startsWith(base + "oss/"))
        assertEquals(listOf<Byte>(1, 2, 3, 4), URL(user.getUserInfo()!!.headimgurl).readBytes().toList())
    }
}
