/*
 * Describes one product of a look: id and title are required, while the image and the nested price
 * with its label may be null.
 */
package com.evsazo.shop.shopdelook.details.data.response

data class LookProductsResponse(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val priceComponent: LookPriceComponent?,
) {
    data class LookPriceComponent(
        val price: String?,
        val priceLabel: PriceLabel?
    )

    data class PriceLabel(
        val price: String?,
        val label: String?
    )
}
