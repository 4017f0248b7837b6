package app.caltanix

/**
 * A collapsing toolbar's height: it shrinks from [maxHeight] towards [minHeight] as the content
 * below it scrolls, by [scrollOffset].
 */
interface ToolbarState {
    val height: Float
    val minHeight: Float
    val maxHeight: Float
    val scrollOffset: Float
    var isScrollEnabled: Boolean

    /** Scrolls the toolbar by [delta] (negative: the content moves up) and returns what it used. */
    fun dispatchRawDelta(delta: Float): Float
}
