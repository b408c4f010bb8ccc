/*
 * Opens the interest, theme, hot-net-picture and discover screens under Robolectric against a
 * local server. Each test checks what a list shows and which activity a tap asks to start. The tap
 * extension waits for a holder at a position and clicks the row or a child view, and opened reads
 * the next intent recorded on the application. Each check therefore pairs a tap with the intent it
 * produced. Item counts include ad rows, so they run higher than the number of records.
 */
package com.jallenia.wallpaper.ui.fragment

import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.csxh.themewallpaper.R
import com.jallenia.wallpaper.host
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabBean
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabType
import com.jallenia.wallpaper.net.ApiClient
import com.jallenia.wallpaper.ui.activity.CommonTabVPEnum
import com.jallenia.wallpaper.ui.activity.GuessLikeActivity
import com.jallenia.wallpaper.ui.activity.HeadImageBrowseActivity
import com.jallenia.wallpaper.ui.activity.ImageViewPreviewActivity
import com.jallenia.wallpaper.ui.activity.NetHeatPictureActivity
import com.jallenia.wallpaper.waitUntil
import kotlinx.coroutines.runBlocking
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
class InterestScreensTest {
    @Before
    fun start() {
        // Set before any screen is built, so their requests go to this server.
        System.setProperty("api.baseUrl", StandInServer.start(0))
    }

    @After
    fun stop() {
        StandInServer.stop()
        // Stopping Koin lets the next test start its own context.
        stopKoin()
    }

    /**
     * With id null the whole row is clicked, otherwise the view with that id inside it; the !!
     * fails the test if the row layout lacks that view.
     */
    private fun RecyclerView.tap(position: Int, id: Int? = null) {
        // Holders appear only after data arrives and the list lays out, so this polls instead of
        // reading at once.
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) row else row.findViewById(id)!!).performClick()
    }

    /** The screen the app asked to open last: its class and the extras it was given. */
    private fun opened(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Size of the list extra, the parcelables the preview receives to page through.
     */
    private fun Intent.previewSize() = extras!!.getParcelableArrayList<Parcelable>("list")!!.size

    @Test
    fun theInterestPagesShowTheAvatarClassesAndTheMoments() {
        // Child fragments are added after the page attaches, so the avatar page has to be awaited
        // before it can be looked up.
        val page = host(InterestWallpaperFragment())
        waitUntil { page.childFragmentManager.fragments.any { it is HeadAndEmojiFragment } }
        val avatars = page.childFragmentManager.fragments.first { it is HeadAndEmojiFragment } as HeadAndEmojiFragment
        // the first avatar class, 63, holds its sub-classes' four avatars
        waitUntil { avatars.binding.dataList.adapter!!.itemCount == 4 }
        // Six avatar classes sit in the type list while the data list shows the first class's four
        // avatars.
        assertEquals(6, avatars.binding.typeList.adapter!!.itemCount)
        avatars.binding.dataList.tap(2)
        opened().run {
            assertEquals(HeadImageBrowseActivity::class.java.name, component!!.className)
            // The browser opens at the tapped index, 2.
            assertEquals(2, getIntExtra("position", -1))
        }

        // Clicking llGroup switches the page to the moments fragment, which is awaited the same
        // way.
        page.binding.llGroup.performClick()
        waitUntil { page.childFragmentManager.fragments.any { it is MomentsImgFragment } }
        val moments = page.childFragmentManager.fragments.first { it is MomentsImgFragment } as MomentsImgFragment
        waitUntil { moments.binding.rcvMoments.adapter!!.itemCount == 4 }
        // The background image of the first moment opens the image preview.
        moments.binding.rcvMoments.tap(0, R.id.iv_item_moments_bg)
        assertEquals(ImageViewPreviewActivity::class.java.name, opened().component!!.className)
    }

    @Test
    fun aThemeClassShowsItsThemesAndOpensAllTheirPictures() {
        // Theme page for class 40 of the TOUXIANG tab.
        val page = host(ThemeWallpaperFragment.newInstance(CommonTabVPEnum.TOUXIANG, 40))
        // each theme is followed by an ad row
        waitUntil { page.binding.recyclerView.adapter!!.itemCount == 4 }
        // Tapping iv2 in the first row gives a preview starting at position 1 and holding six
        // pictures.
        page.binding.recyclerView.tap(0, R.id.iv2)
        opened().run {
            assertEquals(ImageViewPreviewActivity::class.java.name, component!!.className)
            assertEquals(1, getIntExtra("position", -1))
            // every picture of both themes
            assertEquals(6, previewSize())
        }
    }

    @Test
    fun hotNetPicturesOpenTheirTwoWallpapers() {
        // Built with no intent extras.
        val screen = Robolectric.buildActivity(NetHeatPictureActivity::class.java).setup().get()
        // three pictures, an ad row after each of the first two
        waitUntil { screen.binding.heatList.adapter!!.itemCount == 5 }
        // img2 in the first row opens a preview of two wallpapers at position 1.
        screen.binding.heatList.tap(0, R.id.img2)
        opened().run {
            assertEquals(2, previewSize())
            assertEquals(1, getIntExtra("position", -1))
        }
        // The fragment for index 0 also waits for five rows; tapping net_img in row 2 opens
        // HeadImageBrowseActivity rather than the picture preview.
        val page = host(NetHeatPictureFragment.newInstance(0))
        waitUntil { page.binding.rcvTopList.adapter!!.itemCount == 5 }
        page.binding.rcvTopList.tap(2, R.id.net_img)
        assertEquals(HeadImageBrowseActivity::class.java.name, opened().component!!.className)
    }

    @Test
    fun aDiscoverSectionOpensItsPicturesInThePreview() {
        // Records come from the same server the screen uses, so the expected preview size follows
        // what it serves.
        val records = runBlocking { ApiClient.getApiService().fetchFirstPage(hashMapOf()).data.records }
        // GuessLikeActivity gets its section through the data extra: the daily-selected type and
        // those records.
        val intent = Intent(RuntimeEnvironment.getApplication(), GuessLikeActivity::class.java)
            .putExtra("data", FreewallpaperDiscoverTabBean(FreewallpaperDiscoverTabType.DAILY_SELECTED, records))
        val screen = Robolectric.buildActivity(GuessLikeActivity::class.java, intent).setup().get()
        // The screen title comes from the type's title.
        assertEquals(FreewallpaperDiscoverTabType.DAILY_SELECTED.title, screen.binding.titleText.text.toString())
        // Tapping row 1 opens a preview of every record at position 1.
        screen.binding.guessLikeList.tap(1)
        opened().run {
            assertEquals(records.size, previewSize())
            assertEquals(1, getIntExtra("position", -1))
        }
    }
}
