/*
 * Pairs an optional title with a required contentHtml string, one entry in
 * TermsDetailsResponse.articles.
 */
package com.evsazo.shop.termsandconditions.details.data.response

data class ArticlesResponse(
    val title: String?,
    val contentHtml: String
)
