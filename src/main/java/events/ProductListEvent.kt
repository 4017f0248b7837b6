package events

/**
 * What the top list screen reports to its view model.
 */
sealed class ProductListEvent {
    /** The list was shown with its products. */
    data object Impression : ProductListEvent()
}
