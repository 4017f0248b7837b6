/*
 * Carousel row of ProductCarouselData with an Int-taking action; RecentlyViewedItem aliases it.
 */
package app.listing

import app.product2.ProductCarouselData

typealias RecentlyViewedItem = RecentlyViewed

data class RecentlyViewed(
    val data: ProductCarouselData,
    val action: (Int) -> Unit
) : ListItem2()
