/*
 * Pairs a product id with its count for basket page analytics.
 */
package basket

data class BasketProductAnalytics(
    val productId: String,
    val count: Int,
)
