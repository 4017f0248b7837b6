/*
 * Pairs a title with a body string held in htmlText; neither may be null.
 */
package com.evsazo.shop.product.data.delivery

data class AvailabilityDescriptionResponse(
    val title: String,
    val htmlText: String,
)
