/*
 * Holds a Compose slider's value and turns pixel drags into snapped values within valueRange.
 * Drags run through drag, which serialises them with a MutatorMutex and sets animating while they
 * run. Each pixel delta goes to dispatchRawDelta, which moves an offset, snaps it between bounds
 * taken from the sizes passed to updateSizes, and maps the result back into valueRange. New values
 * go to onValueChange when it is set, and otherwise into value.
 */
package app.slider

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.coroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState

// Helper class to hold the state of the slider
class SliderState(
    initialValue: Float,
    val steps: Int,
    val onDragStop: (() -> Unit)?,
    val valueRange: ClosedFloatingPointRange<Float>,
) : DraggableState {
    /**
     * When set, this callback receives new values from dispatchRawDelta in place of a direct
     * update to value.
     */
    var onValueChange: ((Float) -> Unit)? = null

    private var valueState by mutableFloatStateOf(initialValue)

    // Setting the value clamps it to the range and snaps it to the nearest tick.
    var value: Float
        get() = valueState
        set(newValue) {
            valueState = snapValueToTick(
                newValue.coerceIn(valueRange.start, valueRange.endInclusive),
                anchors,
                valueRange.start,
                valueRange.endInclusive
            )
        }

    private var containerSize by mutableIntStateOf(0)

    private var handleSize by mutableFloatStateOf(0f)

    var animating by mutableStateOf(false)
        private set

    /**
     * Pixel bounds are not known at construction, so the initial offset is computed with both
     * bounds at 0f.
     */
    private var offset by mutableFloatStateOf(valueToPx(0f, 0f, initialValue))

    private var pendingDelta by mutableFloatStateOf(0f)

    /**
     * Reads x from the packed Offset, mirrored as containerSize minus x when reverseDirection is
     * set. Storing the position minus offset makes the next dispatchRawDelta land on it: with
     * offset 40 and x 100, pendingDelta is 60, and dispatchRawDelta(5) moves offset to 105.
     */
    fun applyDragDelta(delta: Long) {
        val rawDelta = if (reverseDirection) containerSize - Offset(delta).x else Offset(delta).x
        pendingDelta = rawDelta - offset
    }

    private fun valueToPx(start: Float, end: Float, fraction: Float): Float =
        scale(
            valueRange.start,
            valueRange.endInclusive,
            fraction,
            start,
            end
        )

    private fun pxToValue(start: Float, end: Float, offset: Float): Float =
        scale(
            start,
            end,
            offset,
            valueRange.start,
            valueRange.endInclusive
        )

    val fraction get() = calcFraction(valueRange.start, valueRange.endInclusive, value.coerceIn(valueRange.start, valueRange.endInclusive))

    val anchors: FloatArray = stepsToTickFractions(steps)

    private val mutatorMutex = MutatorMutex()

    var reverseDirection = false

    private val dragHandler = object : DragScope {
        override fun dragBy(delta: Float) {
            this@SliderState.dispatchRawDelta(delta)
        }
    }

    override fun dispatchRawDelta(pixels: Float) {
        // With containerSize 200 and handleSize 20, rawLower is 190 and rawUpper is 10, so the
        // snapped offset maps from 10 to 190 onto valueRange; before updateSizes runs, both are 0.
        val rawLower = max(containerSize - handleSize / 2, 0f)
        val rawUpper = min(handleSize / 2, rawLower)

        // The offset itself stays unclamped, and only the snapped copy is bounded; pendingDelta is
        // applied once and then cleared.
        offset = offset + pixels + pendingDelta
        pendingDelta = 0f

        val snapValue = snapValueToTick(offset, anchors, rawUpper, rawLower)

        val newSnappedValue = pxToValue(
            rawUpper,
            rawLower,
            snapValue
        )

        if (newSnappedValue != value) {
            // invoke returns Unit, so the run block executes only when onValueChange is null.
            onValueChange?.invoke(newSnappedValue) ?: run { value = newSnappedValue }
        }
    }

    fun updateSizes(handleSize: Float, containerSize: Int) {
        this.handleSize = handleSize
        this.containerSize = containerSize
    }

    override suspend fun drag(dragPriority: androidx.compose.foundation.MutatePriority, block: suspend DragScope.() -> Unit) = coroutineScope {
        // animating stays true for the whole drag and is reset in finally even when the block
        // throws or is cancelled.
        animating = true
        try {
            // A new drag with equal or higher priority cancels the one in progress; a
            // lower-priority drag is cancelled itself.
            mutatorMutex.mutateWith(dragHandler, dragPriority, block)
        } finally {
            animating = false
        }
    }

    /**
     * Calls onDragStop only while no drag is running, so a call made during a drag does nothing.
     */
    val settleAction: () -> Unit = {
        if (!animating) {
            onDragStop?.invoke()
        }
    }
}
