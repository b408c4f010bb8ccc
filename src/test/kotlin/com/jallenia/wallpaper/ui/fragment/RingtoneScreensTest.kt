/*
 * Hosts the ringtone page fragment through host under Robolectric against StandInServer and checks
 * its category list and playback. The first test taps a row's play control, waits on a
 * PlayerClient until it reports PLAYING, and reads the bottom bar's text. It then pauses the
 * player through the bar's button. The second test restarts the server with padded data and checks
 * that a refresh lays out ad rows just as the first load did. Robolectric's ShadowMediaPlayer
 * knows no media for a URL until addMediaInfo registers it, which is why the first test registers
 * every row's URL before the tap.
 */
package com.jallenia.wallpaper.ui.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.csxh.themewallpaper.R
import com.jallenia.wallpaper.adapter.FreeingsHomeRingtoneAdapter
import com.jallenia.wallpaper.host
import com.jallenia.wallpaper.ui.activity.spiritactivity.startPagedServer
import com.jallenia.wallpaper.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import snow.player.PlaybackState
import snow.player.PlayerClient
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class RingtoneScreensTest {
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
    fun aCategoryListsItsRingtonesAndATapPlaysThemUntilTheBarPausesThem() {
        val page = host(RingWallpaperFragment.COMPANION.newInstance(0))
        waitUntil { page.childFragmentManager.fragments.any { it is RingVpFragment } }
        // The category tabs come from the server's data, three of them here.
        assertEquals(3, page.binding.tabLayout.tabCount)
        val category = page.childFragmentManager.fragments.first { it is RingVpFragment } as RingVpFragment
        val list = category.binding.recyclerView
        val adapter = list.adapter as FreeingsHomeRingtoneAdapter
        waitUntil { adapter.data.isNotEmpty() && list.findViewHolderForAdapterPosition(0) != null }
        // the category's two ringtones, with an ad row after the second
        assertEquals(listOf(1, 1, 2), adapter.data.map { it.itemType })
        val first = adapter.data[0].ringtoneBean!!
        // MediaInfo(600_000, 0) gives each URL a ten-minute duration and no preparation delay, so
        // the player can reach PLAYING without the test advancing a clock.
        adapter.data.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.ringtoneBean!!.url), ShadowMediaPlayer.MediaInfo(600_000, 0)) }

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.play_fl)!!.performClick()
        val player = PlayerClient.newInstance(page.requireContext())
        waitUntil { player.playerState.value == PlaybackState.PLAYING }
        val bar = page.childFragmentManager.fragments.first { it is BottomBarFragment } as BottomBarFragment
        // The bar shows musicName-singer/desc of the tapped, first ringtone.
        assertEquals("${first.musicName}-${first.singer}/${first.desc}", bar.binding.musicText.text.toString())

        bar.binding.playButton.performClick()
        // Checked without any wait, so the pause must reach playerState within the click itself.
        assertEquals(PlaybackState.PAUSED, player.playerState.value)
    }

    @Test
    fun aRefreshedListPlacesItsAdsAsTheFirstLoadDid() {
        StandInServer.stop()
        // The @Before server is replaced by one padded with three items in class 90 only.
        System.setProperty("api.baseUrl", startPagedServer(3, listOf(90))) // five ringtones in the first category
        val page = host(RingWallpaperFragment.COMPANION.newInstance(0))
        waitUntil { page.childFragmentManager.fragments.any { it is RingVpFragment } }
        val category = page.childFragmentManager.fragments.first { it is RingVpFragment } as RingVpFragment
        val adapter = category.binding.recyclerView.adapter as FreeingsHomeRingtoneAdapter
        waitUntil { adapter.data.size > 5 }
        val first = adapter.data.map { it.itemType }
        // With five ringtones, the first load puts one ad row after the second and none after the
        // fifth.
        assertEquals(listOf(1, 1, 2, 1, 1, 1), first)
        var refreshed = false
        // Only onChanged sets the flag, so the wait ends at a whole-list notify, not at range
        // inserts.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { refreshed = true }
        })
        category.onRefresh(category.binding.fragmentSmartRefresh)
        waitUntil { refreshed }
        // The refreshed rows must keep the ad at the same position as in the first load.
        assertEquals(first, adapter.data.map { it.itemType })
    }
}
