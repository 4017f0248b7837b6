package paging

import app.productlist.filter.FilterItem
import app.search.RefinementRequest

/** The filter sheet's selections as the search request's refinements; unparsable range bounds are left open. */
fun List<FilterItem>.mapFilterItems(): List<RefinementRequest> = map { item ->
    when (item) {
        is FilterItem.IdFilter -> RefinementRequest(item.id)
        is FilterItem.RangeFilter -> RefinementRequest(item.id, item.from.toDoubleOrNull(), item.to.toDoubleOrNull())
    }
}
