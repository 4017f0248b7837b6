/*
 * Holds a selling offer's price string, with an optional service cost and price label.
 */
package com.evsazo.shop.product.data.response

data class SellingOfferComponent(
    val price: String,
    val serviceCost: String?,
    val list: PriceLabelComponent?
)
