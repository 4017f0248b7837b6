/*
 * Lists the steps of the write-review flow, each paired with the ContentResponse subclass that
 * carries that step's content. Code holding a step type can read responseClass to pick the
 * matching response type.
 */
package com.evsazo.shop.reviews.write.data

import com.evsazo.shop.reviews.write.data.response.ContentResponse
import com.evsazo.shop.reviews.write.data.response.ErrorResponse
import com.evsazo.shop.reviews.write.data.response.InputTextResponse
import com.evsazo.shop.reviews.write.data.response.LastResponse
import com.evsazo.shop.reviews.write.data.response.PersonalDetailsResponse
import com.evsazo.shop.reviews.write.data.response.PreviewResponse
import com.evsazo.shop.reviews.write.data.response.RateResponse
import com.evsazo.shop.reviews.write.data.response.RecommendationResponse
import com.evsazo.shop.reviews.write.data.response.StartResponse
import com.evsazo.shop.reviews.write.data.response.TagResponse

enum class WriteReviewStepType(val responseClass: Class<out ContentResponse>) {
    START(StartResponse::class.java),
    REVIEW_STARS(RateResponse::class.java),
    RECOMMEND_PRODUCT(RecommendationResponse::class.java),
    /**
     * Title and description share InputTextResponse, and pros and cons share TagResponse. A
     * response class therefore does not identify a single step; the mapping only runs from step to
     * class.
     */
    REVIEW_TITLE(InputTextResponse::class.java),
    REVIEW_DESCRIPTION(InputTextResponse::class.java),
    REVIEW_SUGGESTIONS_PROS(TagResponse::class.java),
    REVIEW_SUGGESTIONS_CONS(TagResponse::class.java),
    PERSONAL_DETAILS(PersonalDetailsResponse::class.java),
    REVIEW_OVERVIEW(PreviewResponse::class.java),
    THANK_YOU_PAGE(LastResponse::class.java),
    ERROR(ErrorResponse::class.java);
}
