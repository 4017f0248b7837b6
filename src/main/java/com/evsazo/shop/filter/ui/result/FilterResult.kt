package com.evsazo.shop.filter.ui.result

import app.productlist.filter.FilterItem

/**
 * What the filter sheet hands back to the list: the chosen sort order and the selected filters.
 */
data class FilterResult(
    val sortOrder: String?,
    val filters: List<FilterItem>,
) {
    val hasActiveFilters: Boolean
        get() = filters.isNotEmpty()
}
