// Stand-in for androidx.media3.common.Player and its Listener/Events (media3-common AAR). The video
// player is a device: the stand-in keeps the player's state and tells listeners of changes, but
// decodes and draws nothing.
package androidx.media3.common

import android.view.SurfaceView

interface Player {
    val playbackState: Int
    val isPlaying: Boolean
    var playWhenReady: Boolean
    var volume: Float
    var repeatMode: Int
    val videoSize: VideoSize
    val playbackParameters: PlaybackParameters
    val currentPosition: Long
    val bufferedPosition: Long
    val duration: Long

    fun setMediaItem(mediaItem: MediaItem)
    fun prepare()
    fun play()
    fun pause()
    fun stop()
    fun release()
    fun seekTo(positionMs: Long)
    fun setSurfaceView(surfaceView: SurfaceView?)
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)

    interface Listener {
        fun onEvents(player: Player, events: Events) {}
        fun onPlayerError(error: PlaybackException) {}
        fun onVideoSizeChanged(videoSize: VideoSize) {}
        fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    }

    class Events(private val events: Set<Int>) {
        fun contains(event: Int) = event in events
        fun containsAny(vararg events: Int) = events.any { it in this.events }
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
        const val REPEAT_MODE_OFF = 0
        const val REPEAT_MODE_ONE = 1
        const val REPEAT_MODE_ALL = 2
        const val TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED = 0
        const val TIMELINE_CHANGE_REASON_SOURCE_UPDATE = 1
        const val EVENT_TIMELINE_CHANGED = 0
        const val EVENT_PLAYBACK_STATE_CHANGED = 4
        const val EVENT_PLAY_WHEN_READY_CHANGED = 5
        const val EVENT_IS_PLAYING_CHANGED = 7
    }
}

data class PlaybackParameters(val speed: Float = 1f, val pitch: Float = 1f)

class PlaybackException(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause)

data class VideoSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val UNKNOWN = VideoSize(0, 0)
    }
}

abstract class Timeline {
    abstract fun isEmpty(): Boolean

    companion object {
        @JvmField val EMPTY: Timeline = object : Timeline() {
            override fun isEmpty() = true
        }
    }
}
