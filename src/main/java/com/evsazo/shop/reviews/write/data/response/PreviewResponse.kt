/*
 * Holds the preview step's strings, with terms given as a MarkdownResponse and the overridden
 * title also passed to ContentResponse.
 */
package com.evsazo.shop.reviews.write.data.response

data class PreviewResponse(
    override val title: String,
    val subtitle: String,
    val authorId: String,
    val submitButtonLabel: String,
    val termsAndConditionsButtonLabel: String,
    val termsAndConditions: MarkdownResponse,
    val verifiedBuyLabel: String
) : ContentResponse(title)
