/*
 * Drives the home tab of the main activity under Robolectric against a local server. The server's
 * base URL is put into the api.baseUrl system property before each test. The first test waits for
 * the tab's list to fill, then reaches rows through the row helper, clicks items and checks the
 * intent the host activity was asked to start. It also builds some of those activities to watch
 * their own lists load. The second test feeds MainAdapter directly with no hot classes, and
 * teardown calls closeMain, stops the server and stops Koin, in that order.
 */
package com.jallenia.wallpaper.ui.fragment

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.csxh.themewallpaper.R
import com.jallenia.wallpaper.adapter.BeautifulDetailAdapter
import com.jallenia.wallpaper.adapter.BeautifulHotClassAdapter
import com.jallenia.wallpaper.adapter.BeautifulHotHeadAdapter
import com.jallenia.wallpaper.closeMain
import com.jallenia.wallpaper.host
import com.jallenia.wallpaper.mainActivity
import com.jallenia.wallpaper.tab
import com.jallenia.wallpaper.model.BeautifulHotHeadRecord
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.BeautifulDetailActivity
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.adapter.MainAdapter
import com.jallenia.wallpaper.waitUntil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @Before
    fun start() {
        // Set before the test builds any activity, so the code under test reaches this server.
        System.setProperty("api.baseUrl", StandInServer.start(0))
    }

    @After
    fun stop() {
        closeMain()
        StandInServer.stop()
        // Clearing the Koin context lets the next test start a fresh one.
        stopKoin()
    }

    @Test
    fun theHomeTabShowsItsBlocksAndOpensTheirScreens() {
        // Tab 0 of the main activity; its host activity is the one whose started intents are read
        // below.
        val home = mainActivity().tab<MainFragment>() // tab 0
        val host = home.requireActivity()
        val list = home.binding.rcvMain
        // The list fills from a server reply on another thread, so the test polls until the
        // adapter has rows.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // titles and grids of the hot classes (then an ad), avatars, emojis; 12 pictures of the day, an ad after each 6
        assertEquals(22, list.adapter!!.itemCount)
        // The blocks take 2 + 1 ad + 2 + 2 = 7 rows, then 1 picture title, 12 pictures and 2 ads,
        // giving 22; row 0 must carry the hot-class title.
        assertEquals("热门分类", title(list, 0))

        // Row 1 is a nested RecyclerView of the hot classes; comparing the name list checks both
        // content and order.
        val classes = (row(list, 1) as RecyclerView).adapter as BeautifulHotClassAdapter
        assertEquals(listOf("本周精选", "情侣", "高清", "清新", "氛围感", "潮流"), classes.data.map { it.name })
        (row(list, 1) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The shadow hands back the most recent started intent and removes it, so each later read
        // gets the next one.
        val opened = shadowOf(host).nextStartedActivity
        // Building the activity from that intent shows its extras are enough to set the title and
        // load that class's three pictures.
        val detail = Robolectric.buildActivity(BeautifulDetailActivity::class.java, opened).setup().get()
        assertEquals("情侣", detail.binding.titleText.text.toString())
        val pictures = detail.binding.detailList.adapter as BeautifulDetailAdapter
        waitUntil { pictures.data.isNotEmpty() }
        assertEquals(3, pictures.data.size)

        // Row 4 holds the avatar grid; its first record is the one whose click is checked.
        val avatars = (row(list, 4) as RecyclerView)
        val avatar: BeautifulHotHeadRecord = (avatars.adapter as BeautifulHotHeadAdapter).data[0]
        assertEquals(4, avatar.type)
        avatars.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val preview = shadowOf(host).nextStartedActivity
        assertEquals(HeadImageBrowseActivity::class.java.name, preview.component!!.className)
        // The browser gets a one-element array holding the record's urls string, and the record's
        // type as the tag extra, here 4.
        assertArrayEquals(arrayOf(avatar.urls), preview.getStringArrayExtra("urls"))
        assertEquals(4, preview.getIntExtra("tag", 0))

        // Rows 0 to 6 hold the three blocks, row 7 is the picture title and row 8 the first
        // picture, so row 9 maps to preview position 9 - 8 = 1.
        row(list, 9).performClick() // the second picture of the day: the preview holds all 12, at that one
        val day = shadowOf(host).nextStartedActivity
        assertEquals(ImageViewPreviewActivity::class.java.name, day.component!!.className)
        assertEquals(12, day.getParcelableArrayListExtra<PreviewImageModel>("list")!!.size)
        assertEquals(1, day.getIntExtra("position", -1))
        // The more button on the picture title row opens the full list, checked by its type and by
        // waiting for all 12 pictures to load.
        row(list, 7).findViewById<android.view.View>(R.id.more).performClick()
        val all = Robolectric.buildActivity(BeautifulDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(BeautifulDetailActivity.CommonTabVPEnum.DAYOFPICTURE, all.type)
        waitUntil { (all.binding.detailList.adapter as BeautifulDetailAdapter).data.size == 12 }
    }

    @Test
    fun withoutHotClassesTheFirstAdRowStillBinds() {
        // The host helper only supplies an activity here; the list and MainAdapter are wired by
        // hand so updateItems can be called directly.
        val screen = host(Fragment()).requireActivity()
        val list = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        screen.setContentView(list)
        val adapter = MainAdapter(screen, Fragment())
        list.adapter = adapter
        val heads = listOf(BeautifulHotHeadRecord(1, urls = "u", type = 4))
        // The first list is empty and the other three each get the same single record.
        adapter.updateItems(emptyList(), heads, heads, heads)
        // Idling runs the adapter update and the layout pass so holders exist.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(8, adapter.itemCount)
        // Row 2 carrying the avatar title shows the rows before it, the first ad row among them,
        // were laid out and bound.
        assertEquals("热门头像", title(list, 2))
    }

    /**
     * Scrolls so a holder is created at position, then idles the looper so layout runs; the !!
     * fails the test if the row is still missing.
     */
    private fun row(list: RecyclerView, position: Int): android.view.View {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads the tv_title text of a row, the header of a block.
     */
    private fun title(list: RecyclerView, position: Int) =
        row(list, position).findViewById<TextView>(R.id.tv_title).text.toString()
}
