/*
 * Holds one review's data: author details, rating, title and text, feedback counts, pros and cons,
 * and the linked product.
 */
package com.evsazo.shop.reviews.data.reviewspage

/**
 * Only id, rating, title and text must be given; both feedback counts default to zero when
 * omitted.
 */
data class ReviewResponse(
    val id: String,
    val nickname: String?,
    val rating: Int,
    val title: String,
    val text: String,
    val submissionDate: String?,
    val ageRange: String?,
    val location: String?,
    val translationDisclaimer: TranslationDisclaimerResponse?,
    val verifiedBuyLabel: String?,
    val product: InheritedProductResponse?,
    val positiveFeedbackCount: Int = 0,
    val negativeFeedbackCount: Int = 0,
    val authorHasSubmittedFeedback: Boolean?,
    val cons: List<String>?,
    val pros: List<String>?,
)
