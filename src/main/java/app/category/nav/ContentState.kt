/*
 * Models screen content as either loading or a ready, untyped item list.
 */
package app.category.nav

sealed class ContentState {
    data object Loading : ContentState()

    data class Content(
        val items: List<*>,
    ) : ContentState()
}
