package basket

/**
 * Page context sent with the quantity-change event.
 */
data class BasketUpdateAnalytics(
    val pageContextData: Map<String, String>,
)
