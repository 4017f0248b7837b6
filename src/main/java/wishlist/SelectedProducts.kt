/*
 * Pairs a product with an offer; offerId is private but still affects equality.
 */
package wishlist

data class SelectedProducts(
    val productId: String,
    private val offerId: String,
)
