/*
 * Pairs required text with an optional discount price kept as a string.
 */
package com.evsazo.shop.product.detail.data.title

data class SelectInfoDiscountComponent(
    val discountPrice: String?,
    val text: String
)
