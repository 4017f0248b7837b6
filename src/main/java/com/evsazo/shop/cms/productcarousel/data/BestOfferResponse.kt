/*
 * Holds a product's best offer: stock flag, current price, and struck-through prices.
 */
package com.evsazo.shop.cms.productcarousel.data

data class BestOfferResponse(
    val inStock: Boolean,
    val price: PriceResponse,
    val strikethroughPrices: List<StrikethroughPriceResponse>,
)
