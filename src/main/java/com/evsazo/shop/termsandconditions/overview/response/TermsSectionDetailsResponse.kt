/*
 * One section entry: its display text, with a url and an absoluteUrl.
 */
package com.evsazo.shop.termsandconditions.overview.response

data class TermsSectionDetailsResponse(
    val text: String,
    val url: String,
    val absoluteUrl: String,
)
