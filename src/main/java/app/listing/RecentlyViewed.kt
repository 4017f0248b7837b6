package app.listing

import app.product2.ProductCarouselData

/**
 * onClick receives a Product; equality also compares the lambda instance.
 */
data class RecentlyViewed(
    val data: ProductCarouselData,
    val onClick: (Product) -> Unit
) : ListItem2()
