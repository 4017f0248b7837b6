/*
 * Keeps a slider position in step with a VideoPlayer. A polling flow started in init writes the
 * player's time into progress every 500 ms unless the user is seeking. startDragging pauses the
 * player, sets the seeking flag and, for a drag, starts a job that seeks to the dragged value
 * every 500 ms. stopDragging undoes this and calls prepare() if the player had been playing.
 */
package player.controls

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import dispatchers.AppDispatchers
import app.video.VideoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.plus
import java.util.concurrent.atomic.AtomicBoolean

class TrackController(
    private val controller: VideoPlayer,
    private val scope: CoroutineScope,
) {
    private var progressJob: Job? = null

    /**
     * While set, polled positions are dropped so they cannot overwrite the value under the user's
     * finger.
     */
    private val isUserSeeking = AtomicBoolean(false)

    // Polls the player position every 500 ms
    private val progressFlow = flow {
        suspend fun delayMs() {
            delay(500)
        }

        // onStart already emits the current time, so the first poll waits instead of reading again
        // at once.
        delayMs()

        while (true) {
            emit(controller.currentTimeMs)

            delayMs()
        }
    }

    // While dragging, keeps seeking the player to the dragged position every 500 ms
    private val tickFlow = flow<Unit> {
        while (true) {
            delay(500)

            onValueChangedByUser()
        }
    }

    private val wasPlaying = AtomicBoolean(false)

    private val progressState = mutableFloatStateOf(controller.currentTimeMs)

    private val rangeState = derivedStateOf {
        // Clamped so a negative total yields the empty range 0f..0f.
        0f..controller.totalTimeMs.coerceAtLeast(0f)
    }

    var progress: Float
        get() = progressState.floatValue
        set(value) {
            progressState.floatValue = value
        }

    val range get() = rangeState.value

    init {
        progressFlow
            .conflate()
            .distinctUntilChanged()
            .onEach {
                updateProgressIfIdle(it)
            }
            .onStart {
                emit(controller.currentTimeMs)
            }
            .launchIn(scope + AppDispatchers.main)
    }

    fun startDragging(restartJob: Boolean) {
        // Only a playing player is flagged, so only it gets prepare() again when the drag ends.
        if (controller.isPlaying) wasPlaying.set(true)

        controller.pause()

        isUserSeeking.set(true)

        if (restartJob) {
            // Cancelling first keeps a single tick job running when a new drag starts.
            progressJob?.cancel()
            progressJob = tickFlow.conflate()
                .distinctUntilChanged()
                .launchIn(scope + AppDispatchers.main)
        }
    }

    fun stopDragging() {
        if (wasPlaying.getAndSet(false)) controller.prepare()

        isUserSeeking.set(false)

        progressJob?.cancel()
    }

    fun onValueChanged(progress: Float) {
        this.progress = progress
    }

    private fun updateProgressIfIdle(progress: Float) {
        if (!isUserSeeking.get()) {
            onValueChanged(progress)
        }
    }

    /**
     * The float milliseconds are truncated, so 1234.9f seeks to 1234.
     */
    fun onValueChangedByUser() = controller.seekTo(progress.toLong())

    companion object
}
