// Stand-in for the media player library com.github.jrfeng.snow:player (not served): one piece of
// music of a playlist.
package snow.player.audio;

public final class MusicItem {
    private final String musicId;
    private final String title;
    private final String artist;
    private final String album;
    private final String uri;
    private final String iconUri;
    private final int duration;
    /**
     * Only stored: nothing here measures the duration when the music is prepared, which the
     * library's player does for an autoDuration item.
     */
    private final boolean autoDuration;
    private final int playCount;

    private MusicItem(Builder b) {
        musicId = b.musicId;
        title = b.title;
        artist = b.artist;
        album = b.album;
        uri = b.uri;
        iconUri = b.iconUri;
        duration = b.duration;
        autoDuration = b.autoDuration;
        playCount = b.playCount;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getUri() {
        return uri;
    }

    public String getIconUri() {
        return iconUri;
    }

    /** In milliseconds; with autoDuration the player measures it when the music is prepared. */
    public int getDuration() {
        return duration;
    }

    public boolean isAutoDuration() {
        return autoDuration;
    }

    public int getPlayCount() {
        return playCount;
    }

    public static final class Builder {
        private String musicId = "";
        private String title = "";
        private String artist = "";
        private String album = "";
        private String uri = "";
        private String iconUri = "";
        private int duration;
        private boolean autoDuration;
        private int playCount;

        public Builder setMusicId(String musicId) {
            this.musicId = musicId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setArtist(String artist) {
            this.artist = artist;
            return this;
        }

        public Builder setAlbum(String album) {
            this.album = album;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder autoDuration() {
            autoDuration = true;
            return this;
        }

        public Builder setPlayCount(int playCount) {
            this.playCount = playCount;
            return this;
        }

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setIconUri(String iconUri) {
            this.iconUri = iconUri;
            return this;
        }

        public MusicItem build() {
            return new MusicItem(this);
        }
    }
}
