/*
 * Request form of a review author's details. fromDraft copies id, nickname, age range and location
 * one-to-one from a SubmittingAuthor.
 */
package com.evsazo.shop.reviews.write.data.request

import review.steps.SubmittingAuthor

data class SubmittingAuthorRequest(
    val id: String,
    val nickName: String,
    val ageRange: String,
    val location: String,
){
    companion object {
        /**
         * This is an extension declared in the companion, so callers must bring the companion into
         * scope to use it.
         */
        fun SubmittingAuthor.fromDraft() = SubmittingAuthorRequest(
            id = id,
            nickName = nickName,
            ageRange = ageRange,
            location = location,
        )
    }
}
