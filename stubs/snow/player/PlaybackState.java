// Stand-in for the media player library com.github.jrfeng.snow:player (not served): the states of
// playback.
package snow.player;

public enum PlaybackState {
    NONE, PLAYING, PAUSED, STOPPED, ERROR
}
