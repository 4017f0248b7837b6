/*
 * Bundles a title, a subtitle and three button labels; the title is also handed to
 * ContentResponse.
 */
package com.evsazo.shop.reviews.write.data.response

data class RecommendationResponse(
    override val title: String,
    val subtitle: String,
    val nextButtonLabel: String,
    val yesButton: String,
    val noButton: String
) : ContentResponse(title)
