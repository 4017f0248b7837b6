/*
 * Connects a media player to Compose. It listens to player callbacks and copies playback, mute,
 * progress and controls-visibility values into snapshot states, and the VideoPlayer getters read
 * those states, so the UI recomposes when a value changes. Player events go through onEvents,
 * which resets the controls timer, updates the playing flags and PlaybackState, and restarts a
 * progress loop that reposts a Runnable on the host view. onCreate registers the listener and
 * seeds the states, so it must run before events are expected. onDestroy cancels the scope that
 * holds the auto-hide job and removes the pending progress Runnable.
 */
package app.video

import android.view.SurfaceView
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import androidx.media3.ui.PlayerView
import app.player2.LifecyclePlayer
import app.player2.LifecyclePlayer.Companion.isEndedOrIdle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID

internal class VideoController(
    config: VideoControllerConfig,
    id: UUID,
    private val view: View,
    viewModel: SnackbarMessages,
    override val url: String,
    private val scope: CoroutineScope = CoroutineScope(viewModel.viewModelScope.coroutineContext + Job(viewModel.viewModelScope.coroutineContext[Job])),
) : Player.Listener, VideoPlayer {

    companion object {
        /**
         * IDLE maps to Loading. Every other playback state maps to DisplayVideo, which carries the
         * raw state and the current aspect ratio.
         */
        fun stateOf(player: LifecyclePlayer): PlaybackState = when {
            player.playbackState == Player.STATE_IDLE -> PlaybackState.Loading
            else -> PlaybackState.DisplayVideo(player.playbackState, aspectRatioOf(player.getVideoSize()))
        }

        /**
         * Width divided by height. For example, 1920x1080 gives about 1.78. A zero or negative
         * dimension, as before the first frame size is known, gives -1f.
         */
        fun aspectRatioOf(videoSize: VideoSize): Float = videoSize.takeUnless {
            it.height <= 0 || it.width <= 0
        }?.let {
            it.width.toFloat().div(it.height)
        } ?: -1f
    }

    private val id: UUID = id
    private val player = viewModel.createPlayer(
        id = id,
        config = config,
        url = url
    )
    /**
     * These snapshot states are seeded from the player at construction and re-read by refreshState
     * in onCreate; setter calls after that trigger recomposition of readers.
     */
    private val endedOrIdleState = mutableStateOf(player.isEndedOrIdle)
    private val mutedState = mutableStateOf(player.isMuted)
    private val playingState = mutableStateOf(player.isPlaying)
    private val positionState = mutableLongStateOf(player.getBufferedPosition())
    private val currentTimeState = mutableFloatStateOf(player.getPlaybackPosition().toFloat())
    private val remainingTimeState = mutableLongStateOf(player.getRemainingTime())
    private val videoStateHolder: MutableState<PlaybackState> = mutableStateOf(stateOf(player))
    override val sessionId: UUID
        get() = id
    /**
     * Seeks the underlying player directly and does not update currentTimeState; the next
     * updateProgress call refreshes it.
     */
    override fun seekTo(position: Long) = player.seekTo(position)
    private var controlsJob: Job? = null
    /**
     * Ended, idle or not playing shows the controls at once; otherwise a job hides them after 2
     * s.
     */
    private fun resetControlsTimer() {
        // Cancelling first keeps a pending hide from firing after the controls have been forced
        // visible or a new timer has started.
        controlsJob?.cancel()
        if (player.isEndedOrIdle || player.isNotPlaying) {
            setControlsVisibleValue(true)
        } else {
            scheduleAutoHide(2_000L)
        }
    }

    /**
     * Recomputed only when playingState changes, because isPlaying reads that state.
     */
    private val notPlayingState = derivedStateOf {
        isPlaying.not()
    }
    /**
     * Must stay below endedOrIdleState and notPlayingState because both getters read them, and
     * property initializers run in declaration order.
     */
    private val controlsVisibleState = mutableStateOf(isEndedOrIdle || isNotPlaying)
    private fun scheduleAutoHide(timeout: Long) {
        // Only one hide job exists at a time. Because it runs in scope, onDestroy cancels it.
        controlsJob?.cancel()
        controlsJob = scope.launch {
            delay(timeout)
            setControlsVisibleValue(false)
        }
    }
    private val progressRunnable = Runnable {
        updateProgress()
    }

    // Refreshes the playback position and schedules the next refresh.
    fun updateProgress() {
        setCurrentTimeValue(player.getPlaybackPosition().toFloat())
        setRemainingTimeValue(player.getRemainingTime())
        // Removing the callback before reposting keeps at most one pending Runnable, even when
        // onEvents and the loop both call this method.
        view.removeCallbacks(progressRunnable)
        if (player.isPlaying) {
            // remainingTime is the value set on the line above. For example, 3450 ms left gives
            // remainder 550, and at speed 1 the next tick comes in 550 ms, near the next
            // whole-second boundary.
            val remaining = remainingTime
            val speed = player.getPlaybackParameters().speed
            // remainder is 1..1000 ms to the next whole second; at speed 2 the delay is halved,
            // at 0.5 it is doubled, then clamped to 200..1000 ms.
            val remainder = 1_000 - (remaining % 1_000)
            // A speed of 0 or below would divide by zero or go negative, so it falls back to 1 s.
            val delay = if (speed > 0) (remainder / speed).toLong() else 1_000L
            val finalDelay = delay.coerceIn(200, 1_000L)
            view.postDelayed(progressRunnable, finalDelay)
        } else if (player.isEndedOrIdle.not()) {
            val fallbackDelay = 1_000L
            view.postDelayed(progressRunnable, fallbackDelay)
        }
    }

    fun setCurrentTimeValue(timeMs: Float) {
        currentTimeState.floatValue = timeMs
    }
    fun setRemainingTimeValue(millis: Long) {
        remainingTimeState.longValue = millis
    }

    fun setPlayingValue(isPlaying: Boolean) {
        playingState.value = isPlaying
    }

    fun setControlsVisibleValue(visible: Boolean) {
        controlsVisibleState.value = visible
    }
    fun setVideoState(state: PlaybackState) {
        videoStateHolder.value = state
    }

    fun unmute() {
        player.unmute()
        setMutedValue(false)
    }

    override val state: PlaybackState
        get() = videoStateHolder.value

    override val duration: Long
        get() = positionState.longValue

    override val remainingTime: Long
        get() = remainingTimeState.longValue

    fun setMutedValue(value: Boolean) {
        mutedState.value = value
    }
    fun setEndedOrIdleValue(endedOrIdle: Boolean) {
        endedOrIdleState.value = endedOrIdle
    }

    fun setBufferPosition(position: Long) {
        positionState.longValue = position
    }

    /**
     * Copies four values straight from the player. Current and remaining time are set by
     * updateProgress instead.
     */
    private fun refreshState() {
        setEndedOrIdleValue(player.isEndedOrIdle)
        setMutedValue(player.isMuted)
        setPlayingValue(player.isPlaying)
        setBufferPosition(player.getBufferedPosition())
    }
    fun mute() {
        player.mute()
        setMutedValue(true)
    }

    private fun setPlayerState(mediaPlayer: Player) {
        setEndedOrIdleValue(mediaPlayer.isEndedOrIdle)
        // Reports playing only when the player says so and is not ended or idle, so a stale
        // isPlaying from a finished player is not shown.
        setPlayingValue(mediaPlayer.isPlaying && mediaPlayer.isEndedOrIdle.not())
    }


    override val currentTimeMs: Float
        get() = currentTimeState.floatValue



    /**
     * While isEndedOrIdle is true this restarts from position 0 through replay instead of preparing
     * directly.
     */
    override fun prepare() {
        // This reads the cached endedOrIdleState, not the live player value, so it reflects the
        // last onEvents or refreshState update.
        if (isEndedOrIdle) {
            replay()
        } else {
            player.prepare()
        }
    }

    override fun attachView(view: View) {
        // A PlayerView takes the player object itself, while a SurfaceView is handed to the
        // player. Any other View type throws.
        when (view) {
            is PlayerView -> view.player = player
            is SurfaceView -> player.setSurfaceView(view)
            else -> throw IllegalArgumentException("Cannot render video on $view")
        }
    }

    override fun forward() {
        // Jumps 10 s ahead of the live player position, with no clamping here.
        player.seekTo(player.getPlaybackPosition() + 10_000)
    }

    override fun onPlayerError(error: PlaybackException) {
        setVideoState(PlaybackState.Error)
    }

    override fun toggleMute() {
        when {
            isMuted -> unmute()
            else -> mute()
        }
    }

    val isNotPlaying: Boolean
        get() = notPlayingState.value

    override fun backward() {
        // Jumps 10 s back from the live player position, with no clamping here.
        player.seekTo(player.getPlaybackPosition() - 10_000)
    }

    override fun onEvents(mediaPlayer: Player, events: Player.Events) {
        // Playback-state or play-when-ready changes affect controls, flags and PlaybackState. The
        // controls timer is reset from live player values before the cached flags are updated.
        if (events.containsAny(
                Player.EVENT_PLAYBACK_STATE_CHANGED,
                Player.EVENT_PLAY_WHEN_READY_CHANGED,
            )
        ) {
            resetControlsTimer()
            setPlayerState(mediaPlayer)
            setVideoState(stateOf(player))
        }
        // EVENT_IS_PLAYING_CHANGED also restarts the progress loop, so a pause slows polling to 1
        // s and a resume returns to second-aligned ticks.
        if (events.containsAny(
                Player.EVENT_PLAYBACK_STATE_CHANGED,
                Player.EVENT_PLAY_WHEN_READY_CHANGED,
                Player.EVENT_IS_PLAYING_CHANGED,
            )
        ) {
            updateProgress()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The listener is added before the player's own onCreate runs. The progress loop and
        // cached states are then seeded from the player.
        player.addListener(this)
        player.onCreate(owner)
        updateProgress()
        refreshState()
    }

    override val isMuted: Boolean
        get() = mutedState.value
    override val controlsVisible: Boolean
        get() = controlsVisibleState.value

    override val isEndedOrIdle: Boolean
        get() = endedOrIdleState.value
    override val isPlaying: Boolean
        get() = playingState.value

    override fun pause() {
        player.pause()
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        setVideoState(stateOf(player))
    }

    /**
     * When not playing, prepare runs, which restarts from 0 if the cached state is ended or idle.
     */
    override fun togglePlayPause() {
        when {
            isPlaying -> pause()
            else -> prepare()
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // Only a source update refreshes the stored buffered position, which the duration getter
        // returns.
        if (reason == Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
            setBufferPosition(player.getBufferedPosition())
        }
    }

    /**
     * The controls-visible flag becomes its own inverse; a 3 s timeout is scheduled only when shown
     * and playing.
     */
    override fun toggleControlsVisibility() {
        setControlsVisibleValue(controlsVisible.not())
        when {
            // controlsVisible is read after the toggle above, so this sees the new value.
            controlsVisible && isPlaying -> scheduleAutoHide(3_000)
            else -> Unit
        }
    }

    override fun onVolumeChanged(volume: Float) {
        // A volume of exactly 0 sets the muted flag; any other volume clears it.
        setMutedValue(volume == 0f)
        // Any volume change while playing pushes the 2 s auto-hide back. When not playing, it
        // forces the controls visible.
        resetControlsTimer()
    }

    override fun onPause(owner: LifecycleOwner) {
        player.onPause(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancelling the scope stops any auto-hide job. Removing the callback ends the
        // self-reposting progress loop, which would otherwise keep touching the view.
        scope.cancel()
        player.onDestroy(owner)
        player.removeListener(this)
        view.removeCallbacks(progressRunnable)
    }

    override fun onStart(owner: LifecycleOwner) {
        player.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        player.onStop(owner)
    }

    override fun replay() {
        // Seeking to 0 before prepare makes a finished or idle player start from the beginning.
        player.seekTo(0L)
        player.prepare()
    }

    override fun onResume(owner: LifecycleOwner) {
        player.onResume(owner)
    }


    override fun detachView(view: View) {
        // Other View types are ignored here, unlike attachView, which throws for them.
        when (view) {
            is PlayerView -> view.player = null
            is SurfaceView -> player.setSurfaceView(null)
        }
    }

}
