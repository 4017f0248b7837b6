/*
 * Response pairing an article's title with its content text.
 */
package com.evsazo.shop.termsandconditions.overview.response

internal data class TermsArticlesResponse(
    val title: String,
    val content: String,
)
