/*
 * Holds a carousel's optional title and subtitle, its items, an optional action and scroll
 * position.
 */
package productcarousel

import app.compose.productcard.ItemState

data class ProductCarouselData(
    val title: String?,
    val subtitle: String? = null,
    val items: List<ItemState>,
    val action: ProductCarouselAction? = null,
    val scrollToPosition: Int? = null,
)
