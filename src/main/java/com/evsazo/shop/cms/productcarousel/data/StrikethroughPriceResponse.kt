/*
 * Wraps one PriceResponse, which resolves from this package because nothing is imported.
 */
package com.evsazo.shop.cms.productcarousel.data

data class StrikethroughPriceResponse(
    val price: PriceResponse,
)
