/*
 * Text-input payload subtype that carries its prompt texts, button labels and a list of regex
 * validations; the tips, the tips label, the character limit and the legal warning are nullable.
 */
package com.evsazo.shop.reviews.write.data.response

data class InputTextResponse(
    override val title: String,
    val type: TypeResponse,
    val subtitle: String,
    val inputHelper: String,
    val inputHint: String,
    val nextButtonLabel: String,
    val tipsButtonLabel: String?,
    val tips: MarkdownResponse?,
    val validations: List<RegexValidationResponse>,
    val maxCharacterCount: Int?,
    val legalWarning: String?
) : ContentResponse(title) {
    /**
     * Two possible input kinds; there are no other values to handle.
     */
    enum class TypeResponse {
        REVIEW_TITLE,
        REVIEW_DESCRIPTION;
    }
}
