/*
 * Turns a horizontal pointer position into a progress fraction from 0 to 1 for the element it
 * decorates. A remembered float state holds the element's measured width, and onSizeChanged
 * rewrites it on every resize. Each pointer x is divided by that width. Progress is reported on
 * touch-down and on every drag move, and the stop callback fires only when a drag ends by a normal
 * release.
 */
package ratingbar

import androidx.compose.foundation.gestures.awaitDragOrCancellation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged

@Composable
fun Modifier.draggable(
    onDragStopped: () -> Unit,
    onProgressChanged: (progress: Float) -> Unit
): Modifier {
    // Holds the measured width, used to turn a pointer x position into a progress fraction
    val dragOffset = remember { mutableFloatStateOf(0F) }
    return then(
        Modifier
            .onSizeChanged { dragOffset.setDragOffset(it.width.toFloat()) }
            .pointerInput(onDragStopped, onProgressChanged) {
                // The touch-down reports progress even if another handler already consumed it. If
                // the pointer lifts or is cancelled before a drag starts, the gesture ends without
                // calling onDragStopped.
                awaitEachGesture {
                    val startEvent = awaitFirstDown(requireUnconsumed = false)
                    dragOffset.notifyDrag(onProgressChanged, startEvent.position.x)
                    val dragId = startEvent.id
                    val dragEvent = awaitDragOrCancellation(dragId) ?: return@awaitEachGesture
                    // drag returns true only when the pointer is released normally, so a cancelled
                    // drag never reaches onDragStopped. Each move is consumed so that later
                    // handlers see it as used.
                    if (drag(dragEvent.id) {
                            dragOffset.notifyDrag(onProgressChanged, it.position.x)
                            it.consume()
                        })
                        onDragStopped()
                }
            }
    )
}

private fun MutableFloatState.setDragOffset(width: Float) {
    floatValue = width
}

private fun MutableFloatState.notifyDrag(onProgressChanged: (Float) -> Unit, endX: Float) {
    // For example, width 400 and x 100 give 0.25, and a pointer past either edge is clamped to 0
    // or 1.
    onProgressChanged.invoke((endX / floatValue).coerceIn(0F, 1F))
}
