package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.csxh.themewallpaper.R
import com.jallenia.wallpaper.dialog.fragment.SearchResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import unnamed.HistoryManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PreviewScreensTest {
    @Before
    fun start() {
        System.setProperty("api.baseUrl", StandInServer.start(0))
    }

    @After
    fun stop() {
        StandInServer.stop()
        stopKoin()
    }

    @Test
    fun searchShowsTheHitsAndATapOpensThemInThePreview() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("query", "星空")
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        waitUntil { search.supportFragmentManager.fragments.any { it is SearchResultFragment } }
        val list = (search.supportFragmentManager.fragments.first { it is SearchResultFragment } as SearchResultFragment).binding.recyclerView
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 && list.findViewHolderForAdapterPosition(0) != null }
        val hits = list.adapter!!.itemCount
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = shadowOf(search).nextStartedActivity
        assertEquals(ImageViewPreviewActivity::class.java.name, opened.component!!.className)
        val preview = Robolectric.buildActivity(ImageViewPreviewActivity::class.java, opened).setup().get()
        assertEquals(hits, preview.binding.viewPager.adapter!!.itemCount)
        assertEquals("1/$hits", preview.binding.titleBar.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun aGroupShowsItsPicturesAndIsKeptInTheHistory() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupImagePreviewActivity::class.java)
            .putExtra("title", "组图").putExtra("groupsId", 118)
        val group = Robolectric.buildActivity(GroupImagePreviewActivity::class.java, intent).setup().get()
        waitUntil { (group.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals(5, group.binding.recyclerView.adapter!!.itemCount)
        HistoryManager.queryByType(3) { assertEquals("118", it.single().relateId) }
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
