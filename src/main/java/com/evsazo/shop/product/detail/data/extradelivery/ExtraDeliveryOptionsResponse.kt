/*
 * Pairs a required title with required HTML; neither field is nullable.
 */
package com.evsazo.shop.product.detail.data.extradelivery

data class ExtraDeliveryOptionsResponse(
    val title: String,
    val html: String
)
