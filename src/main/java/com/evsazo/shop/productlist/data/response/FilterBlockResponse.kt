/*
 * Bundles filter facets, optional category filters and sort options for one product list.
 */
package com.evsazo.shop.productlist.data.response

data class FilterBlockResponse(
    val filters: List<FilterResponse>,
    val categories: CategoryFiltersResponse?,
    val sorting: List<SortOptionResponse>,
    val sortingInfoText: Map<String, String>?
)
