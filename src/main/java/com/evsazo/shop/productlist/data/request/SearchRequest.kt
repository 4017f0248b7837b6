package com.evsazo.shop.productlist.data.request

/**
 * Model of Product list/search request.
 */
data class SearchRequest(
    val filters: List<FilterRequest>,
    val restrictions: List<FilterRequest>,
    val sort: String?,
    val exclude: List<String>,
    val includeSponsoredProducts: Boolean?,
    val query: String?,
    val optimisticallyNarrow: Boolean,
    val spellCorrect: Boolean,
    val retailActionId: String?,
    val partyId: String?,
    val seriesId: String?,
    val limit: Int,
    val page: Int,
    val viewMode: String,
    val withMerchandisingRedirect: Boolean,
    val pageType: String? = null
)
