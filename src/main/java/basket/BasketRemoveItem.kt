package basket

/**
 * The basket line to remove: its basket item id, and the offer and product it holds.
 */
data class BasketRemoveItem(
    val id: String,
    val offerId: String,
    val productId: String,
)
