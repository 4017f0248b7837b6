/*
 * Optional selection flag, label and price for an offer; all fields nullable.
 */
package com.evsazo.shop.product.data.offer

data class SelectOffer(
    val selectProduct: Boolean? = null,
    val selectProductLabel: String? = null,
    val selectPrice: String? = null
)
