/*
 * Holds a basket summary header as three strings, with the total kept as text rather than a
 * number.
 */
package com.evsazo.shop.basket2.data.response

data class BasketTopSummaryResponse(
    val title: String,
    val subtitle: String,
    val total: String
)
