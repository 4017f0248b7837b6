// Stand-in for androidx.media3.common.Player and its Listener/Events (media3-common AAR). The video
// player is a device: the stand-in keeps the player's state and tells listeners of changes, but
// decodes and draws nothing. Written in Java, as the library is, so Kotlin callers may use both
// getter and property syntax.
package androidx.media3.common;

import android.view.SurfaceView;
import java.util.Set;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;
    int TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED = 0;
    int TIMELINE_CHANGE_REASON_SOURCE_UPDATE = 1;
    int EVENT_TIMELINE_CHANGED = 0;
    int EVENT_PLAYBACK_STATE_CHANGED = 4;
    int EVENT_PLAY_WHEN_READY_CHANGED = 5;
    int EVENT_IS_PLAYING_CHANGED = 7;

    int getPlaybackState();

    boolean isPlaying();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    float getVolume();

    void setVolume(float volume);

    int getRepeatMode();

    void setRepeatMode(int repeatMode);

    VideoSize getVideoSize();

    PlaybackParameters getPlaybackParameters();

    long getCurrentPosition();

    long getBufferedPosition();

    long getDuration();

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    void seekTo(long positionMs);

    void setSurfaceView(SurfaceView surfaceView);

    void addListener(Listener listener);

    void removeListener(Listener listener);

    interface Listener {
        default void onEvents(Player player, Events events) {}

        default void onPlayerError(PlaybackException error) {}

        default void onVideoSizeChanged(VideoSize videoSize) {}

        default void onTimelineChanged(Timeline timeline, int reason) {}

        default void onVolumeChanged(float volume) {}
    }

    final class Events {
        private final Set<Integer> events;

        public Events(Set<Integer> events) {
            this.events = events;
        }

        public boolean contains(int event) {
            return events.contains(event);
        }

        public boolean containsAny(int... events) {
            for (int event : events) {
                if (this.events.contains(event)) return true;
            }
            return false;
        }
    }
}
