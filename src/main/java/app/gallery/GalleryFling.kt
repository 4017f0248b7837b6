package app.gallery

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.abs

internal suspend fun PointerInputScope.flingCarousel(
  reverse: Boolean = false,
  onFling: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Boolean
) = awaitEachGesture {
  // Consume every pointer change whose position moved
  fun PointerEvent.stopScroll() = changes.forEach { change ->
    when {
      change.positionChanged() -> change.consume()
    }
  }

  // Accumulate to determine if a gesture is in progress
  var zoom = 1f
  var rotation = 0f
  var pan = Offset.Zero

  // Start intercepting pointers once a carousel fling is determined
  var isIntercepting = false

  // Flag to intercept but skip the rotation phase
  var undoRotation = false

  // Minimum movement before the gesture is intercepted
  val touchSlop = viewConfiguration.touchSlop

  // requireUnconsumed = false lets the gesture begin even when a child already consumed the down
  // event.
  awaitFirstDown(requireUnconsumed = false)
  do {
    val event = awaitPointerEvent()
    when {
      // Once another handler consumes any change, this handler gives up for the rest of the press.
      event.changes.any { it.isConsumed } -> break
    }

    // Changes in this event
    val changeZoom = event.calculateZoom()
    val changeRotation = event.calculateRotation()
    val changePan = event.calculatePan()
    val centroid = event.calculateCentroid(useCurrent = false)

    when {
      !isIntercepting -> {
        zoom *= changeZoom
        rotation += changeRotation
        pan += changePan

        val centroidSize = event.calculateCentroidSize(useCurrent = false)
        // Zoom and rotation become pixel travel at the centroid radius, so all three compare
        // against touch slop.
        val projectedZoom = centroidSize * abs(1 - zoom)
        // Degrees to arc length, e.g. 10 degrees at a 100 px radius is about 17.5 px.
        val rotationMotion = abs(Math.PI.toFloat() * rotation * centroidSize / 180f)
        val panMotion = pan.getDistance()

        when {
          projectedZoom > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop -> {
            // With reverse set, a gesture that crossed slop by pan or zoom alone ignores rotation
            // from here on.
            undoRotation = reverse && rotationMotion < touchSlop
            isIntercepting = true
          }
        }
      }
    }

    when {
      isIntercepting -> {
        val effectiveRotation = if (undoRotation) 0f else changeRotation

        // Consume when nothing changed, otherwise only when the callback claims the gesture
        val interceptingBy =
          (effectiveRotation == 0f && changeZoom == 1f && changePan == Offset.Zero) ||
            onFling(centroid, changePan, changeZoom, effectiveRotation)
        // Consumed changes block parent scrolling; unclaimed movement is left for others.
        when {
          interceptingBy -> event.stopScroll()
        }
      }
    }
  } while (event.changes.any { it.pressed })
}
