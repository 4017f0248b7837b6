/*
 * Holds the start step's texts and tips markdown; image is the only nullable field, so readers
 * must handle it missing.
 */
package com.evsazo.shop.reviews.write.data.response

data class StartResponse(
    override val title: String,
    val description: String,
    val image: String?,
    val startButtonLabel: String,
    val tipsButtonLabel: String,
    val tips: MarkdownResponse
) : ContentResponse(title)
