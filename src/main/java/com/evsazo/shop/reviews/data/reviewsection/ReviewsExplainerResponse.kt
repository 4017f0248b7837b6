/*
 * Holds explainer text: a header, a description, and a URL with its link label, all required.
 */
package com.evsazo.shop.reviews.data.reviewsection

data class ReviewsExplainerResponse(
    val header: String,
    val description: String,
    val url: String,
    val urlLabel: String
)
