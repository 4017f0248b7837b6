package app.caltanix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The shared part of the toolbar states: the height range, the height that follows the offset, and
 * the hand-over of each scroll to [applyScrollDelta], which reports how much it used.
 */
abstract class CollapsingToolbarState(toolbarHeightRange: IntRange) : ToolbarState {
    final override val minHeight: Float = toolbarHeightRange.first.toFloat()
    final override val maxHeight: Float = toolbarHeightRange.last.toFloat()

    /** How far the toolbar can shrink before it reaches its minimum height. */
    val scrollRange: Float = maxHeight - minHeight

    override val height: Float
        get() = (maxHeight - scrollOffset).coerceIn(0f, maxHeight)

    override var isScrollEnabled: Boolean by mutableStateOf(true)

    /** The scroll the toolbar still hands on to the content. */
    abstract val availableScroll: Float

    private var consumed = 0f

    /** Moves the toolbar to the absolute offset [newOffset] and calls [reportConsumed]. */
    protected abstract fun applyScrollDelta(newOffset: Float)

    protected fun reportConsumed(value: Float) {
        consumed = value
    }

    override fun dispatchRawDelta(delta: Float): Float {
        consumed = 0f
        applyScrollDelta(scrollOffset - delta)
        return consumed
    }

    companion object {
        /** A toolbar that leaves with the first scroll up and comes back with any scroll down. */
        @Composable
        fun rememberState(toolbarHeightRange: IntRange): ToolbarState =
            EnterAlwaysState.rememberToolbarState(toolbarHeightRange)
    }
}
