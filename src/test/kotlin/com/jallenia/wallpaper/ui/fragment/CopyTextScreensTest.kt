/*
 * Tests the copy-text pages against a StandInServer: the class list, the text list of a tapped
 * class, and who may copy a text. The first test steps through three users in turn. A tourist is
 * sent to login, a signed-in user without VIP leaves the clipboard empty, and a VIP puts the row's
 * text on the clipboard. ThemeState.vip is only set inside try, and the test logs out at the end.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.csxh.themewallpaper.R
import com.jallenia.wallpaper.host
import com.jallenia.wallpaper.ui.activity.TextWallpaperActivity
import com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter
import com.jallenia.wallpaper.ui.adapter.CopyTextListDataAdapter
import com.jallenia.wallpaper.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import unnamed.ThemeState
import unnamed.UserManagement
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CopyTextScreensTest {
    @Before
    fun start() {
        System.setProperty("api.baseUrl", StandInServer.start(0))
    }

    @After
    fun stop() {
        StandInServer.stop()
        stopKoin()
    }

    /**
     * Taps the whole row, or the child view with that id when id is given. It first waits for the
     * row's view holder.
     */
    private fun RecyclerView.tap(position: Int, id: Int? = null) {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) row else row.findViewById(id)!!).performClick()
    }

    @Test
    fun theCopyTextScreenListsAClassesTextsAndCopiesThemForASignedInVip() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TextWallpaperActivity::class.java)
            .putExtra("GOTO_INDEX_TYPE", 1).putExtra("GOTO_INDEX_TITLE", "文案")
        val screen = Robolectric.buildActivity(TextWallpaperActivity::class.java, intent).setup().get()
        assertEquals("文案", screen.binding.tvTitleBody.text.toString())
        waitUntil { screen.supportFragmentManager.fragments.any { it is CopyTxtFragment } }
        val page = screen.supportFragmentManager.fragments.first { it is CopyTxtFragment } as CopyTxtFragment
        waitUntil { page.binding.typeList.adapter!!.itemCount == 3 }
        page.binding.typeList.tap(1)
        // The adapter is cast to read getModels, the texts of the tapped class.
        val texts = page.binding.dataList.adapter as CopyTextListDataAdapter
        waitUntil { texts.getModels().size == 3 }

        // a tourist is sent to the login first
        page.binding.dataList.tap(0, R.id.cl_copy_txt)
        assertEquals("com.jallenia.wallpaper.ui.activity.LoginActivity", shadowOf(screen).nextStartedActivity.component!!.className)
        UserManagement.instance.doBindWechat("code") {}
        // The wait holds until getUserStatus reads 2 after the bind.
        waitUntil { UserManagement.instance.getUserStatus() == 2 }
        // a second tap on the row counts once the debounce second has passed: the copy is for VIPs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.binding.dataList.tap(0, R.id.cl_copy_txt)
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Signed in but not a VIP, the tap leaves the clipboard empty.
        assertNull(clipboard.primaryClip)
        ThemeState.vip = true
        // The finally resets vip even if the tap throws, so the following tests do not start with
        // it set.
        try {
            // Another second of looper time passes, so this tap is also taken as a new one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            page.binding.dataList.tap(0, R.id.cl_copy_txt)
        } finally {
            ThemeState.vip = false
        }
        assertEquals((texts.getModels()[0] as com.jallenia.wallpaper.model.CopyWritingListRecord).content, clipboard.primaryClip!!.getItemAt(0).text)
        // the user outlives the test (a static): sign out, back to a tourist
        var out = false
        UserManagement.instance.logout { out = true }
        waitUntil { out }
    }

    @Test
    fun theDayCopyTextPageListsTheTextsOfTheTappedTitle() {
        val page = host(DayCopyTextFragment.createInstance())
        waitUntil { page.binding.mainTitleList.adapter!!.itemCount == 3 }
        // Tapping the first title loads that title's 3 texts into rcvData.
        page.binding.mainTitleList.tap(0)
        waitUntil { (page.binding.rcvData.adapter as BaseListAdAdapter<*>).data.size == 3 }
    }

    @Test
    fun theBeautifulCopyTextPageListsTheTextsOfItsFirstTab() {
        val page = host(BeautifulCopyTextFragment.newInstance())
        waitUntil { (page.binding.rcvData.adapter as BaseListAdAdapter<*>).data.size == 3 }
        // The page shows three tabs, and its first tab's texts fill the list.
        assertEquals(3, page.binding.tabLayout.tabCount)
    }
}
