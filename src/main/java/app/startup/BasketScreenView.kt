package app.startup

/**
 * A tab's root screen. The tab navigator tells it when its tab is selected again while it shows.
 */
interface BasketScreenView {
    fun onTabReselected() {}

    fun refresh() {}
}
