package app.video

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import java.util.UUID

/**
 * Player contract. It also extends androidx.lifecycle.DefaultLifecycleObserver, so implementations must provide that
 * type's members too.
 */
interface VideoPlayer : DefaultLifecycleObserver {
    val remainingTime: Long

    val currentTimeMs: Float

    /** The track's length as the seek bar's upper bound. */
    val totalTimeMs: Float
        get() = duration.toFloat()

    fun forward()

    fun attachView(view: View)

    val duration: Long

    fun backward()

    fun toggleMute()

    val sessionId: UUID

    fun replay()

    val isEndedOrIdle: Boolean

    fun pause()

    val state: PlaybackState

    val url: String

    fun prepare()

    val isMuted: Boolean

    fun seekTo(millis: Long)

    val controlsVisible: Boolean

    val isPlaying: Boolean

    fun togglePlayPause()

    fun detachView(view: View)

    fun toggleControlsVisibility()
}
