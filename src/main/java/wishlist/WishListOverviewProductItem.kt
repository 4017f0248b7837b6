/*
 * Product preview with an optional image URL and an explicit-content flag.
 */
package wishlist

data class WishListOverviewProductItem(
    val imageUrl: String?,
    val isExplicitContent: Boolean,
)
