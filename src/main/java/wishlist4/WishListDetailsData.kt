/*
 * Bundles a wish list's item entries with its list-level metadata in one value.
 */
package wishlist4

import wishlist4.WishListDetailsItemData
import wishlist4.WishListDetailsMetadata

data class WishListDetailsData(
    val items: List<WishListDetailsItemData>,
    val metadata: WishListDetailsMetadata
)
