/*
 * Drives the compliment screens under Robolectric against a fresh StandInServer for each test.
 * Each test hosts a fragment or builds an activity, then polls with waitUntil until the lists are
 * filled. It taps a row and checks the Intent that the tap recorded. Some tests build the next
 * activity from that Intent to follow the flow one screen further. After each test the server is
 * stopped and Koin is shut down.
 */
package com.jallenia.wallpaper.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.wallpaper.host
import com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter
import com.jallenia.wallpaper.ui.fragment.ClassifyComplimentFragment
import com.jallenia.wallpaper.ui.fragment.VigorousAvatarFragment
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

@RunWith(RobolectricTestRunner::class)
class ComplimentScreensTest {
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
     * Reads the rows straight from the adapter's data, so this fails with a cast error if the list
     * holds any other kind of adapter.
     */
    private fun RecyclerView.items() = (adapter as BaseListAdAdapter<*>).data

    /**
     * Rows only get a view holder once the list has laid them out, so the tap first waits for that
     * holder; the !! below then cannot fail on a missing row.
     */
    private fun RecyclerView.tap(position: Int) {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aClassTabListsTheSubClassesOfItsClassAndAClassOpensItsPictures() {
        val page = host(ClassifyComplimentFragment())
        // the page shows the answer that comes last: the first tab's answer is awaited first
        waitUntil { page.viewModel.complimentLiveData.value != null }
        // Selecting tab 1 starts another load into rcvTopList, which the next wait sees once the
        // list is no longer empty.
        page.binding.tabClassify.getTabAt(1)!!.select()
        val list = page.binding.rcvTopList
        waitUntil { list.items().isNotEmpty() }
        // 头像 is class 63: its sub-classes, not the items of a class numbered by its type (4)
        assertEquals(listOf("男生头像", "女生头像"), list.items().map { (it as com.jallenia.wallpaper.model.ComplimentTouxiangRecord).name })

        list.tap(0)
        // nextStartedActivity hands back the latest recorded start and removes it, so each start
        // is seen by one read only.
        val opened = shadowOf(page.requireActivity()).nextStartedActivity
        // The class screen is told both the tab value and the tapped sub-class's own number, here
        // 4 and 106.
        assertEquals(4, opened.getIntExtra("CompplimentTabVPEnum", 0))
        assertEquals(106, opened.getIntExtra("zhuTiType", 0))
        // Building the activity from the captured Intent follows the flow into the next screen
        // with exactly the extras the tap put in.
        val detail = Robolectric.buildActivity(ComplimentClassDetailActivity::class.java, opened).setup().get()
        val pictures = detail.binding.recommendList
        // The class detail must load exactly 2 pictures before the tap on the second one.
        waitUntil { pictures.items().size == 2 }
        pictures.tap(1)
        val browse = shadowOf(detail).nextStartedActivity
        assertEquals(HeadImageBrowseActivity::class.java.name, browse.component!!.className)
        // The browse screen opens at the tapped row, 1.
        assertEquals(1, browse.getIntExtra("position", -1))
    }

    @Test
    fun vigorousAvatarsShowTheAvatarClassesAndItsAvatars() {
        val page = host(VigorousAvatarFragment.newInstance(0))
        // Waits for both lists together: 2 avatar classes and 4 avatars must be shown before any
        // tap.
        waitUntil { page.binding.avatarRecycler.adapter!!.itemCount == 2 && page.binding.listRecycler.items().size == 4 }
        page.binding.listRecycler.tap(0)
        assertEquals(HeadImageBrowseActivity::class.java.name, shadowOf(page.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun hotWallpapersPageFurtherOnceEachLoadMore() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ComplimentDetailActivity::class.java)
            .putExtra("CompplimentTabVPEnum", ComplimentDetailActivity.TabVPEnum.REMENBIZHI as android.os.Parcelable)
        val screen = Robolectric.buildActivity(ComplimentDetailActivity::class.java, intent).setup().get()
        val list = screen.binding.recommendList
        waitUntil { list.items().size == 50 }
        // The first load gives 50 items, and one onLoadMore call must add exactly one more page,
        // giving 100.
        screen.onLoadMore(screen.binding.refreshLayout)
        waitUntil { list.items().size > 50 }
        assertEquals(100, list.items().size)
        list.tap(0)
        val preview = shadowOf(screen).nextStartedActivity
        assertEquals(ImageViewPreviewActivity::class.java.name, preview.component!!.className)
        // The preview receives the whole loaded list of 100 items, not only the tapped one.
        assertEquals(100, preview.extras!!.getParcelableArrayList<android.os.Parcelable>("list")!!.size)
    }
}
