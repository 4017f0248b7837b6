/*
 * Builds the SearchState for a product search from its specifications plus the optional loaded
 * list. Type, query, ids and feature flags come straight from the specifications. Sort, category,
 * parent id and the applied filters come from the list's applied context. Each applied Filter is
 * flattened into FilterItems: id-based filters become one IdFilter per value, and range and rating
 * filters become one RangeFilter each.
 */
package filtermapping

import app.filter.Filter
import app.productlist.filter.FilterItem
import app.productlist.filter.FilterItem.IdFilter
import app.productlist.filter.FilterItem.RangeFilter
import app.search.ProductList
import app.search.ProductListSpecifications
import com.evsazo.shop.productlist.filter.ui.SearchState

class ProductFilterMapper {

    fun map(productListSpecifications: ProductListSpecifications, productList: ProductList?): SearchState {
        // With a null productList, sort, category and m2ParentId are null and appliedFilters is an
        // empty list.
        return SearchState(
            type = productListSpecifications.productListType,
            query = productListSpecifications.query,
            sort = productList?.appliedContext?.sort,
            category = productList?.appliedContext?.category?.id,
            m2ParentId = productList?.m2Id,
            appliedFilters = productList?.appliedContext?.filters?.mapFilterItems() ?: listOf(),
            retailActionId = productListSpecifications.retailActionId,
            flexListId = productListSpecifications.flexListId,
            partyId = productListSpecifications.partyId,
            productSerieId = productListSpecifications.seriesId,
            isOptimisticNarrowingEnabled = productListSpecifications.isOptimisticNarrowingEnabled,
            isCyleLioEnabled = productListSpecifications.isCyleLioEnabled
        )
    }

    private fun Filter.mapFilterValues(): List<FilterItem> {
        // The when covers four filter kinds; a colour filter with no values contributes no items,
        // unlike an identity filter.
        return when (this) {
            // A grouped selection without options falls back to its own id
            is Filter.IdentityFilter -> values.map { IdFilter(it.id) }.ifEmpty { listOf(IdFilter(id)) }
            is Filter.ColorFilter -> values.map { IdFilter(it.id) }
            is Filter.RangeFilter -> listOf(this.mapRangeItem())
            is Filter.RatingFilter -> listOf(this.mapSingleItem())
        }
    }

    private fun List<Filter>.mapFilterItems(): List<FilterItem> {
        // Order is kept: items appear filter by filter, each filter's values in their own order.
        return flatMap { it.mapFilterValues() }
    }

    private fun Filter.RangeFilter.mapRangeItem(): RangeFilter {
        // Both bounds are passed in their toString form, so the item carries text rather than
        // numbers.
        return RangeFilter(id, lowerBound.toString(), upperBound.toString())
    }

    private fun Filter.RatingFilter.mapSingleItem(): RangeFilter {
        // Built the same way as a range filter, so a rating filter's bounds also end up as a
        // RangeFilter.
        return RangeFilter(id, lowerBound.toString(), upperBound.toString())
    }

}
