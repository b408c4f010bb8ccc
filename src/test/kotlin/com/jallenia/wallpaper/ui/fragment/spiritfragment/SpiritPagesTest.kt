/*
 * Places the spirit fragments into a real MainActivity against the padded StandInServer. The tests
 * check paging, title switching, ad loading after scrolls, and which screens a tap opens. show
 * builds a new MainActivity into host and commits the page at once, and opened reads from that
 * host, so it only sees starts made after the latest show. row and tap wait until the layout has
 * bound the wanted position before touching it. wallpapers keeps only BaseWallpaperModel entries,
 * so the counts ignore every other kind of row the adapters mix in.
 */
package com.jallenia.wallpaper.ui.fragment.spiritfragment

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.base.data.bean.AdBean
import com.jallenia.wallpaper.R
import com.jallenia.wallpaper.model.BaseWallpaperModel
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.spiritactivity.activity.SpiritClassifyWallpaperActivity
import com.jallenia.wallpaper.ui.activity.spiritactivity.activity.SpiritWallpaperActivity
import com.jallenia.wallpaper.ui.activity.spiritactivity.startPagedServer
import com.jallenia.wallpaper.ui.activity.spiritactivity.tapFirst
import com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritClassifyWallpaperAdapter
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritMainAdapter
import com.jallenia.wallpaper.ui.fragment.spiritfragment.adapter.SpiritRankAdapter
import com.jallenia.wallpaper.ui.fragment.spiritfragment.fragment.SpiritClassifyFragment
import com.jallenia.wallpaper.ui.fragment.spiritfragment.fragment.SpiritMainFragment
import com.jallenia.wallpaper.ui.fragment.spiritfragment.fragment.SpiritRankFragment
import com.jallenia.wallpaper.ui.main.MainActivity
import com.ralterix.android.tools.waitUntil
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

/** The spirit pages in the screen they cast their host to (MainActivity), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpiritPagesTest {
    /**
     * Set by show; calling opened before any show throws UninitializedPropertyAccessException.
     */
    private lateinit var host: MainActivity

    @Before
    fun start() {
        System.setProperty("api.baseUrl", startPagedServer())
    }

    @After
    fun stop() {
        StandInServer.stop()
        stopKoin()
    }

    private fun <F : Fragment> show(page: F): F {
        host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // commitNow makes the page's views exist when show returns, and android.R.id.content lays
        // it over the activity's own layout.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    private fun opened(type: Class<*>): Intent =
        shadowOf(host).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }

    /** The row at [position] of [list] once shown. */
    private fun row(list: RecyclerView, position: Int): View {
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The row at [position] of [list] (or its view [id]) tapped. */
    private fun tap(list: RecyclerView, position: Int, id: Int = View.NO_ID) =
        row(list, position).let { if (id == View.NO_ID) it else it.findViewById(id) }.performClick()

    private fun wallpapers(items: List<Any>) = items.filterIsInstance<BaseWallpaperModel>()

    @Test
    fun homePagesOnATitleLoadsItsClassAndAPictureOpensThePreview() {
        val page = show(SpiritMainFragment.createInstance())
        val list = page.mBinding.rcvView
        val adapter = list.adapter as SpiritMainAdapter
        waitUntil { wallpapers(adapter.getSourceData()).size == 30 }
        // The adapter's shown data and its source list have the same length once the first page is
        // in.
        assertEquals(adapter.data.size, adapter.getSourceData().size)
        page.onLoadMore(page.mBinding.smart)
        waitUntil { wallpapers(adapter.getSourceData()).size == 33 }
        // the second title, 热门壁纸, is class 8 (two pictures)
        tap(row(list, 2).findViewById(R.id.rcv_title), 1)
        // A count of 2 can only come from the new class, since the old list already held 33.
        waitUntil { wallpapers(adapter.getSourceData()).size == 2 }
        tap(list, 3, R.id.fl_video_cover)
        // The preview gets both pictures of the class, not only the tapped one.
        assertEquals(2, opened(ImageViewPreviewActivity::class.java)
            .getParcelableArrayListExtra<PreviewImageModel>("list")!!.size)
        // Row 0 holds the top entries, and this one opens SpiritWallpaperActivity with its
        // KEY_WALLPAPER string.
        tap(list, 0, R.id.tv_main_top1)
        assertEquals("静态壁纸", opened(SpiritWallpaperActivity::class.java).getStringExtra("KEY_WALLPAPER"))
    }

    @Test
    fun aSecondStopWithinTheSecondLoadsTheAdsWhereTheListStoppedLast() {
        val page = show(SpiritMainFragment.createInstance())
        val list = page.mBinding.rcvView
        val adapter = list.adapter as SpiritMainAdapter
        waitUntil { wallpapers(adapter.getSourceData()).size == 30 && list.findViewHolderForAdapterPosition(0) != null }
        // The finger reaches its full distance at move 10 and stays there for the last ten moves,
        // 500 ms. By the lift the finger has stopped, so the list should not fling. For example,
        // with by = 400 the fifth move is at y - 200.
        fun drag(by: Float) { // slowly, so that the list stops where the finger lifts
            val (x, y, t) = Triple(list.width / 2f, list.height - 10f, SystemClock.uptimeMillis())
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            for (i in 1..20) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - by * minOf(i, 10) / 10, 0))
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - by, 0))
        }
        drag(list.height / 2f)
        // The event times come from uptimeMillis and the looper is not idled between the two
        // drags, so both stops fall inside the same second.
        drag(list.height * 2f) // further on, within the same second
        val shown = list.layoutManager as LinearLayoutManager
        // The visible range is read before idling, so this is the set of rows where the second
        // drag stopped.
        val ads = (shown.findFirstVisibleItemPosition()..shown.findLastVisibleItemPosition())
            .map { adapter.getSourceData()[it] }.filterIsInstance<AdBean>()
        // The ads list holds the AdBean objects themselves, so anything the two-second idle does
        // to them shows in the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ads.isNotEmpty() && ads.any { it.isReward })
    }

    @Test
    fun rankPagesOnAnotherRankReplacesTheListAndAPictureOpensThePreview() {
        val page = show(SpiritRankFragment.newInstance())
        val list = page.mBinding.recyclerView
        val adapter = list.adapter as SpiritRankAdapter
        waitUntil { wallpapers(adapter.getContentList()).size == 30 }
        page.onLoadMore(page.mBinding.smartRefreshLayout)
        // The second page takes the rank list from 30 to 40.
        waitUntil { wallpapers(adapter.getContentList()).size == 40 }
        tap(row(list, 0).findViewById(R.id.rcv_title), 1)
        // Nine is the other rank's whole list, so reaching it means the tap replaced the 40
        // instead of appending.
        waitUntil { wallpapers(adapter.getContentList()).size == 9 }
        assertEquals(adapter.data.size, adapter.getContentList().size)
        tap(list, 2, R.id.fl_video_cover)
        // The preview gets all nine pictures of the rank now shown.
        assertEquals(9, opened(ImageViewPreviewActivity::class.java)
            .getParcelableArrayListExtra<PreviewImageModel>("list")!!.size)
    }

    @Test
    fun classifyShowsTheFirstTitlesPicturesAndItsTagsAndMoreOpenTheirWallpapers() {
        val page = show(SpiritClassifyFragment.newInstance())
        val strip = page.mBinding.rcvContent
        // The strip shows ten pictures for the first title.
        waitUntil { (strip.adapter as SpiritClassifyWallpaperAdapter).data.size == 10 }
        tapFirst(strip)
        // Previews started from this strip carry type 4.
        assertEquals(4, opened(ImageViewPreviewActivity::class.java).getIntExtra("type", 0))
        tapFirst(page.mBinding.rcvType)
        // The first tag opens SpiritClassifyWallpaperActivity with its id, 115, which is one of
        // pagedClasses.
        assertEquals(115, opened(SpiritClassifyWallpaperActivity::class.java).getIntExtra("KEY_ID", 0))
        page.mBinding.tvMore.performClick()
        val more = opened(SpiritClassifyWallpaperActivity::class.java)
        assertEquals("主题壁纸", more.getStringExtra("KEY_TITLE"))
        // not a style: the theme list, one picture per url of each of class 1's two groups
        val screen = Robolectric.buildActivity(SpiritClassifyWallpaperActivity::class.java, more).setup().get()
        @Suppress("UNCHECKED_CAST") val shown = screen.binding.rcvContent.adapter as BaseListAdAdapter<Any>
        waitUntil { shown.data.size == 10 }
    }
}
