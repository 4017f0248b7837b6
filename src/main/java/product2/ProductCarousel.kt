/*
 * Groups ProductTile items under an optional title and subtitle.
 */
package product2

data class ProductCarousel(
    val title: String?,
    val subtitle: String?,
    val products: List<ProductTile>,
)
