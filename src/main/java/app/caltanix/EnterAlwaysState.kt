/*
 * Holds a collapsing toolbar's scroll offset in Compose float state, so reads of scrollOffset are
 * observed by composition. applyScrollDelta takes a new absolute offset, clamps it to 0..maxHeight
 * and passes the change to reportConsumed. The companion's map saver stores both heights and the
 * offset, so rememberToolbarState can rebuild the state after recreation.
 */
package app.caltanix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable

class EnterAlwaysState(
    toolbarHeightRange: IntRange,
    initialOffset: Float = 0f,
) : CollapsingToolbarState(toolbarHeightRange) {
    private val offsetState = mutableFloatStateOf(initialOffset.coerceIn(0f, maxHeight))

    override var scrollOffset: Float
        get() = offsetState.floatValue
        protected set(value) {
            offsetState.floatValue = value
        }

    /**
     * Unary minus applies after coerceIn, so the result lies in -minHeight..0. For example, an
     * offset 10 past scrollRange gives -10, and any offset at or below scrollRange gives 0.
     */
    override val availableScroll get() = -(scrollOffset - scrollRange).coerceIn(0f, minHeight)

    // Takes the new absolute offset and reports the consumed difference.
    override fun applyScrollDelta(newOffset: Float) {
        val prevScroll = scrollOffset
        scrollOffset = newOffset.coerceIn(0f, maxHeight)
        // The value is previous minus new, so it is positive when the offset shrinks. For example,
        // going from 100 to -20 clamps to 0 and reports 100.
        reportConsumed(prevScroll - scrollOffset)
    }

    companion object {
        /**
         * Restore casts the heights as Float, then truncates them back to an Int range. The keys
         * must match the save map exactly.
         */
        private val Saver: Saver<EnterAlwaysState, Any> = mapSaver(
            save = {
                mapOf(
                    "MinHeight" to it.minHeight,
                    "MaxHeight" to it.maxHeight,
                    "ScrollOffset" to it.scrollOffset
                )
            },
            restore = {
                EnterAlwaysState(
                    (it["MinHeight"] as Float).toInt()..(it["MaxHeight"] as Float).toInt(),
                    initialOffset = it["ScrollOffset"] as Float
                )
            }
        )

        /**
         * The initializer runs only on first composition. Later calls with a different range keep
         * the remembered or restored state.
         */
        @Composable
        fun rememberToolbarState(toolbarHeightRange: IntRange): ToolbarState =
            rememberSaveable(saver = Saver) { EnterAlwaysState(toolbarHeightRange) }
    }
}
