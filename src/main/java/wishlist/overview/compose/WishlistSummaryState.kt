/*
 * Holds one row's data, with privacy as a nullable string resource id.
 */
package wishlist.overview.compose

data class WishlistSummaryState(
    val title: String,
    val privacy: Int?,
    val totalProducts: Int,
    val products: List<Product>,
    val onClick: () -> Unit,
    val isExplicitContentEnabled: Boolean
) {
    data class Product(val imageUrl: String, val isExplicitContent: Boolean)
}
