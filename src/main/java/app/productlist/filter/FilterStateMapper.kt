/*
 * Builds a FilterStateModel from a SearchState by mapping every applied filter and carrying sort
 * and category across.
 */
package app.productlist.filter

import app.productlist.model.FilterStateModel
import com.evsazo.shop.productlist.filter.ui.SearchState

fun SearchState.toFilterState(): FilterStateModel {
    return FilterStateModel(
        filters = appliedFilters.map { it.toFilterItem() },
        sort = sort,
        category = category
    )
}
