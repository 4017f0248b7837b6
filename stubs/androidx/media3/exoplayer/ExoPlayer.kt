// Stand-in for androidx.media3.exoplayer.ExoPlayer (media3-exoplayer AAR). No media is decoded: a
// prepared item is READY at position 0 with no known length; play/pause, seek, volume and repeat
// mode are kept and reported to the listeners as a device would.
package androidx.media3.exoplayer

import android.content.Context
import android.view.SurfaceView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import java.util.concurrent.CopyOnWriteArrayList

interface ExoPlayer : Player {
    /** How video is fitted to its surface (C.VIDEO_SCALING_MODE_*); nothing is drawn, so it is only kept. */
    fun setVideoScalingMode(videoScalingMode: Int)

    class Builder(private val context: Context) {
        // Ignores the context and returns the in-memory player below, which plays nothing.
        fun build(): ExoPlayer = HostPlayer()
    }
}

private class HostPlayer : ExoPlayer {
    private val listeners = CopyOnWriteArrayList<Player.Listener>()
    private var mediaItem: MediaItem? = null
    private var surfaceView: SurfaceView? = null
    private var playbackState = Player.STATE_IDLE
    private var playWhenReady = false
    private var volume = 1f
    private var repeatMode = Player.REPEAT_MODE_OFF
    private var position = 0L

    override fun getPlaybackState() = playbackState
    override fun isPlaying() = playWhenReady && playbackState == Player.STATE_READY
    override fun getPlayWhenReady() = playWhenReady
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady
            notify(Player.EVENT_PLAY_WHEN_READY_CHANGED, Player.EVENT_IS_PLAYING_CHANGED)
        }
    }
    private var videoScalingMode = 1
    override fun setVideoScalingMode(videoScalingMode: Int) { this.videoScalingMode = videoScalingMode }
    override fun getVolume() = volume
    override fun setVolume(volume: Float) {
        this.volume = volume.coerceIn(0f, 1f)
        listeners.forEach { it.onVolumeChanged(this.volume) }
    }
    override fun getRepeatMode() = repeatMode
    override fun setRepeatMode(repeatMode: Int) { this.repeatMode = repeatMode }
    override fun getVideoSize(): VideoSize = VideoSize.UNKNOWN
    override fun getPlaybackParameters() = PlaybackParameters()
    /**
     * The position never advances while playing, unlike media3.
     */
    override fun getCurrentPosition() = position
    override fun getBufferedPosition() = position
    override fun getDuration() = C_TIME_UNSET

    override fun setMediaItem(mediaItem: MediaItem) {
        this.mediaItem = mediaItem
        listeners.forEach { it.onTimelineChanged(Timeline.EMPTY, Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) }
    }

    override fun prepare() {
        // Goes straight to READY, without the BUFFERING state media3 passes through.
        setState(if (mediaItem == null) Player.STATE_ENDED else Player.STATE_READY)
    }

    override fun play() { setPlayWhenReady(true) }

    override fun pause() { setPlayWhenReady(false) }

    override fun stop() { setState(Player.STATE_IDLE) }

    override fun release() {
        listeners.clear()
        playbackState = Player.STATE_IDLE
    }

    override fun seekTo(positionMs: Long) { position = positionMs.coerceAtLeast(0) }

    override fun setSurfaceView(surfaceView: SurfaceView?) { this.surfaceView = surfaceView }

    override fun addListener(listener: Player.Listener) { listeners.add(listener) }

    override fun removeListener(listener: Player.Listener) { listeners.remove(listener) }

    private fun setState(state: Int) {
        if (playbackState != state) {
            playbackState = state
            notify(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_IS_PLAYING_CHANGED)
        }
    }

    /**
     * Only onEvents is called, and EVENT_IS_PLAYING_CHANGED is sent even if isPlaying did not
     * change; media3 reports it only on a real change.
     */
    private fun notify(vararg events: Int) {
        val set = Player.Events(events.toSet())
        listeners.forEach { it.onEvents(this, set) }
    }

    companion object {
        const val C_TIME_UNSET = Long.MIN_VALUE + 1
    }
}
