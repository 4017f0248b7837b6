/*
 * A titled section grouping the entry details listed under it.
 */
package com.evsazo.shop.termsandconditions.overview.response

data class TermsSectionsResponse(
    val title: String,
    val items: List<TermsSectionDetailsResponse>,
)
