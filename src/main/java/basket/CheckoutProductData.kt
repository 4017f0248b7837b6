/*
 * Pairs a product id with a count, the element type of CheckoutButtonData.products.
 */
package basket

data class CheckoutProductData(
    val productId: String,
    val count: Int
)
