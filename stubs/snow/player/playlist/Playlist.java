// Stand-in for the media player library com.github.jrfeng.snow:player (not served): an ordered
// list of music.
package snow.player.playlist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import snow.player.audio.MusicItem;

public final class Playlist {
    private final List<MusicItem> items;

    private Playlist(List<MusicItem> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public int size() {
        return items.size();
    }

    public MusicItem get(int index) {
        return items.get(index);
    }

    public static final class Builder {
        private final List<MusicItem> items = new ArrayList<>();

        public Builder append(MusicItem musicItem) {
            items.add(musicItem);
            return this;
        }

        public Playlist build() {
            return new Playlist(items);
        }
    }
}
