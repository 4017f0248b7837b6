/*
 * Holds a title, subtitle and next-button label; the title is also passed to ContentResponse.
 */
package com.evsazo.shop.reviews.write.data.response

data class RateResponse(
    override val title: String,
    val subtitle: String,
    val nextButtonLabel: String
) : ContentResponse(title)
