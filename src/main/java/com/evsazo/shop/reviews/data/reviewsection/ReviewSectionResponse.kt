/*
 * Holds nullable review data alongside nullable no-reviews content; the class itself requires
 * neither.
 */
package com.evsazo.shop.reviews.data.reviewsection

data class ReviewSectionResponse(val data: ReviewsResponse?, val nodata: NoReviewsResponse?)
