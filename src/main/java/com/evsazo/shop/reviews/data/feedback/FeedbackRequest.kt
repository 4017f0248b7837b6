/*
 * Carries a single required feedback string as the request's only field.
 */
package com.evsazo.shop.reviews.data.feedback

data class FeedbackRequest(val feedback: String)
