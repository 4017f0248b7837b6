/*
 * Settles a draggable offset onto an anchor. A velocity becomes a signed start offset, which a
 * fling or snap strategy carries forward, and then snapSpec settles it on the anchor that config
 * picks. Progress lives in one shared FloatRef that the fling and snap listeners both decrement,
 * and each new value goes to the caller's callback, which finally receives 0.
 */
package ui.draggable

import androidx.compose.foundation.gestures.e_2
import animation.AnimationSpec
import animation.AnimationState
import animation.AnimationVector1D
import animation.OffsetHolder
import animation.copy
import animation.dispatchDelta
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sign

class AnchoredDraggableState(
    private val config: AnchoredDraggableConfig,
    private val flingSpec: AnimationSpec<Float>,
    private val offsetHolder: OffsetHolder,
    private val snapSpec: AnimationSpec<Float>,
) : DraggableState {

    // Coroutine context element the settling animation runs under
    private var motionDurationScale = e_2.g()

    /**
     * Treats the drag delta as the velocity and discards every offset report.
     */
    override suspend fun drag(dragScope: DragScope, dragDelta: Float) =
        animateToAnchor(dragScope, dragDelta, NoOpOffsetListener)

    /**
     * Equality and the hash cover only the four constructor values, in the same order, and leave
     * motionDurationScale out.
     */
    override fun equals(other: Any?) = other is AnchoredDraggableState &&
            other.snapSpec == snapSpec &&
            other.offsetHolder == offsetHolder &&
            other.flingSpec == flingSpec &&
            other.config == config

    override fun hashCode(): Int =
        ((snapSpec.hashCode() * 31 + offsetHolder.hashCode()) * 31 + flingSpec.hashCode()) * 31 + config.hashCode()

    suspend fun animateToAnchor(
        dragScope: DragScope,
        velocity: Float,
        onOffset: (Float) -> Unit,
    ): Float {
        val (startOffset, result) = snapToAnchor(dragScope, velocity, onOffset)
        return if (startOffset != 0F) result.value else 0F
    }

    private suspend fun snapToAnchor(
        dragScope: DragScope,
        velocity: Float,
        onOffset: (Float) -> Unit,
    ): FlingResult {
        val result = withContext(motionDurationScale) {
            val startOffset = config.distanceFor(velocity)
            val offset = Ref.FloatRef()
            // Takes its size from config and its sign from velocity: a distance of -40 with
            // velocity 300 gives 40, and a zero velocity gives 0.
            offset.element = kotlin.math.abs(startOffset) * kotlin.math.sign(velocity)
            onOffset(offset.element)
            val initialState = fling(dragScope, offset.element, velocity, FlingOffsetListener(offset, onOffset))
            // The fling's end value chooses the anchor, which resets the shared offset before the
            // snap starts again from value 0.
            val offsetResult = config.anchorFor(initialState.value)
            offset.element = offsetResult
            val initialState2 = initialState.copy(value = 0f)
            runSpec(dragScope, offsetResult, offsetResult, initialState2, snapSpec, SnapOffsetListener(offset, onOffset))
        }
        // Runs after the settling context ends, so the last value the callback receives is 0.
        onOffset(0F)
        return result
    }

    private suspend fun flingOrSnap(
        dragScope: DragScope,
        startOffset: Float,
        velocity: Float,
        onOffset: (Float) -> Unit,
    ): FlingResult {
        val strategy = when {
            // Picks the fling strategy when the velocity's dispatched reach covers the offset: a
            // reach of 50 against an offset of 40 chooses it.
            canFling(startOffset, velocity) -> FlingStrategy(offsetHolder)
            else -> SnapStrategy(flingSpec)
        }
        return runStrategy(dragScope, startOffset, velocity, strategy, onOffset)
    }

    private suspend fun fling(
        dragScope: DragScope,
        startOffset: Float,
        velocity: Float,
        onOffset: (Float) -> Unit,
    ): AnimationState<Float, AnimationVector1D> {
        return when {
            // A zero offset or zero velocity skips both strategies and returns a state that holds
            // the inputs unchanged.
            kotlin.math.abs(startOffset) == 0F ||
                    kotlin.math.abs(velocity) == 0F -> AnimationState(
                value = startOffset,
                velocity = velocity
            )

            else -> flingOrSnap(dragScope, startOffset, velocity, onOffset).state
        }
    }

    private fun canFling(origin: Float, velocity: Float): Boolean {
        return kotlin.math.abs(dispatchDelta(offsetHolder, 0F, velocity)) >=
                kotlin.math.abs(origin)
    }
}
