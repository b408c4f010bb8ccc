/*
 * Exercises SearchActivity as reached from MainActivity's search bar or from CommonUtil, against a
 * StandInServer. open taps the search bar and builds the screen that the tap started. hits waits
 * for the current result page of a given type and query, taps its first row, and reports the row
 * count together with the simple class name of the screen that opened. history reads the saved
 * words from the flex layout. The first test walks every type tab, then a query without hits, then
 * clears the history across reopened screens.
 */
package com.jallenia.wallpaper.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jallenia.wallpaper.closeMain
import com.jallenia.wallpaper.dialog.fragment.SearchResultFragment
import com.jallenia.wallpaper.mainActivity
import com.jallenia.wallpaper.util.CommonUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Before
    fun start() {
        System.setProperty("api.baseUrl", StandInServer.start(0))
    }

    @After
    fun stop() {
        // The main screen is closed first, while its server and Koin are still there.
        closeMain()
        StandInServer.stop()
        stopKoin()
    }

    /**
     * main is built lazily on first use, and each later open reuses the same MainActivity.
     */
    private val main by lazy { mainActivity() }

    /** Opened from MainActivity's search bar (one tap each 2 s). */
    private fun open(): SearchActivity {
        main.binding.search.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The Intent that main recorded is built into a live SearchActivity.
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun history(search: SearchActivity) =
        (0 until search.binding.flexLayout.childCount).map { (search.binding.flexLayout.getChildAt(it) as TextView).text.toString() }

    /** Hits of the page the pager shows now, once its load has answered, and the screen a tap on the first one opens. */
    private fun hits(search: SearchActivity, type: Int, query: String): Pair<Int, String?> {
        var page: SearchResultFragment? = null
        waitUntil {
            // Several result fragments can exist at once in the pager. Only the last resumed one
            // whose arguments match both the type and the query counts.
            page = search.supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>()
                .lastOrNull { it.isResumed && it.requireArguments().getInt("type") == type && it.requireArguments().getString("query") == query }
            val list = page?.binding?.recyclerView
            // A page without hits shows its empty view instead of rows, and that also ends the
            // wait.
            list != null && (list.findViewHolderForAdapterPosition(0) != null || page!!.binding.emptyView.visibility == View.VISIBLE)
        }
        // With no first row nothing is clicked, so nextStartedActivity is null and the pair reads
        // 0 to null.
        page!!.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
        return page!!.binding.recyclerView.adapter!!.itemCount to shadowOf(search).nextStartedActivity?.component?.className?.substringAfterLast('.')
    }

    @Test
    fun aKeywordFindsItsItemsPerTypeTabWhichOpenTheirPreviewAndStaysInTheHistoryUntilCleared() {
        val search = open()
        search.binding.searchView.setQuery("星空", true)
        val tabs = search.binding.classifyTabs
        val found = (0 until tabs.tabCount).map { i ->
            tabs.selectTab(tabs.getTabAt(i))
            // The tabs map in order to the types 2, 1, 3, 4 and 5, so tab 0 is looked up as type
            // 2.
            tabs.getTabAt(i)!!.text.toString() to hits(search, listOf(2, 1, 3, 4, 5)[i], "星空")
        }
        assertEquals(listOf("视频" to (4 to "VideoBrowseActivity"), "壁纸" to (3 to "ImageViewPreviewActivity"),
            "组图" to (1 to "GroupImagePreviewActivity"), "头像" to (0 to null), "表情包" to (0 to null)), found)
        search.binding.searchView.setQuery("无此词", true)
        assertEquals(0 to null, hits(search, 5, "无此词"))
        // The newest query comes first in the history row.
        assertEquals(listOf("无此词", "星空"), history(search))

        val again = open()
        // Compared as a set, so after reopening only the words are checked, not their order.
        assertEquals(setOf("无此词", "星空"), history(again).toSet())
        again.binding.deleteIcon.performClick()
        assertEquals(emptyList<String>(), history(again))
        // A third screen opened after the clear shows that the history stays empty.
        assertEquals(emptyList<String>(), history(open()))
    }

    @Test
    fun aVideoQueryFromCommonUtilOpensStraightIntoTheVideoHits() {
        val host = main
        CommonUtil.toSearchActivityWithQueryText(host, "星空", true)
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("星空", search.binding.titleText.text.toString())
        // Arriving this way shows the query as the title and hides both the history and the type
        // tabs.
        assertEquals(listOf(View.GONE, View.GONE), listOf(search.binding.historyGroup.visibility, search.binding.classifyTabs.visibility))
        assertEquals(4 to "VideoBrowseActivity", hits(search, 2, "星空"))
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
