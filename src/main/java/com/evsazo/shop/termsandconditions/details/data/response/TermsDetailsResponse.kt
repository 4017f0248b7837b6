/*
 * Groups an optional title and intro, a required absoluteUrl and an ordered list of
 * ArticlesResponse entries.
 */
package com.evsazo.shop.termsandconditions.details.data.response

data class TermsDetailsResponse(
    val title: String?,

    val intro: String?,

    val absoluteUrl: String,

    val articles: List<ArticlesResponse>
)
