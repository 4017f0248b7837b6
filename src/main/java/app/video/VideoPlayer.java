/*
 * Declares a video player contract covering playback control, view attach and detach, mute and
 * looping flags, and queries for position, duration, state, URL and session ID. It also extends
 * androidx.lifecycle.i_2.
 */
package app.video;

import android.view.View;

import java.util.UUID;

public interface VideoPlayer extends androidx.lifecycle.i_2 {
    long getCurrentPosition();

    float getPlaybackSpeed();

    void play();

    void attachView(View view);

    long getDuration();

    void pause();

    void stop();

    UUID getSessionId();

    void release();

    boolean isPlaying();

    void reset();

    PlaybackState getState();

    String getUrl();

    void prepare();

    boolean isFullScreen();

    void seekTo(long millis);

    boolean isReady();

    boolean isLooping();

    void mute();

    void detachView(View view);

    void unmute();
}
