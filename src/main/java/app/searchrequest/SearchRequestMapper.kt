/*
 * Converts ProductListSpecifications into the SearchRequest sent by the product-list data layer,
 * one field at a time. toSearchRequest copies most values straight across, passes each filter and
 * restriction through toFilterRequest, and turns viewMode and productListType into codes with
 * toCode.
 */
package app.searchrequest

import app.search.ProductListSpecifications
import app.search.RefinementRequest
import app.search.toCode
import com.evsazo.shop.productlist.data.request.FilterRequest
import com.evsazo.shop.productlist.data.request.SearchRequest

class SearchRequestMapper {
    /**
     * Keeps the id and the from/to range of one refinement; filters and restrictions share this
     * conversion.
     */
    private fun toFilterRequest(refinement: RefinementRequest): FilterRequest =
        FilterRequest(
            id = refinement.id,
            from = refinement.from,
            to = refinement.to,
        )

    /**
     * map keeps list order, so an empty filter list gives an empty one. Two flags are renamed on
     * the way: isOptimisticNarrowingEnabled feeds optimisticallyNarrow, and isCyleLioEnabled feeds
     * spellCorrect.
     */
    fun toSearchRequest(specifications: ProductListSpecifications): SearchRequest =
        SearchRequest(
            filters = specifications.filters.map { toFilterRequest(it) },
            restrictions = specifications.restrictions.map { toFilterRequest(it) },
            sort = specifications.sort,
            exclude = specifications.exclude,
            includeSponsoredProducts = specifications.includeSponsoredProducts,
            query = specifications.query,
            optimisticallyNarrow = specifications.isOptimisticNarrowingEnabled,
            spellCorrect = specifications.isCyleLioEnabled,
            retailActionId = specifications.retailActionId,
            partyId = specifications.partyId,
            seriesId = specifications.seriesId,
            limit = specifications.limit,
            page = specifications.page,
            viewMode = specifications.viewMode.toCode(),
            withMerchandisingRedirect = specifications.withMerchandisingRedirect,
            pageType = specifications.productListType.toCode(),
        )
}
