/*
 * Tests the desktop-area pages against a StandInServer. The pages covered are desktop videos and
 * pictures, the classify tab's three sections, discover, live wallpapers, the live classify page,
 * the class tile screens, hot recommend and the class pager. Most tests host a fragment with host
 * and wait until its adapter holds the expected data. They then tap a row with click and read,
 * through opened, the Intent that the host activity recorded. Some tests follow that Intent into
 * the next activity, and the group and live classify tests sign in through UserManagement before
 * the steps that need a user.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.wallpaper.adapter.DesktopAdWallAdapter
import com.jallenia.wallpaper.FragmentHostActivity
import com.jallenia.wallpaper.host
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabBean
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.ClassifyActivity
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import com.jallenia.wallpaper.ui.activity.CommonTabViewPageActivity
import com.jallenia.wallpaper.ui.activity.GroupImagePreviewActivity
import com.jallenia.wallpaper.ui.activity.GuessLikeActivity
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.SearchActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.adapter.FreewallpaperClassifyAdAdapter
import com.jallenia.wallpaper.ui.adapter.FreewallpaperDiscoverTabAdapter
import com.jallenia.wallpaper.waitUntil
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import unnamed.UserManagement

/** The desktop-area pages in a host screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DesktopScreensTest {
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
     * An id of 0 taps the whole row; any other id taps that child view, found with findViewById.
     */
    private fun RecyclerView.click(position: Int, id: Int = 0) {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        val item = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) item else item.findViewById<View>(id)).performClick()
    }

    /** The screen [page] asked to open next. */
    private fun opened(page: androidx.fragment.app.Fragment): Intent =
        shadowOf(page.requireActivity()).nextStartedActivity

    @Test
    fun desktopListsEachKindsClassesAndPagesFurther() {
        val page = host(DesktopWallpaperFragment.newInstance(0))
        // Cast to DesktopAdWallAdapter to read its wallpapers list.
        val adapter = page.binding.rcvRecommend.adapter as DesktopAdWallAdapter
        // videos first: the video classes as tabs, the first class's videos
        waitUntil { page.binding.toolbar.tabCount == 5 && adapter.wallpapers.size == 3 }
        // Videos come first: every type 1 item carries an .mp4 URL.
        assertTrue(adapter.wallpapers.all { it.type == 1 && it.videoUrl.endsWith(".mp4") })
        // llWallpaper switches the page to pictures of type 2, loaded 20 to a page.
        page.binding.llWallpaper.performClick()
        waitUntil { adapter.wallpapers.size == 20 && adapter.wallpapers.all { it.type == 2 } }
        // One onLoadMore adds the remaining 5, so this class has 25 pictures.
        page.onLoadMore(page.binding.smartRefresh)
        waitUntil { adapter.wallpapers.size == 25 }
        page.binding.rcvRecommend.click(1)
        val preview = opened(page)
        assertEquals(ImageViewPreviewActivity::class.java.name, preview.component!!.className)
        // The preview carries all 25 pictures, although row 1 was tapped.
        assertEquals(25, preview.getParcelableArrayListExtra<PreviewImageModel>("list")!!.size)
    }

    @Test
    fun classifyTabShowsClassesRankingsAndOpensAGroup() {
        val page = host(FreewallpaperClassifyTabFragment.newInstance())
        val adapter = page.binding.classifyRv.adapter as FreewallpaperClassifyAdAdapter
        // The first section shows 18 class tabs and lists items of class 4 only.
        waitUntil { page.binding.classifyTab.tabCount == 18 && adapter.getData().isNotEmpty() }
        assertTrue(adapter.getData().all { it.classId == 4 })
        page.binding.clTab2.performClick()
        waitUntil { page.binding.classifyTab.tabCount == 5 && adapter.getData().size == 20 }
        val newest = adapter.getData().map { it.id }
        // Newest first means ids fall from high to low: ids of 90, 85, 70 pass, while 70, 85 would
        // fail.
        assertEquals(newest.sortedDescending(), newest)
        // Load more must add items beyond the first 20.
        page.onLoadMore(page.binding.smartRefresh)
        waitUntil { adapter.getData().size > 20 }
        // clTab3 shows 3 tabs and items of class 1. Its first item is a group, opened by its id.
        page.binding.clTab3.performClick()
        waitUntil { page.binding.classifyTab.tabCount == 3 && adapter.getData().all { it.classId == 1 } }
        val group = adapter.getData().first()
        page.binding.classifyRv.click(0)
        val intent = opened(page)
        assertEquals(GroupImagePreviewActivity::class.java.name, intent.component!!.className)
        assertEquals(group.id, intent.getIntExtra("groupsId", 0))
        // the group's pictures, and its favourite kept for the user (a tourist)
        var signedIn = false
        // doRegisterTourist reports success through its callback, and the wait polls that flag.
        UserManagement.instance.doRegisterTourist { signedIn = it }
        waitUntil { signedIn }
        val preview = Robolectric.buildActivity(GroupImagePreviewActivity::class.java, intent).setup().get()
        // The group preview shows as many pictures as the group's picNum.
        waitUntil { preview.binding.recyclerView.adapter!!.itemCount == group.picNum }
        preview.binding.collectView.performClick()
        waitUntil { preview.binding.collectView.isSelected }
        // A second screen for the same group must also come up selected, so the favourite was kept
        // beyond the first screen.
        val again = Robolectric.buildActivity(GroupImagePreviewActivity::class.java, intent).setup().get()
        waitUntil { again.binding.collectView.isSelected }
    }

    @Test
    fun discoverShowsEverySectionAndMoreOpensGuessLike() {
        val page = host(FreewallpaperDiscoverTabFragment.newInstance())
        waitUntil { page.binding.rvDiscover.adapter != null }
        val sections = (page.binding.rvDiscover.adapter as FreewallpaperDiscoverTabAdapter).data
        // Every section has items, and the third section holds videos.
        assertTrue(sections.all { it.data.isNotEmpty() })
        assertTrue(sections[2].data.all { it.videoUrl.endsWith(".mp4") })
        // tv_more in the first section opens GuessLikeActivity.
        page.binding.rvDiscover.click(0, com.csxh.themewallpaper.R.id.tv_more)
        val intent = opened(page)
        assertEquals(GuessLikeActivity::class.java.name, intent.component!!.className)
        // The whole section travels as a Serializable FreewallpaperDiscoverTabBean under the data
        // key.
        assertEquals(sections[0].data, (intent.getSerializableExtra("data") as FreewallpaperDiscoverTabBean).data)
    }

    @Test
    fun liveWallpaperShowsNewestAndChosenClassAndOpensTheVideos() {
        val page = host(LiveWallpaperFragment.newInstance())
        val classes = page.binding.recyclerThird.adapter!!
        // recyclerSecond must hold 10 newest videos and recyclerThird 5 classes.
        waitUntil { page.binding.recyclerSecond.adapter!!.itemCount == 10 && classes.itemCount == 5 }
        page.binding.recyclerSecond.click(0, com.csxh.themewallpaper.R.id.fl_video_cover)
        val newest = opened(page)
        assertEquals(VideoBrowseActivity::class.java.name, newest.component!!.className)
        val newestIds = newest.getStringArrayExtra("ids")!!
        // The string ids are compared as numbers: "10", "9", "2" is in order, where a descending
        // string sort would give "9", "2", "10".
        assertEquals(newestIds.sortedByDescending { it.toInt() }, newestIds.toList())
        // Tapping class 1 loads its 3 videos into recyclerFirst.
        page.binding.recyclerThird.click(1)
        waitUntil { page.binding.recyclerFirst.adapter!!.itemCount == 3 }
        page.binding.recyclerFirst.click(2)
        val videos = opened(page)
        // The tapped row, 2, becomes the start position.
        assertEquals(2, videos.getIntExtra("position", -1))
        assertTrue(videos.getStringArrayExtra("videoUrls")!!.all { it.endsWith(".mp4") })
    }

    @Test
    fun classifyLiveSearchesATileForASignedInUserAndOpensAGroup() {
        val page = host(ClassifyLiveWallpaperFragment.newInstance())
        // Waits for 8 tiles and at least one group before any tap.
        waitUntil { page.binding.recyclerView.adapter!!.itemCount == 8 && page.binding.groupRecyclerView.adapter!!.itemCount > 0 }
        // A tap from a tourist first goes to LoginActivity.
        page.binding.recyclerView.click(0)
        assertEquals("com.jallenia.wallpaper.ui.activity.LoginActivity", opened(page).component!!.className)
        var signedIn = false
        // doBindWechat reports success through its callback. After that, the same tile starts
        // SearchActivity with its name as the query.
        UserManagement.instance.doBindWechat("code") { signedIn = it }
        waitUntil { signedIn }
        page.binding.recyclerView.click(0)
        val search = opened(page)
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals("风景", search.getStringExtra("query"))
        page.binding.groupRecyclerView.click(0)
        assertEquals(GroupImagePreviewActivity::class.java.name, opened(page).component!!.className)
    }

    @Test
    fun classTilesSearchTheirNameAsPicturesOrVideos() {
        val classify = Robolectric.buildActivity(ClassifyActivity::class.java).setup().get()
        // f0 and f1 are the tags of the pager's first and second pages.
        waitUntil { classify.supportFragmentManager.findFragmentByTag("f0") != null }
        val still = classify.supportFragmentManager.findFragmentByTag("f0") as StaticWallpaperFragment
        waitUntil { still.binding.recyclerView.adapter!!.itemCount == 19 }
        still.binding.recyclerView.click(1)
        val search = opened(still)
        assertEquals("可爱", search.getStringExtra("query"))
        // Still tiles search pictures. The lookup's default is true, so a missing isVideo extra
        // would fail.
        assertEquals(false, search.getBooleanExtra("isVideo", true))
        // Moving to page 1 makes the pager add f1, the video tiles.
        classify.binding.viewPager.currentItem = 1
        waitUntil { classify.supportFragmentManager.findFragmentByTag("f1") != null }
        val live = classify.supportFragmentManager.findFragmentByTag("f1") as TransWallpaperFragment
        live.binding.recyclerView.click(0)
        // The video tile's search carries isVideo true, and the default here is false.
        assertEquals(true, opened(live).getBooleanExtra("isVideo", false))
    }

    @Test
    fun hotRecommendListsTheNewestPicturesAndVideos() {
        val pictures = host(HotRecommendStaticWallpaperFragment())
        // The adapter stays null until the page has loaded, so the wait treats null as empty.
        waitUntil { (pictures.adapter?.data?.size ?: 0) > 0 }
        assertTrue(pictures.adapter!!.data.all { it.type == 2 })
        pictures.binding.recyclerView.click(0)
        assertEquals(ImageViewPreviewActivity::class.java.name, opened(pictures).component!!.className)
        val videos = host(HotRecommendTransWallpaperFragment())
        waitUntil { (videos.adapter?.data?.size ?: 0) > 0 }
        videos.binding.recyclerView.click(0)
        val intent = opened(videos)
        // The video browse screen gets every loaded id as a string, in list order.
        assertArrayEquals(videos.adapter!!.data.map { it.id.toString() }.toTypedArray(), intent.getStringArrayExtra("ids"))
    }

    @Test
    fun classPagerShowsTheKindsClassesAndTheirPictures() {
        val from = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        // The start goes through from, so from's shadow holds the pager Intent.
        CommonTabViewPageActivity.startActivity(from, CommonTabVPEnum.TOUXIANG)
        val pager = Robolectric.buildActivity(CommonTabViewPageActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The avatar kind shows 6 class tabs, and its page fragment is attached after them.
        waitUntil { pager.binding.tabLayout.tabCount == 6 }
        waitUntil { pager.supportFragmentManager.fragments.any { it is CommonTabViewPageFragment } }
        val page = pager.supportFragmentManager.fragments.first { it is CommonTabViewPageFragment } as CommonTabViewPageFragment
        waitUntil { (page.adapter?.data?.size ?: 0) > 0 }
        // Avatars are type 4, and the browse screen receives tag 4.
        assertTrue(page.adapter!!.data.all { it.type == 4 })
        page.binding.recyclerView.click(0)
        val browse = shadowOf(pager).nextStartedActivity
        assertEquals(HeadImageBrowseActivity::class.java.name, browse.component!!.className)
        assertEquals(4, browse.getIntExtra("tag", 0))
    }
}
