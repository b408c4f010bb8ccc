/*
 * Follows the preview screens end to end under Robolectric. The search hits go into the pager
 * preview, a picture group goes into the history and the favourites, and a picture becomes the
 * desktop wallpaper. A video is offered as the live wallpaper, and an avatar is collected and then
 * uncollected. Each test starts a StandInServer on a free port and keeps its base URL in base, so
 * that picture and video URLs point at that server. The private waitUntil advances the main looper
 * in small steps for up to 10 seconds, which lets posted work and network answers arrive between
 * checks.
 */
package com.jallenia.wallpaper.ui.activity

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import android.os.Looper
import android.widget.TextView
import com.csxh.themewallpaper.R
import com.jallenia.wallpaper.dialog.fragment.SearchResultFragment
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.service.WallpaperService
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.WallpaperUtils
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
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import com.jallenia.base.data.bean.CollectBean
import unnamed.CollectUtils
import unnamed.HistoryManager
import unnamed.SpCache
import unnamed.UserManagement
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PreviewScreensTest {
    private lateinit var base: String

    @Before
    fun start() {
        base = StandInServer.start(0)
        System.setProperty("api.baseUrl", base)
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
        // The result list is read from the SearchResultFragment's binding once the fragment has
        // been added to the activity.
        val list = (search.supportFragmentManager.fragments.first { it is SearchResultFragment } as SearchResultFragment).binding.recyclerView
        // Waits for items and also for the first row's view holder, because the tap below needs
        // that row laid out.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 && list.findViewHolderForAdapterPosition(0) != null }
        val hits = list.adapter!!.itemCount
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = shadowOf(search).nextStartedActivity
        assertEquals(ImageViewPreviewActivity::class.java.name, opened.component!!.className)
        val preview = Robolectric.buildActivity(ImageViewPreviewActivity::class.java, opened).setup().get()
        // The preview pager gets every hit, and its title counts from 1: with 12 hits, the first
        // picture reads 1/12.
        assertEquals(hits, preview.binding.viewPager.adapter!!.itemCount)
        assertEquals("1/$hits", preview.binding.titleBar.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun aGroupShowsItsPicturesIsKeptInTheHistoryAndCollectedAsAGroup() {
        // Registering a tourist runs in the background, so the group is only opened once a token
        // is present.
        UserManagement.instance.doRegisterTourist {}
        waitUntil { UserManagement.instance.getToken().isNotEmpty() }
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupImagePreviewActivity::class.java)
            .putExtra("title", "组图").putExtra("groupsId", 118)
        val group = Robolectric.buildActivity(GroupImagePreviewActivity::class.java, intent).setup().get()
        waitUntil { (group.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // Group 118 holds 5 pictures.
        assertEquals(5, group.binding.recyclerView.adapter!!.itemCount)
        // Viewing the group is expected to record it in history type 3, with its groupsId kept as
        // the string 118.
        HistoryManager.queryByType(3) { assertEquals("118", it.single().relateId) }
        group.binding.collectView.performClick()
        waitUntil { group.binding.collectView.isSelected }
        var groups: List<CollectBean>? = null
        // The favourites arrive through a callback, so groups is polled until it has been filled.
        CollectUtils.getCollectDb(3, "1") { groups = it }
        waitUntil { groups != null }
        assertEquals(listOf(118), groups!!.map { it.id })
    }

    @Test
    fun aPreviewedPictureBecomesTheDesktopWallpaper() {
        val url = base + "img/ff0000.png"
        // Type 2 with a one-item list opens the preview on a single still picture served from the
        // server's img path.
        val preview = open(ImageViewPreviewActivity::class.java, Intent().putExtra("type", 2)
            .putParcelableArrayListExtra("list", arrayListOf(PreviewImageModel(7, 2, url))))
        // The wallpaper button opens a choice dialog. Item 0 of its list is taken here, and the
        // asserts below show it sets the desktop and leaves the lock screen empty.
        preview.binding.wallpaperView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val wallpapers = shadowOf(WallpaperManager.getInstance(preview))
        waitUntil { wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        assertEquals(null, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        // the copy kept as wallpaper has the URL's own suffix
        assertTrue(File(AriaDownloadManagement.get().getDOWNLOAD_SELECT_DIR_PATH(), WallpaperUtils.md5(url) + "_desktop.png").exists())
    }

    @Test
    fun aVideoIsDownloadedAndOfferedAsTheLiveWallpaper() {
        val browse = open(VideoBrowseActivity::class.java, Intent().putExtra("videoUrls", arrayOf(base + "video/201.mp4"))
            .putExtra("coverUrls", arrayOf(base + "img/00ff00.png")).putExtra("ids", arrayOf("201")))
        // The voice toggle is pressed before the wallpaper button, and the end of the test finds
        // VOICE_WALLPAPER_KEY stored as true.
        browse.binding.voiceView.performClick()
        browse.binding.wallpaperView.performClick()
        var chooser: Intent? = null
        // Each poll reads nextStartedActivity, which consumes the Intent, so also keeps the one
        // that was found.
        waitUntil { shadowOf(browse).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser!!.action)
        assertEquals(WallpaperService::class.java.name,
            chooser!!.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className)
        // The downloaded video is expected as video.mp4 in the dynamic download folder, holding
        // some bytes.
        assertTrue(File(AriaDownloadManagement.get().getDOWNLOAD_SELECT_DYNAMIC_DIR_PATH(), "video.mp4").length() > 0)
        assertEquals(true, SpCache.get("VOICE_WALLPAPER_KEY", false))
    }

    @Test
    fun anAvatarIsCollectedAndUncollected() {
        UserManagement.instance.doRegisterTourist {}
        waitUntil { UserManagement.instance.getToken().isNotEmpty() }
        // Tag 4 with one URL and one id opens the browse screen on a single avatar.
        val browse = open(HeadImageBrowseActivity::class.java, Intent().putExtra("urls", arrayOf(base + "img/0000ff.png"))
            .putExtra("ids", arrayOf("38001")).putExtra("tag", 4))
        val collect = browse.binding.collectView
        collect.performClick()
        // The collect button's own text shows the state, so each tap is followed by polling that
        // text. The first tap collects and the second tap uncollects.
        waitUntil { collect.text == "已收藏" }
        collect.performClick()
        waitUntil { collect.text == "收藏" }
    }

    /**
     * The extras are copied into a new explicit Intent for the screen class, so callers pass a
     * bare Intent that carries only extras.
     */
    private fun <T : Activity> open(screen: Class<T>, extras: Intent): T =
        Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)).setup().get()

    /**
     * Fails with "timed out" after 10 s of wall time. Each round advances the main looper by 50 ms
     * so posted callbacks run, then sleeps 20 ms so that background threads can answer.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
