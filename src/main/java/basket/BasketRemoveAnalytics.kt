package basket

/**
 * Page context sent with the cart-remove event.
 */
data class BasketRemoveAnalytics(
    val pageContextData: Map<String, String>,
)
