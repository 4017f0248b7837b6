/*
 * Top-level response: a title plus its list of section groups.
 */
package com.evsazo.shop.termsandconditions.overview.response

data class PrisaBexResponse(
    val title: String,
    val groups: List<TermsSectionsResponse>,
)
