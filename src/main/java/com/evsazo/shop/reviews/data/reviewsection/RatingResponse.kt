/*
 * Holds a Float rating with its Int count and an optional label.
 */
package com.evsazo.shop.reviews.data.reviewsection

data class RatingResponse(val count: Int, val label: String?, val rating: Float)
