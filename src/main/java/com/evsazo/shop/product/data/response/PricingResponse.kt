/*
 * Product pricing in which bestOffer is always present, while bulk, selectOffer and unitPrice may
 * be null.
 */
package com.evsazo.shop.product.data.response

data class PricingResponse(
    val bestOffer: SellingOfferComponent,
    val bulk: PriceLabelComponent?,
    val selectOffer: SellingOfferComponent?,
    val unitPrice: PriceLabelComponent?,
)
