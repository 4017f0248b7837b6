/*
 * Bundles a title and image, an optional creative, and a product list.
 */
package com.evsazo.shop.shopdelook.details.data.response

data class VeldeNorResponse(
    val title: String,
    val image: LookImageResponse,
    val creative: LookCreativeResponse?,
    val products: List<LookProductsResponse>
)
