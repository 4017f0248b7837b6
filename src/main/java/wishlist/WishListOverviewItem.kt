/*
 * One wish list entry in the overview, with its item count and product previews.
 */
package wishlist

data class WishListOverviewItem(
    val id: String,
    val name: String,
    val isPublic: Boolean,
    val totalNumberOfItems: Int,
    val products: List<WishListOverviewProductItem>,
)
