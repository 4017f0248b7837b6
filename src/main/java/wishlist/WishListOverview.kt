/*
 * Summary of wish lists: a total count, the listed items and an optional m2ContainerId.
 */
package wishlist

data class WishListOverview(
    val totalNumberOfWishLists: Int,
    val wishLists: List<WishListOverviewItem>,
    val m2ContainerId: String?,
)
