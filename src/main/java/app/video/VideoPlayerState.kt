/*
 * Implements VideoPlayer with fixed values and no-op actions: every getter reads a field set at
 * construction, and every control method has an empty body, so calls never change what the getters
 * report.
 */
package app.video

import android.view.View

import java.util.UUID

class VideoPlayerState(
): VideoPlayer{

    private var endedOrIdle = false

    private var muted = false

    private var playing = false

    /**
     * A new random UUID is drawn for each instance.
     */
    override val sessionId: UUID = UUID.randomUUID()

    private val retryCount = 3

    /**
     * Exposes retryCount as a nullable Int, but the getter always returns 3, so the !! used when
     * building state cannot throw.
     */
    val maxRetries: Int?
        get() = retryCount

    /**
     * Fixed timings stay consistent: remaining 50000 ms equals the 60000 ms duration minus the
     * current 10000 ms.
     */
    private var durationMillis = 60000L

    private var currentTimeMillis = 10000f

    private var remainingTimeMillis = 50000L

    private var controlsShown = true

    /**
     * Built once from maxRetries (3) and a 16:9 ratio (about 1.78), then returned unchanged by
     * state.
     */
    override val state = PlaybackState.DisplayVideo(
        maxRetries!!,
        16f/9f
    )


    override val duration: Long
        get() = durationMillis

    override val isEndedOrIdle: Boolean
        get() = endedOrIdle

    override val controlsVisible: Boolean
        get() = controlsShown

    override val isPlaying: Boolean
        get() = playing
    

    override val isMuted: Boolean
        get() = muted

    override val remainingTime: Long
        get() = remainingTimeMillis
    override val url: String
        get() = ""

    override val currentTimeMs: Float
        get() = currentTimeMillis

    override fun forward() {}

    override fun backward() {}

    override fun prepare() {}

    override fun toggleMute() {}

    override fun seekTo(position: Long) {}

    override fun togglePlayPause() {}

    override fun toggleControlsVisibility() {}

    override fun pause() {}

    override fun replay() {}

    override fun attachView(view: View) {}

    override fun detachView(view: View) {}

    private companion object {
        private val NO_OP = Unit
    }
}
