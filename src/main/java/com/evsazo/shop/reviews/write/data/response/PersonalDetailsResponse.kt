/*
 * Models the personal-details screen data for writing a review: shared labels, an author id, and
 * nickname, age and city inputs, each flagged as mandatory or not.
 */
package com.evsazo.shop.reviews.write.data.response

/**
 * Overrides title and passes it to ContentResponse, so the parent holds the same value.
 */
data class PersonalDetailsResponse(
    override val title: String,
    val subtitle: String,
    val authorId: String,
    val nextButtonLabel: String,
    val mandatoryLabel: String,
    val optionalLabel: String,
    val nickname: NicknameResponse,
    val age: AgeResponse,
    val city: CityResponse,
) : ContentResponse(title = title) {
    data class NicknameResponse(
        val value: String?,
        val inputLabel: String,
        val inputHelper: String,
        val mandatory: Boolean,
        val validations: List<RegexValidationResponse>,
        val maxCharacterCount: Int,
    )

    /**
     * Unlike nickname and city, age has no regex validations or length limit; instead it offers a
     * fixed groups list and its own error text for an empty value.
     */
    data class AgeResponse(
        val inputLabel: String,
        val value: String?,
        val hint: String,
        val mandatory: Boolean,
        val groups: List<String>,
        val emptyAgeError: String,
    )

    data class CityResponse(
        val inputLabel: String,
        val value: String?,
        val hint: String,
        val mandatory: Boolean,
        val validations: List<RegexValidationResponse>,
        val maxCharacterCount: Int,
    )
}
