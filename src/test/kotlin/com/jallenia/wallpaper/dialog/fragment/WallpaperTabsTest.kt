package com.jallenia.wallpaper.dialog.fragment

import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.csxh.themewallpaper.R
import com.jallenia.wallpaper.closeMain
import com.jallenia.wallpaper.mainActivity
import com.jallenia.wallpaper.tab
import com.jallenia.wallpaper.ui.activity.ClassifyActivity
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.fragment.TransWallpaperFragment
import com.jallenia.wallpaper.waitUntil
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.net.InetSocketAddress

/** Tabs 1 and 2 of MainActivity, selected on its bottom bar: the server's classes as tabs, each page that class's items. */
@RunWith(RobolectricTestRunner::class)
class WallpaperTabsTest {
    @After
    fun stop() {
        closeMain()
        StandInServer.stop()
        stopKoin()
    }

    @Test
    fun wallpaperTabListsAClassPagesFurtherAndOpensThePreview() {
        // The server starts in each test, not in a @Before, because the empty-class test runs its
        // own server.
        System.setProperty("api.baseUrl", StandInServer.start(0))
        val tab = mainActivity(R.id.test_2).tab<WallpaperFragment>()
        waitUntil { tab.binding.tabLayout.tabCount == 22 && pictures(tab, 0) == 20 }
        assertEquals("风景", tab.binding.tabLayout.getTabAt(0)!!.text)
        // the strip scrolls: a title keeps the width of its text, however many classes there are
        val title = tab.binding.tabLayout.getTabAt(0)!!.view.children.filterIsInstance<TextView>().first()
        // Widths stay 0 until the strip is laid out.
        waitUntil { tab.binding.tabLayout.width > 0 }
        assertTrue(title.width >= title.paint.measureText("风景"))
        // One load-more adds the next 5 items, so 20 becomes 25.
        page(tab, 0).binding.refreshLayout.autoLoadMore()
        waitUntil { pictures(tab, 0) == 25 }

        tab.binding.tabLayout.getTabAt(1)!!.select()
        waitUntil { pictures(tab, 1) == 2 }
        val list = page(tab, 1).binding.recyclerView
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val preview = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(ImageViewPreviewActivity::class.java.name, preview.component!!.className)
        // The position extra is the adapter position that was tapped.
        assertEquals(1, preview.getIntExtra("position", -1))
    }

    @Test
    fun videoTabListsAClassOpensTheBrowserAndTheLiveClasses() {
        System.setProperty("api.baseUrl", StandInServer.start(0))
        val tab = mainActivity(R.id.test_3).tab<VideoWallpaperFragment>()
        waitUntil { tab.binding.tabLayout.tabCount == 5 && pictures(tab, 0) == 3 }
        val list = page(tab, 0).binding.recyclerView
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val browse = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(VideoBrowseActivity::class.java.name, browse.component!!.className)
        // Only video URLs are handed to the browser.
        assertTrue(browse.getStringArrayExtra("videoUrls")!!.all { it.endsWith(".mp4") })

        tab.binding.llOpenClassify.performClick()
        val opened = shadowOf(tab.requireActivity()).nextStartedActivity
        val classify = Robolectric.buildActivity(ClassifyActivity::class.java, opened).setup().get()
        // The classify screen opens on page 1, whose fragment is tagged f1.
        assertEquals(1, classify.binding.viewPager.currentItem)
        val live = classify.supportFragmentManager.findFragmentByTag("f1") as TransWallpaperFragment
        waitUntil { live.binding.recyclerView.adapter?.itemCount == 7 }
    }

    @Test
    fun videoTabWithNoClassesShowsNoTabs() {
        // This server answers every path with an empty record list.
        val empty = HttpServer.create(InetSocketAddress(0), 0)
        empty.createContext("/") {
            val body = """{"code":"200","msg":"","data":{"records":[]}}""".toByteArray()
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.use { out -> out.write(body) }
        }
        empty.start()
        System.setProperty("api.baseUrl", "http://localhost:${empty.address.port}/")
        val crashes = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread are collected instead of ending the run. The old
        // handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val tab = mainActivity(R.id.test_3).tab<VideoWallpaperFragment>()
            waitUntil { tab.binding.viewPager.adapter != null }
            // Work still running after the adapter is set gets 300 ms to throw.
            Thread.sleep(300)
            assertEquals(listOf<Throwable>(), crashes)
            assertEquals(0, tab.binding.tabLayout.tabCount)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
            empty.stop(0)
        }
    }

    /**
     * The pager tags its page fragments f0, f1 and so on by position.
     */
    private fun page(tab: Fragment, i: Int) = tab.childFragmentManager.findFragmentByTag("f$i") as WallpaperVideoFragment

    /** The item (not ad) rows of a page's list. */
    private fun pictures(tab: Fragment, i: Int): Int {
        val page = tab.childFragmentManager.findFragmentByTag("f$i") as? WallpaperVideoFragment ?: return 0
        val adapter: RecyclerView.Adapter<*> = page.binding.recyclerView.adapter ?: return 0
        // Rows of view type 1 are ad rows and are not counted.
        return (0 until adapter.itemCount).count { adapter.getItemViewType(it) != 1 }
    }
}
