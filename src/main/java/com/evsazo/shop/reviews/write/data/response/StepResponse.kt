/*
 * Pairs an Int order with one ContentResponse, such as a RateResponse or StartResponse.
 */
package com.evsazo.shop.reviews.write.data.response

data class StepResponse(
        val order: Int,
        val content: ContentResponse
)
