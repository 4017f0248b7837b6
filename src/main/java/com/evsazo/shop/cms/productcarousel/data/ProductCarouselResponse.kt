/*
 * Groups an optional title and subtitle with the carousel's product tiles.
 */
package com.evsazo.shop.cms.productcarousel.data

data class ProductCarouselResponse(
    val title: String?,
    val subtitle: String?,
    val products: List<ProductTileResponse>,
)
