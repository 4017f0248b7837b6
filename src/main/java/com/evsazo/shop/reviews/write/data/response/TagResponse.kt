/*
 * Describes a tag-picking step for review pros or cons, passing its title up to ContentResponse
 * and carrying preset tags, a selection cap and a custom-tag dialog.
 */
package com.evsazo.shop.reviews.write.data.response

data class TagResponse(
    override val title: String,
    val subtitle: String,
    val type: TypeResponse,
    val nextButtonLabel: String,
    val skipButtonLabel: String,
    val addButtonLabel: String,
    val predefinedTags: List<String>,
    val maxTagsSelection: Int,
    val add: AddDialogResponse
) : ContentResponse(
    title = title
) {

    enum class TypeResponse {
        REVIEW_SUGGESTIONS_PROS,
        REVIEW_SUGGESTIONS_CONS
    }

    /**
     * Dialog text plus regex validations for a typed custom tag.
     */
    data class AddDialogResponse(
        val title: String,
        val subtitle: String,
        val inputLabel: String,
        val inputActionLabel: String,
        val validations: List<RegexValidationResponse>
    )

}
