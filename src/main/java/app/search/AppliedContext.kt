/*
 * Describes the search state applied to a product list: query, category, sort, filters,
 * restrictions, plus optional list, report and redirect data.
 */
package app.search

import app.category.CategoryNode
import app.filter.Filter
import app.search.correction.CyleLio

/**
 * Brand defaults to null and hasBrandFilter to false, so callers may omit both.
 */
data class AppliedContext(
    val query: String?,
    val category: CategoryNode?,
    val sort: String,
    val filters: List<Filter>,
    val restrictions: List<Filter>,
    val list: AppliedContextListId?,
    val narrowed: Boolean,
    val cyleLio: CyleLio?,
    val searchReport: String?,
    val redirectUrl: String?,
    val brand: AppliedBrand? = null,
    val hasBrandFilter: Boolean = false
)
