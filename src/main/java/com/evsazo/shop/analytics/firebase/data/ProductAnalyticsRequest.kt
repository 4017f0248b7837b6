/*
 * Identifies one product or offer with a count; any field may be null.
 */
package com.evsazo.shop.analytics.firebase.data

data class ProductAnalyticsRequest(
    val productId: String?,
    val offerId: String?,
    val count: Int?,
)
