package ui.swipe

import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State class that encapsulates all pull-to-refresh state management including
 * indicator position, refresh status, and offset control.
 *
 * This class manages the state logic for pull-to-refresh operations,
 * providing an API for controlling refresh indicators and handling
 * user interactions.
 *
 * @param scope The [CoroutineScope] used for animations
 * @param onRefresh State holding the callback invoked when a refresh is triggered
 * @param initialTriggerOffset The initial trigger offset
 * @param initialMaxOffset The initial maximum offset
 */
class SwipeRefreshState internal constructor(
        private val scope: CoroutineScope,
        private val onRefresh: State<() -> Unit>,
        initialTriggerOffset: Float,
        initialMaxOffset: Float
) {
    /**
     * Mutex for synchronizing animation control.
     */
    private val mutex = MutatorMutex()

    /**
     * State tracking the indicator threshold based on offset.
     */
    private val indicatorThreshold = derivedStateOf { readOffset() * 0.5f }

    /**
     * State tracking whether a refresh operation is currently in progress.
     */
    private val refreshing = mutableStateOf(false)

    /**
     * State tracking the current refresh indicator position.
     */
    private val positionState = mutableFloatStateOf(0f)

    /**
     * State tracking the current drag offset.
     */
    private val offset = mutableFloatStateOf(0f)

    /**
     * State tracking the maximum allowed offset.
     */
    private val maxOffsetState = mutableFloatStateOf(initialMaxOffset)

    /**
     * State tracking the offset where the indicator will stop while refreshing.
     */
    private val triggerOffset = mutableFloatStateOf(initialTriggerOffset)

    /**
     * Sets the refresh indicator position with an animation.
     *
     * @param target The target position
     * @return A [Job] representing the running animation
     */
    private fun animateOffset(target: Float): Job = scope.launch {
        // mutate cancels any animation already holding the mutex, so the latest target always wins
        // over an earlier one.
        mutex.mutate {
            // Starting from the current position lets an interrupted animation continue without a
            // jump.
            animate(readPosition(), target) { value, _ ->
                setPosition(value)
            }
        }
    }

    /**
     * Calculates the current refresh offset based on the current drag offset.
     *
     * The indicator follows the drag until it reaches the maximum offset;
     * beyond that, the extra drag is eased.
     *
     * @return The calculated offset value
     */
    private fun calculateOffset(): Float =
            if (readIndicatorThreshold() <= maxOffset) {
                // Below the maximum offset, follow the indicator threshold directly
                readIndicatorThreshold()
            } else {
                // Calculate how much we've exceeded the maximum offset as a fraction
                val exceedFactor = (abs(progress) - 1f).coerceIn(0f, 2f)

                // Use an easing function to calculate how much extra offset to apply
                val extraOffset = exceedFactor.let { x -> x - x.pow(2) / 4 }

                // Apply the extra offset to the current max offset
                maxOffset + extraOffset * maxOffset
            }

    /**
     * Gets the current value of the indicator threshold.
     */
    private fun readIndicatorThreshold(): Float = indicatorThreshold.value

    /**
     * Gets the current offset value.
     */
    private fun readOffset(): Float = offset.floatValue

    /**
     * Gets the current refresh indicator position.
     */
    private fun readPosition(): Float = positionState.floatValue

    /**
     * Gets the current refreshing state.
     */
    private fun readRefreshing(): Boolean = refreshing.value

    /**
     * Gets the current trigger offset value.
     */
    private fun readTriggerOffset(): Float = triggerOffset.floatValue

    /**
     * Gets the current maximum offset value.
     */
    private fun readMaxOffset(): Float = maxOffsetState.floatValue

    /**
     * Updates the current offset value.
     */
    private fun setOffset(offset: Float) {
        this.offset.floatValue = offset
    }

    /**
     * Updates the current position value.
     */
    private fun setPosition(position: Float) {
        positionState.floatValue = position
    }

    /**
     * Updates the refreshing state.
     */
    private fun writeRefreshing(refreshing: Boolean) {
        this.refreshing.value = refreshing
    }

    /**
     * Updates the trigger offset value.
     */
    private fun writeTriggerOffset(offset: Float) {
        triggerOffset.floatValue = offset
    }

    /**
     * Updates the maximum offset value.
     */
    private fun writeMaxOffset(offset: Float) {
        maxOffsetState.floatValue = offset
    }

    /**
     * Current position of the indicator.
     */
    val position: Float
        get() = readPosition()

    /**
     * Progress of the swipe, ratio of the indicator threshold to max offset.
     */
    val progress: Float
        get() = readIndicatorThreshold() / maxOffset

    /**
     * Tracks whether the refresh is in progress.
     */
    val isRefreshing: Boolean
        get() = readRefreshing()

    /**
     * Max swipe range of the indicator.
     */
    val maxOffset: Float
        get() = readMaxOffset()

    /**
     * Applies a pull delta and returns the consumed part of it.
     */
    fun onPull(pullDelta: Float): Float {
        if (readRefreshing()) return 0f // refresh in progress, nothing is consumed

        // Offset never drops below 0. For example, offset 10 with delta -30 gives 0, so only -10
        // is consumed.
        val newOffset = (readOffset() + pullDelta).coerceAtLeast(0f)

        // The clamped part of an upward delta is not consumed and stays available to the scrolling
        // content.
        val dragConsumed = newOffset - readOffset()

        setOffset(newOffset)
        // The threshold is half the offset, so the indicator follows the drag at half speed until
        // it reaches maxOffset. Past that, x - x²/4 with x in [0, 2] caps it at 2 × maxOffset. For
        // example, progress 1.5 gives maxOffset × 1.4375.
        setPosition(calculateOffset())

        return dragConsumed
    }

    /**
     * Called on the end of an opened-gesture.
     */
    fun onRelease(velocity: Float): Float {
        if (isRefreshing) return 0f // refresh in progress, don't handle release

        // Refresh is requested only when the threshold is strictly above maxOffset, which means a
        // drag beyond twice maxOffset.
        if (readIndicatorThreshold() > maxOffset)
            // The callback is read from State at release time, so the latest lambda is invoked.
            onRefresh.value.invoke() // offset reached refresh threshold → request refresh

        animateOffset(0f) // start closing the opened state
        // Velocity is consumed only if the indicator was dragged open and the fling is not upward.
        // Other flings pass on.
        val consumedVelocity = if (readOffset() == 0f || velocity < 0) {
            0f
        } else {
            velocity
        }

        // Reset so the next pull starts from zero instead of the released distance.
        setOffset(0f)
        return consumedVelocity
    }

    /**
     * Updates the refresh state.
     */
    internal fun setRefreshing(refreshing: Boolean) {
        // Same-value calls are no-ops, so they neither reset the drag nor restart the animation.
        if (readRefreshing() != refreshing) {
            writeRefreshing(refreshing)
            // Clearing the drag resets the threshold, so the indicator is driven only by the
            // animation.
            setOffset(0f)
            // While refreshing, the indicator rests at the trigger offset. When refreshing ends,
            // it returns to 0.
            animateOffset(if (refreshing) readTriggerOffset() else 0f)
        }
    }

    /**
     * Updates the trigger offset value.
     */
    internal fun setTriggerOffset(newOffset: Float) {
        if (readTriggerOffset() != newOffset) {
            writeTriggerOffset(newOffset)
            // The indicator moves only while refreshing. Otherwise the value is used by the next
            // setRefreshing(true).
            if (isRefreshing) animateOffset(newOffset)
        }
    }

    /**
     * Updates the maximum offset value.
     */
    internal fun setMaxOffset(newOffset: Float) {
        // Nothing is animated here. The new value affects progress and position from the next
        // pull.
        writeMaxOffset(newOffset)
    }
}
