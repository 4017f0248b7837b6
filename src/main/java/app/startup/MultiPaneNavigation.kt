package app.startup

/**
 * Tells whether the screen shows list and detail side by side (tablet layout) or one at a time.
 */
interface MultiPaneNavigation {
    fun isTabletLayout(): Boolean
}
