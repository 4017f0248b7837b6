/*
 * Wish list data; containsProduct does a linear scan of productIds.
 */
package wishlist

data class WishList(
    val id: String,
    val title: String,
    val isPublic: Boolean,
    val productIds: List<String>,
) {
    fun containsProduct(productId: String) = productIds.contains(productId)
}
