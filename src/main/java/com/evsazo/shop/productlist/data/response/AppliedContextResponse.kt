/*
 * Holds the search context a response reports as applied, from query and category to sorting,
 * spelling correction and redirect.
 */
package com.evsazo.shop.productlist.data.response

/**
 * Only filters and restrictions are non-null lists, and brand defaults to null so callers may omit
 * it.
 */
data class AppliedContextResponse(
    val query: String?,
    val category: CategoryResponse?,
    val filters: List<FilterResponse>,
    val restrictions: List<FilterResponse>,
    val sorting: SortOptionResponse?,
    val list: ListContextResponse?,
    val narrowed: NarrowedResponse?,
    val spellCorrected: SpellCorrectedResponse?,
    val searchReport: SearchReportResponse?,
    val redirectUrl: String?,
    val brand: app.search.AppliedBrand? = null,
)
