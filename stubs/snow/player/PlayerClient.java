// Stand-in for the media player library com.github.jrfeng.snow:player (not served): the player
// runs in this process on android.media.MediaPlayer instead of in a bound service, one for the
// process, which every client reaches. It plays a playlist from a given position, moves to the
// next item when one ends and stops after the last.
package snow.player;

import android.content.Context;

import android.media.MediaPlayer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import snow.player.audio.MusicItem;
import snow.player.playlist.Playlist;

public final class PlayerClient {
    private static PlayerClient client;

    /** The client of the process's player. */
    public static synchronized PlayerClient newInstance(Context context) {
        // The context is ignored, and each call returns the same client with no connect step,
        // while in the library newInstance makes a new client that must connect to a player
        // service.
        if (client == null) {
            client = new PlayerClient();
        }
        return client;
    }

    private final MutableLiveData<Boolean> playing = new MutableLiveData<>(false);
    private final MutableLiveData<PlaybackState> playerState = new MutableLiveData<>(PlaybackState.NONE);
    private final MutableLiveData<MusicItem> playingMusicItem = new MutableLiveData<>();
    private final MutableLiveData<Integer> playingProgress = new MutableLiveData<>(0);
    private Playlist playlist;
    private int position;
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenPrepared;

    public LiveData<Boolean> getPlaying() {
        return playing;
    }

    public LiveData<PlaybackState> getPlayerState() {
        return playerState;
    }

    public LiveData<MusicItem> getPlayingMusicItem() {
        return playingMusicItem;
    }

    /** Position in the playing music, in milliseconds, as of the last syncPlayingProgress. */
    public LiveData<Integer> getPlayingProgress() {
        return playingProgress;
    }

    public void setPlaylist(Playlist playlist, int position, boolean playOnPrepared) {
        this.playlist = playlist;
        prepare(position, playOnPrepared);
    }

    private void prepare(int index, boolean playOnPrepared) {
        release();
        if (playlist == null || index < 0 || index >= playlist.size()) {
            setState(PlaybackState.STOPPED);
            return;
        }
        position = index;
        playWhenPrepared = playOnPrepared;
        MusicItem item = playlist.get(index);
        playingMusicItem.setValue(item);
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenPrepared) {
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> prepare(position + 1, true));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(PlaybackState.ERROR);
            return true;
        });
        try {
            mediaPlayer.setDataSource(item.getUri());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            setState(PlaybackState.ERROR);
        }
    }

    private void start() {
        player.start();
        setState(PlaybackState.PLAYING);
    }

    public void playPause() {
        if (playerState.getValue() == PlaybackState.PLAYING) {
            pause();
        } else if (player != null && prepared) {
            start();
        } else if (player != null) {
            playWhenPrepared = true;
        } else if (playlist != null) {
            prepare(position, true);
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (playerState.getValue() == PlaybackState.PLAYING) {
            player.pause();
            setState(PlaybackState.PAUSED);
        }
    }

    public void syncPlayingProgress() {
        if (player != null && prepared) {
            playingProgress.setValue(player.getCurrentPosition());
        }
    }

    private void setState(PlaybackState state) {
        playerState.setValue(state);
        playing.setValue(state == PlaybackState.PLAYING);
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
        }
    }
}
