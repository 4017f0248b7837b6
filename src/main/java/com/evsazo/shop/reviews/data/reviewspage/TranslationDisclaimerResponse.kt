/*
 * Wraps a single label string for a translation disclaimer.
 */
package com.evsazo.shop.reviews.data.reviewspage

data class TranslationDisclaimerResponse(
    val label: String,
)
