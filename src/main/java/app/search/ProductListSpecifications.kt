/*
 * Holds every parameter of one product list request: paging, identifiers, text query, sort,
 * exclusions, refinements, and display and source modes. Only limit and page are required, and
 * every other field has a default, so callers set just what applies.
 */
package app.search

/**
 * Filters and restrictions share RefinementRequest, so either may carry a numeric range; viewMode
 * and productListType become codes through their toCode extensions.
 */
data class ProductListSpecifications(
    val limit: Int,
    val page: Int,
    val partyId: String? = null,
    val seriesId: String? = null,
    val query: String? = null,
    val context: String? = null,
    val retailActionId: String? = null,
    val flexListId: String? = null,
    val explicitContent: Boolean = false,
    val isOptimisticNarrowingEnabled: Boolean = true,
    val isCyleLioEnabled: Boolean = true,
    val productId: String? = null,
    val sort: String? = null,
    val exclude: List<String> = emptyList(),
    val filters: List<RefinementRequest> = emptyList(),
    val restrictions: List<RefinementRequest> = emptyList(),
    val includeSponsoredProducts: Boolean? = true,
    val withMerchandisingRedirect: Boolean = true,
    val viewMode: ViewMode = ViewMode.LIST,
    val productListType: ListingSource = ListingSource.BROWSE,
    val categoryId: String? = null,
    val categorySlug: String? = null,
    val isDefaultFilter: Boolean = true,
)
