/*
 * Holds one review: id, description, rating and title are required, while ageRange, date, location
 * and nickname may be null.
 */
package com.evsazo.shop.reviews.data.reviewsection

data class ReviewResponse(
    val id: String,
    val ageRange: String?,
    val date: String?,
    val description: String,
    val location: String?,
    val nickname: String?,
    val rating: Float,
    val title: String
)
