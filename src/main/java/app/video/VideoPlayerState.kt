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
    private val sessionId: UUID = UUID.randomUUID()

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
     * getState.
     */
    private val state = PlaybackState.DisplayVideoState(
        maxRetries!!,
        16f/9f
    )


    override fun getDuration(): Long {
        return timeoutMillis
    }

    override fun isPlaying(): Boolean {
       return playing
    }

    override fun isReady(): Boolean {
       return autoPlay
    }

    override fun isLooping(): Boolean {
       return ended
    }
    

    override fun isFullScreen(): Boolean {
      return buffering
    }

    override fun getCurrentPosition(): Long {
        return  durationMillis
    }
    override fun getState(): PlaybackState.DisplayVideoState {
        return state
    }

    override fun getUrl(): String {
        return ""
    }

    override fun getSessionId(): UUID {
        return sessionId
    }

    override fun getPlaybackSpeed(): Float {
      return threshold
    }

    override fun play() {}

    override fun pause() {}

    override fun prepare() {}

    override fun stop() {}

    override fun seekTo(position: Long) {}

    override fun mute() {}

    override fun unmute() {}

    override fun reset() {}

    override fun release() {}

    override fun attachView(view: View) {}

    override fun detachView(view: View) {}

    private companion object {
        private val NO_OP = Unit
    }
}
