/*
 * Tracks a toolbar offset that can move only within 0..scrollRange and changes only while
 * isScrollEnabled is true. Each applyScrollDelta call reports a consumed amount, which is zero
 * when scrolling is disabled. The offset lives in Compose float state, and a map saver keeps both
 * heights and the offset for rememberToolbarState across recreation.
 */
package app.caltanix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable

class ExitUntilCollapsedState(
    toolbarHeightRange: IntRange,
    initialOffset: Float = 0f,
) : CollapsingToolbarState(toolbarHeightRange) {
    private var trackedOffset = 0f
    /**
     * Clamping uses scrollRange, not maxHeight, so a restored offset larger than the range is cut
     * down to it.
     */
    private val offsetState = mutableFloatStateOf(initialOffset.coerceIn(0f, scrollRange))

    override var scrollOffset: Float
        get() = offsetState.floatValue
        protected set(value) {
            offsetState.floatValue = value
        }

    /**
     * This returns trackedOffset as it stands, which starts at 0, instead of deriving a value from
     * scrollOffset.
     */
    override val availableScroll get() = trackedOffset

    // Takes the new absolute offset; nothing is consumed while scrolling is disabled.
    override fun applyScrollDelta(newOffset: Float) {
        if (isScrollEnabled) {
            val prevScroll = scrollOffset
            scrollOffset = newOffset.coerceIn(0f, scrollRange)
            // For example, with previous 30, newOffset 80 and scrollRange 50, the offset becomes
            // 50 and the report is -20.
            reportConsumed(prevScroll - scrollOffset)
        } else {
            // A zero report is still sent, so the caller receives a result on every call.
            reportConsumed(0f)
        }
    }

    companion object {
        private val Saver = mapSaver(
            save = {
                mapOf(
                    "MinHeight" to it.minHeight,
                    "MaxHeight" to it.maxHeight,
                    "ScrollOffset" to it.scrollOffset
                )
            },
            restore = {
                ExitUntilCollapsedState(
                    (it["MinHeight"] as Float).toInt()..(it["MaxHeight"] as Float).toInt(),
                    initialOffset = it["ScrollOffset"] as Float
                )
            }
        )

        @Composable
        fun rememberToolbarState(toolbarHeightRange: IntRange): ToolbarState =
            rememberSaveable(saver = Saver) { ExitUntilCollapsedState(toolbarHeightRange) }
    }
}
