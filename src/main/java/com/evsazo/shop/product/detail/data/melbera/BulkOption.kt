/*
 * One quantity choice in a bulk block, with its total price.
 */
package com.evsazo.shop.product.detail.data.melbera

data class BulkOption(
    val discountLabel: String?,
    val label: String?,
    val quantity: Int,
    val selected: Boolean,
    val totalPrice: String?
)
