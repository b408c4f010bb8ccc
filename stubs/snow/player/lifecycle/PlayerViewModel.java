// Stand-in for the media player library com.github.jrfeng.snow:player (not served): a view model
// over a PlayerClient; init connects it, and view models connected to the one player share its
// state.
package snow.player.lifecycle;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import snow.player.PlaybackState;
import snow.player.PlayerClient;
import snow.player.audio.MusicItem;
import snow.player.playlist.Playlist;

public class PlayerViewModel extends ViewModel {
    private PlayerClient client;

    public void init(Context context, PlayerClient playerClient) {
        client = playerClient;
    }

    public LiveData<Boolean> getPlaying() {
        return client.getPlaying();
    }

    public LiveData<PlaybackState> getPlayerState() {
        return client.getPlayerState();
    }

    public LiveData<MusicItem> getPlayingMusicItem() {
        return client.getPlayingMusicItem();
    }

    public LiveData<Integer> getPlayingProgress() {
        return client.getPlayingProgress();
    }

    public void setPlaylist(Playlist playlist, int position, boolean playOnPrepared) {
        client.setPlaylist(playlist, position, playOnPrepared);
    }

    public void playPause() {
        client.playPause();
    }

    public void pause() {
        client.pause();
    }

    public void syncPlayingProgress() {
        client.syncPlayingProgress();
    }
}
