/*
 * Pairs a review count with a rating; both are required non-null numbers with no defaults.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class ReviewSummary(
    @Json(name = "count") val count: Int,
    @Json(name = "rating") val rating: Float
)
