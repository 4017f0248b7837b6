package app.feed

import androidx.compose.ui.geometry.Offset
import com.airbnb.lottie.compose.LottieClipSpec

private object FrameRanges {
    /**
     * Frames 0–44 and 45–90 are adjacent and do not overlap.
     */
    val lowerRange = LottieClipSpec.Frame(0, 44)
    val upperRange = LottieClipSpec.Frame(45, 90)
    fun sumOffsets(p1: Offset, p2: Offset): Offset = p1.copy(p1.x + p2.x, p1.y + p2.y)
    /**
     * Both ranges include their ends.
     */
    fun Offset.isWithin(xRange: ClosedFloatingPointRange<Float>, yRange: ClosedFloatingPointRange<Float>): Boolean =
        x in xRange && y in yRange
}
