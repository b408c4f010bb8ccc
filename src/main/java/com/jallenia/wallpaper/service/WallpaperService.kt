/*
 * Each engine owns one MediaPlayer tied to its surface. The player is created and started when the
 * surface appears, paused or resumed with visibility, and released when the surface goes. If
 * video.mp4 is missing when the surface is created, the engine has no player and draws nothing.
 */
package com.jallenia.wallpaper.service

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.jallenia.wallpaper.util.AriaDownloadManagement
import java.io.File
import unnamed.SpCache

/**
 * The live wallpaper: plays the chosen video (the select directory's video.mp4) in a loop, with
 * sound only when it was set with voice (VOICE_WALLPAPER_KEY).
 */
class WallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            val video = File(AriaDownloadManagement.get().getDOWNLOAD_SELECT_DYNAMIC_DIR_PATH(), "video.mp4")
            if (!video.exists()) return
            // Volume is read once per surface, so a change to the voice setting takes effect only
            // at the next surface creation.
            val volume = if (SpCache.get("VOICE_WALLPAPER_KEY", false) as Boolean) 1f else 0f
            player = MediaPlayer().apply {
                setSurface(holder.surface)
                setDataSource(video.path)
                isLooping = true
                setVolume(volume, volume)
                // prepare() is synchronous, so playback starts only after the local file is ready.
                prepare()
                start()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            player?.let { if (visible) it.start() else it.pause() }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            player?.release()
            // Clearing the reference stops onVisibilityChanged from touching a released player.
            player = null
            super.onSurfaceDestroyed(holder)
        }
    }
}
