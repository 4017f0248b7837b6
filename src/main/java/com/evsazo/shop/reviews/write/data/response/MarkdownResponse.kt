/*
 * Title and text pair that is not a ContentResponse subtype; InputTextResponse holds one as its
 * optional tips.
 */
package com.evsazo.shop.reviews.write.data.response

data class MarkdownResponse(
    val title: String,
    val text: String
)
