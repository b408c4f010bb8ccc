/*
 * Drives the spirit activities under Robolectric against a StandInServer whose catalog is padded
 * so that each listed class pages past its first 30 items. startPagedServer copies the server data
 * to a temporary directory, splices generated items into catalog.json and starts the server on
 * that copy. Each test opens a screen through open and waits with shown until the adapter's data
 * matches. It then calls onLoadMore to fetch a further page and taps a row, and opened checks the
 * Intent the screen started. @Before points api.baseUrl at a new server and @After stops it and
 * Koin, so no server or Koin context carries over between tests.
 */
package com.jallenia.wallpaper.ui.activity.spiritactivity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.wallpaper.bean.VideoItemBean
import com.jallenia.wallpaper.model.PreviewImageModel
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.VideoBrowseActivity
import com.jallenia.wallpaper.ui.activity.spiritactivity.activity.SpiritClassifyWallpaperActivity
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.ui.activity.spiritactivity.activity.SpiritEmojiAvatarActivity
import com.jallenia.wallpaper.ui.activity.spiritactivity.activity.SpiritMyWallpaperActivity
import com.jallenia.wallpaper.ui.activity.spiritactivity.activity.SpiritWallpaperActivity
import com.jallenia.wallpaper.ui.adapter.BaseListAdAdapter
import com.ralterix.android.tools.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import unnamed.UserManagement
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration

/** Classes the spirit screens open with, given 31 more items here so that a second page of 30 exists. */
val pagedClasses = listOf(19, 262, 115, 9)

/** Starts the stand-in on its data plus [items] items in each of [classes]; returns its base URL. */
fun startPagedServer(items: Int = 31, classes: List<Int> = pagedClasses): String {
    // Resolved against the working directory of the test process; if stubs/server-data is not
    // there, the copy below throws.
    val data = Paths.get("stubs/server-data")
    // Each call gets its own temporary directory, so padding never touches the checked-in data or
    // an earlier test's copy.
    val dir = Files.createTempDirectory("standin")
    for (f in listOf("tools.json", "video.mp4")) Files.copy(data.resolve(f), dir.resolve(f))
    // Ids are c * 100 + it + 9000: class 19, item 1 gives 10901 and class 262, item 31 gives
    // 35231. They stay distinct within and across classes only while items is below 100. Each
    // fragment ends in a comma, so the joined text sits in front of the array's existing first
    // item.
    val extra = classes.flatMap { c -> (1..items).map { """{"id":${c * 100 + it + 9000},"classId":$c,"name":"p$it"},""" } }
    Files.writeString(dir.resolve("catalog.json"),
        Files.readString(data.resolve("catalog.json")).replace("\"items\":[", "\"items\":[" + extra.joinToString("")))
    // The property is read while the server starts, so it must be set before start.
    System.setProperty("standin.data", dir.toString())
    // Port 0 asks for any free port. The property is cleared once start returns so later starts in
    // the same JVM do not see it; if start throws, also never runs and the property stays set.
    return StandInServer.start(0).also { System.clearProperty("standin.data") }
}

/** The first row of [list] once shown, tapped. */
fun tapFirst(list: RecyclerView) {
    // Row 0 has no view holder until the list has laid out its first bound item, so the wait must
    // come before the click.
    waitUntil { list.findViewHolderForAdapterPosition(0) != null }
    list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
}

@RunWith(RobolectricTestRunner::class)
class SpiritScreensTest {
    @Before
    fun start() {
        // Set in @Before so every screen the test builds sees the new server's base URL.
        System.setProperty("api.baseUrl", startPagedServer())
    }

    @After
    fun stop() {
        StandInServer.stop()
        // Clears the global Koin context so the Application created for the next test can start
        // Koin again.
        stopKoin()
    }

    /**
     * Int extras stay Int, and every other value is stored as its toString(). KEY_ID 115 is
     * therefore read as an Int, and each other extra is read as a String. setup() runs the
     * activity through create, start, resume and visible.
     */
    private fun <A : Activity> open(type: Class<A>, vararg extras: Pair<String, Any>): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * nextStartedActivity takes the Intent off the shadow's queue, so successive calls check
     * successive starts in order.
     */
    private fun opened(from: Activity, type: Class<*>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }

    /** The list's items once [done] holds for them. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> shown(list: RecyclerView, done: (List<T>) -> Boolean): List<T> {
        // The cast is unchecked, so a wrong T only fails when done touches an element. The
        // returned list is the adapter's data as it stands after the wait.
        waitUntil { done((list.adapter as BaseListAdAdapter<T>).data) }
        return (list.adapter as BaseListAdAdapter<T>).data
    }

    private fun shown(list: RecyclerView, size: Int) = shown<Any>(list) { it.size == size }

    @Test
    fun staticWallpapersOfTheFirstClassPageOnAndOpenThePreview() {
        val screen = open(SpiritWallpaperActivity::class.java, "KEY_WALLPAPER" to "静态壁纸")
        val list = screen.binding.rcvContent
        // Checking the class as well as the size makes sure the first page is class 19's, not any
        // 30 items.
        shown<VideoItemBean>(list) { it.size == 30 && it.all { v -> v.videoClassId == 19 } }
        screen.onLoadMore(screen.binding.smart)
        // Page one held 30 items, so 33 shows that onLoadMore appended the next page instead of
        // replacing the list.
        shown(list, 33)
        tapFirst(list)
        val preview = opened(screen, ImageViewPreviewActivity::class.java)
        // The preview receives the whole accumulated list of 33 items, not only the page the
        // tapped row came from.
        assertEquals(33, preview.getParcelableArrayListExtra<PreviewImageModel>("list")!!.size)
    }

    @Test
    fun aLiveClassTabReplacesTheListAndATapPlaysItsVideos() {
        val screen = open(SpiritWallpaperActivity::class.java, "KEY_WALLPAPER" to "动态壁纸")
        val titles = screen.binding.rcvTitle
        // This list is not padded (26 and 22 are not in pagedClasses), so three items make a full
        // answer.
        shown<VideoItemBean>(screen.binding.rcvContent) { it.size == 3 && it[0].videoClassId == 26 }
        waitUntil { titles.findViewHolderForAdapterPosition(1) != null }
        titles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The class check keeps the old class-26 list, also three long, from satisfying the wait
        // before the tab's reload arrives.
        val videos = shown<VideoItemBean>(screen.binding.rcvContent) { it.size == 3 && it.all { v -> v.videoClassId == 22 } }
        tapFirst(screen.binding.rcvContent)
        val browse = opened(screen, VideoBrowseActivity::class.java)
        // The browser gets the video URLs in the same order as the list.
        assertEquals(videos.map { it.videoUrl }, browse.getStringArrayExtra("videoUrls")!!.toList())
    }

    @Test
    fun anotherClassTappedWhileAPageLoadsShowsThatClassAndEndsTheLoading() {
        val screen = open(SpiritWallpaperActivity::class.java, "KEY_WALLPAPER" to "静态壁纸")
        val (smart, titles) = screen.binding.smart to screen.binding.rcvTitle
        shown(screen.binding.rcvContent, 30)
        waitUntil { titles.findViewHolderForAdapterPosition(1) != null }
        // This only shows the loading animation and does not call the load listener, so the next
        // line starts the fetch itself.
        smart.autoLoadMoreAnimationOnly()
        screen.onLoadMore(smart)
        titles.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // 风景, class 21
        // The real-time sleep gives the response time to arrive. idleFor then advances the main
        // looper's clock by two seconds so any delayed UI work runs.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Class 21 has two items, so a class-19 second page appended late would break the size
        // check.
        shown<VideoItemBean>(screen.binding.rcvContent) { it.size == 2 && it.all { v -> v.videoClassId == 21 } }
        // Switching the class must also end the pending load-more, or the layout would stay
        // Loading.
        assertNotEquals(RefreshState.Loading, smart.state)
    }

    @Test
    fun hotEmojisPageOnAndOpenTheBrowser() {
        val screen = open(SpiritEmojiAvatarActivity::class.java, "KEY_EMOJI_AVATAR" to "热门表情")
        val list = screen.binding.rcvContent
        shown(list, 30)
        screen.onLoadMore(screen.binding.smart)
        shown(list, 33)
        tapFirst(list)
        val browse = opened(screen, HeadImageBrowseActivity::class.java)
        // The browser is given every loaded URL, 30 plus the 3 from the second page.
        assertEquals(33, browse.getStringArrayExtra("urls")!!.size)
    }

    @Test
    fun aTagsWallpapersPageOnAndOpenThePreview() {
        // KEY_ID is passed as an Int (see open), and the tag's second page brings its list to 34.
        val screen = open(SpiritClassifyWallpaperActivity::class.java, "KEY_TITLE" to "聊天壁纸", "KEY_ID" to 115)
        val list = screen.binding.rcvContent
        shown(list, 30)
        screen.onLoadMore(screen.binding.smart)
        shown(list, 34)
        tapFirst(list)
        assertEquals(34, opened(screen, ImageViewPreviewActivity::class.java)
            .getParcelableArrayListExtra<PreviewImageModel>("list")!!.size)
    }

    @Test
    fun favouriteWallpapersPageOnAndOpenThePreview() {
        var registered = false
        // The callback reports success. The wait keeps the collect calls below from running before
        // a tourist user exists.
        UserManagement.instance.doRegisterTourist { registered = it }
        waitUntil { registered }
        val api = ApiClient.getApiService()
        runBlocking {
            // One request with pageSize 31 takes all 31 padded class-19 wallpapers, and each is
            // then collected by id.
            api.getWallpaperList(hashMapOf("classId" to "19", "pageNo" to "1", "pageSize" to "31")).data.records
                .forEach { api.collect(hashMapOf("collectType" to "2", "collectId" to it.id.toString())) }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), SpiritMyWallpaperActivity::class.java)
        // Only create runs here, so the observer below is attached before start and resume trigger
        // any load, and it counts every emission.
        val controller = Robolectric.buildActivity(SpiritMyWallpaperActivity::class.java, intent.putExtra("KEY_TITLE", "我的收藏")).create()
        val screen = controller.get()
        var answers = 0
        screen.viewModel.items.observeForever { answers++ }
        controller.start().resume().visible()
        waitUntil { answers == 2 } // the first tab (videos), from the titles and from onResume: none
        val titles = screen.binding.rcvTitle
        waitUntil { titles.findViewHolderForAdapterPosition(1) != null }
        titles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val list = screen.binding.rcvContent
        // Collecting 31 gives a first page of 30, and the second page adds the last one.
        shown(list, 30)
        screen.onLoadMore(screen.binding.smart)
        shown(list, 31)
        tapFirst(list)
        // The preview is given all 31 favourites.
        assertEquals(31, opened(screen, ImageViewPreviewActivity::class.java)
            .getParcelableArrayListExtra<PreviewImageModel>("list")!!.size)
    }
}
