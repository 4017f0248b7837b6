package com.evsazo.shop.seller.data

/**
 * Carries a seller rating block, where rating is text and ratingSummary holds LabelValueResponse
 * pairs.
 */
data class SellerRatingInfoResponse(
    val title: String,
    val rating: String,
    val type: RatingType,
    val description: String,
    val ratingSummary: List<LabelValueResponse>
)
