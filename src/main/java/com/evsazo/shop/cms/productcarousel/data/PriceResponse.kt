/*
 * Holds a price amount as nullable text, with an optional label.
 */
package com.evsazo.shop.cms.productcarousel.data

data class PriceResponse(
    val amount: String?,
    val label: String? = null,
)
