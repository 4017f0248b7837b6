package app.video

import android.view.View

import java.util.UUID

/**
 * Fixed-value player: every control method does nothing and no field is ever reassigned, so
 * getters always return the same values.
 */
class VideoPlayerState(
): VideoPlayer{

    private var playing = false

    private var buffering = false

    private var ended = false

    /**
     * Generated once per instance and stays fixed for its lifetime.
     */
    override val sessionId: UUID = UUID.randomUUID()

    private val retryCount = 3

    /**
     * Always returns retryCount (3), so the non-null assertion below never throws.
     */
    val maxRetries: Int?
        get() = retryCount

    private var timeoutMillis = 60000L

    private var threshold = 10000f

    private var durationMillis = 50000L

    private var autoPlay = true

    /**
     * Built once from maxRetries (3) and a 16:9 ratio (about 1.78), then returned unchanged by
     * state.
     */
    override val state = PlaybackState.DisplayVideo(
        maxRetries!!,
        16f/9f
    )


    override val duration: Long
        get() = timeoutMillis

    override val isEndedOrIdle: Boolean
        get() = playing

    override val controlsVisible: Boolean
        get() = autoPlay

    override val isPlaying: Boolean
        get() = ended
    

    override val isMuted: Boolean
        get() = buffering

    override val remainingTime: Long
        get() = durationMillis
    override val url: String
        get() = ""

    override val currentTimeMs: Float
        get() = threshold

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
