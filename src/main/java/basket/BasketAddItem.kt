/*
 * Holds the product, offer and quantity (default 1) for one item to add.
 */
package basket

data class BasketAddItem(
    val productId: String,
    val offerId: String,
    val quantity: Int = 1,
)
