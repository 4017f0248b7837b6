/*
 * Pairs a regex pattern string with an error message; unlike its neighbours, it extends no
 * ContentResponse.
 */
package com.evsazo.shop.reviews.write.data.response

data class RegexValidationResponse(
    val regex: String,
    val errorMessage: String
)
