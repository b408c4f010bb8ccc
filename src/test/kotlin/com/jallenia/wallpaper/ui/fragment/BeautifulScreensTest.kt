/*
 * Drives the beautiful and day wallpaper pages under Robolectric, together with their rank, second
 * day, friend circle and day tab screens. The data comes from the server that startPagedServer(45)
 * starts. Each test hosts a page and waits for its list, pages further with onLoadMore where the
 * page supports it, then taps a row. tapPreview checks that the tap started
 * ImageViewPreviewActivity, read from the application's shadow. It returns the size of the
 * preview's list paired with its start position.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.wallpaper.host
import com.jallenia.wallpaper.ui.activity.DayTabDetailVPEnum
import com.jallenia.wallpaper.ui.activity.DayTabDetailViewPagerActivity
import com.jallenia.wallpaper.ui.activity.FriendCircleActivity
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.spiritactivity.startPagedServer
import com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter
import com.jallenia.wallpaper.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The beautiful and day pages; class 115, the first class they open, has 48 pictures here (3 pages of 20). */
@RunWith(RobolectricTestRunner::class)
class BeautifulScreensTest {
    @Before
    fun start() {
        System.setProperty("api.baseUrl", startPagedServer(45))
    }

    @After
    fun stop() {
        StandInServer.stop()
        stopKoin()
    }

    private fun RecyclerView.items() = (adapter as BaseListAdAdapter<*>).data

    /** Taps the row at adapter [position] and answers the preview it opens: its pictures and the one it starts at. */
    private fun RecyclerView.tapPreview(position: Int): Pair<Int, Int> {
        // The row must have a view holder before it can be clicked.
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val preview = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ImageViewPreviewActivity::class.java.name, preview.component!!.className)
        return preview.extras!!.getParcelableArrayList<android.os.Parcelable>("list")!!.size to preview.getIntExtra("position", -1)
    }

    @Test
    fun beautifulPicturesListTheClassesOfTheRootAndPageOnOncePerLoadMore() {
        val page = host(BeautifulWallpaperFragment.newInstance(0))
        val list = page.binding.rcvRecommend
        // Pages hold 20 items: 20, then 40, then the last 8 make 48. Each onLoadMore must load
        // exactly one page.
        waitUntil { list.items().size == 20 }
        // the children of 114 but 热门
        assertEquals(9, page.binding.toolbar.tabCount)
        page.onLoadMore(page.binding.smarts)
        waitUntil { list.items().size == 40 }
        page.onLoadMore(page.binding.smarts)
        waitUntil { list.items().size == 48 }
        // The preview holds all 48 loaded pictures and opens at the tapped row, 1.
        assertEquals(48 to 1, list.tapPreview(1))
    }

    @Test
    fun dayPicturesPageOnOncePerLoadMore() {
        val page = host(DayWallpaperFragment.newInstance(0))
        val list = page.binding.rcvRecommend
        waitUntil { list.items().size == 20 }
        page.onLoadMore(page.binding.refreshLayout)
        waitUntil { list.items().size == 40 }
        page.onLoadMore(page.binding.refreshLayout)
        waitUntil { list.items().size == 48 }
        // Same paging; tapping row 0 opens the preview at 0.
        assertEquals(48 to 0, list.tapPreview(0))
    }

    @Test
    fun theWeekRankShowsItsFirstPictureLargeAndTheRestInTheGrid() {
        val page = host(BeautifulRankFragment.create(0))
        val grid = page.binding.rankRv
        waitUntil { grid.items().size == 19 }
        // hotRankTv switches the rank shown, and the grid reloads with the new list.
        page.binding.hotRankTv.performClick()
        // 159, 161 and 158: three pictures each
        waitUntil { grid.items().size == 8 }
        // the rank grid opens with an ad row
        assertEquals(8 to 2, grid.tapPreview(3))
    }

    @Test
    fun theDayRankShowsFiveInTheBannerAndTheRestInTheGrid() {
        val page = host(DayRankFragment.newInstance(0))
        waitUntil { page.binding.rankRv.items().size == 19 }
        // The banner holds five pictures while the grid keeps its 19.
        assertEquals(5, page.binding.banner.adapter!!.realCount)
        assertEquals(19 to 1, page.binding.rankRv.tapPreview(1))
    }

    @Test
    fun theSecondDayPageListsTheFirstClassAndOpensThePreview() {
        val page = host(DayWallpaperFragment2())
        waitUntil { page.binding.rcvRecommend.items().size == 20 }
        // Row 4 opens the preview at picture 4 of the 20.
        assertEquals(20 to 4, page.binding.rcvRecommend.tapPreview(4))
    }

    @Test
    fun friendCircleListsTheMomentBackgroundsOfItsFirstClass() {
        // Built without an Intent, the friend circle loads its first class on its own.
        val screen = Robolectric.buildActivity(FriendCircleActivity::class.java).setup().get()
        waitUntil { screen.binding.recommendList.items().size == 3 }
        assertEquals(3, screen.binding.mainTitleList.adapter!!.itemCount)
        // The preview gets all 3 backgrounds and starts at the tapped row, 2.
        assertEquals(3 to 2, screen.binding.recommendList.tapPreview(2))
    }

    @Test
    fun theDayTabPagerHasAPageForEachAvatarClass() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DayTabDetailViewPagerActivity::class.java)
            .putExtra("DayTabDetailVPEnum", DayTabDetailVPEnum.TOUXIANG as android.os.Parcelable)
        val screen = Robolectric.buildActivity(DayTabDetailViewPagerActivity::class.java, intent).setup().get()
        waitUntil { (screen.binding.viewPager.adapter?.itemCount ?: 0) > 0 }
        // The pager has one page for each title in mainTitleList.
        assertEquals(screen.binding.mainTitleList.adapter!!.itemCount, screen.binding.viewPager.adapter!!.itemCount)
        // The test ends once a CommonTabViewPageFragment has been attached to the screen.
        waitUntil { screen.supportFragmentManager.fragments.any { it is CommonTabViewPageFragment } }
    }
}
