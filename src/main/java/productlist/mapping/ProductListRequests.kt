/*
 * Turns the arguments a product list was opened with into the request for its first page.
 * toProductListRequest picks the listing source and the one identifier each kind of argument
 * carries. The private buildRequest adds the shared parts: sort, filters and fixed paging.
 */
package productlist.mapping

import app.search.ListingSource
import app.search.ProductListSpecifications
import app.search.RefinementRequest
import com.evsazo.shop.productlist.ui.ProductListArguments

/**
 * The defaults leave every id, the query and the context null, and switch on sponsored products,
 * optimistic narrowing and CyleLio. Only the top-list branch overrides a flag, passing null for
 * sponsored products.
 */
private fun ProductListArguments.buildRequest(
    listingSource: ListingSource,
    partyId: String? = null,
    seriesId: String? = null,
    retailActionId: String? = null,
    query: String? = null,
    context: String? = null,
    includeSponsoredProducts: Boolean? = true,
    isOptimisticNarrowingEnabled: Boolean = true,
    isCyleLioEnabled: Boolean = true
): ProductListSpecifications {
    // Number filters carry only an id, with no range.
    val numberFilters = numberFilters.map {
        RefinementRequest(id = it)
    }

    // Slider filters become ranged refinements from their min to their max; number filters come
    // first when the two lists are joined.
    val sliderFilters = sliderFilters.map { sliderFilter ->
        RefinementRequest(
            id = sliderFilter.id,
            from = sliderFilter.min,
            to = sliderFilter.max
        )
    }

    // Always asks for page 1 with 24 items. The merchandising redirect is requested unless
    // showList is exactly true, so a null showList still allows it.
    return ProductListSpecifications(
        page = 1,
        sort = sort,
        filters = numberFilters + sliderFilters,
        partyId = partyId,
        seriesId = seriesId,
        query = query,
        context = context,
        retailActionId = retailActionId,
        includeSponsoredProducts = includeSponsoredProducts,
        productListType = listingSource,
        withMerchandisingRedirect = showList != true,
        limit = 24,
        isCyleLioEnabled = isCyleLioEnabled,
        isOptimisticNarrowingEnabled = isOptimisticNarrowingEnabled
    )
}

fun ProductListArguments.toProductListRequest(): ProductListSpecifications {
    // The when has no else, so a new argument subtype will not compile until it gets a branch
    // here. Search is the only branch that uses the SEARCH source and passes a query and a
    // context.
    return when (this) {
        is ProductListArguments.ListArguments -> buildRequest(ListingSource.BROWSE)
        is ProductListArguments.PartyArguments -> buildRequest(
            listingSource = ListingSource.BROWSE,
            partyId = partyId
        )

        is ProductListArguments.SearchArguments -> buildRequest(
            listingSource = ListingSource.SEARCH,
            query = query,
            context = context
        )

        is ProductListArguments.SeriesArguments -> buildRequest(
            listingSource = ListingSource.BROWSE,
            seriesId = seriesId
        )

        is ProductListArguments.RetailActionArguments -> buildRequest(
            listingSource = ListingSource.BROWSE,
            retailActionId = retailActionId
        )

        is ProductListArguments.TopListPage -> buildRequest(
            listingSource = ListingSource.TOP_LIST,
            includeSponsoredProducts = null
        )
    }
}
