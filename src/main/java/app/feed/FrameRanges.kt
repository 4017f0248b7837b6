/*
 * Frame clips and offset helpers for the draggable feeding animation.
 */
package app.feed

import androidx.compose.ui.geometry.Offset
import com.airbnb.lottie.compose.LottieClipSpec

object FeedUnicornSpec {
    val idleClip = LottieClipSpec.Frame(0, 44)
    val feedClip = LottieClipSpec.Frame(45, 90)
    /**
     * Adds the drag delta to a position: (10,20) with (5,-3) gives (15,17).
     */
    fun applyDrag(p1: Offset, p2: Offset): Offset = p1.copy(p1.x + p2.x, p1.y + p2.y)
    /**
     * Both range bounds are inclusive.
     */
    fun isInFeedArea(p: Offset, xRange: ClosedFloatingPointRange<Float>, yRange: ClosedFloatingPointRange<Float>): Boolean =
        p.x in xRange && p.y in yRange
}
