/*
 * Groups a title and action string with an ordered list of product entries.
 */
package com.evsazo.shop.valdenor.data.response

data class ValdeNorCarouselResponse(
    val title: String,
    val action: String,
    val products: List<ValdeNorProductResponse>
)
