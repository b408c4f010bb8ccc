package unnamed

import android.app.Activity
import android.media.MediaPlayer

/**
 * Plays one piece of music on its own, apart from the playlist player (a ringtone's "more" button);
 * handling the music that is playing again stops it.
 */
object MusicPlayerHelper {
    private var player: MediaPlayer? = null
    private var playingId = ""

    fun handle(uri: String, title: String, musicId: String, activity: Activity, looping: Boolean) {
        player?.release()
        player = null
        if (playingId == musicId) {
            playingId = ""
            return
        }
        playingId = musicId
        player = MediaPlayer().apply {
            isLooping = looping
            setOnPreparedListener { it.start() }
            setDataSource(activity, android.net.Uri.parse(uri))
            prepareAsync()
        }
    }
}
