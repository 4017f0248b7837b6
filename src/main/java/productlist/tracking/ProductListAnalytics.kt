/*
 * Sends product-list analytics through the injected tracker: screen views for the filter screens,
 * the list itself and category suggestions, actions for clicks and navigation, and Firebase item
 * events for shown or clicked products. Sponsored impressions and clicks skip that tracker and go
 * to the sponsored listener. trackProductListView is the main path. It builds one Adobe context
 * map from the list metadata, the payload's own context data, the facet parameters that
 * buildFacetParams makes from the applied category and filters, optional sorting and the
 * navigation context. The list view type is read from the setting each time facets are built, so
 * the label follows the setting at call time.
 */
package productlist.tracking

import analytics.events.EventName
import analytics.events.ProductFirebase
import analytics.events.ProductsFirebaseEvent
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageTypeParams
import app.analytics.sponsored.SponsoredEventListener
import app.analytics.sponsored.SponsoredProductTracking
import app.navigation6.NavigationContext
import app.navigation6.toAnalyticsParams
import app.search.ProductList
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.productlist.ui.ProductListArguments
import app.filter.Filter
import listviewtype.settings.ListViewController
import maps.putOptionalValue
import maps.putValue
import telderen.SmartFilter

/**
 * Holds no state beyond its three collaborators, and every method builds its payload fresh from
 * its arguments.
 */
internal class ProductListAnalytics(
    private val analyticsTracker: AnalyticsTracker,
    private val viewTypeSetting: ListViewController,
    private val sponsoredItemTracker: SponsoredEventListener,
) {
    // Builds the dimension label, facet id and facet value parameters from the applied category and filters.
    private fun buildFacetParams(
        productList: ProductList,
    ): Map<String, String> {
        // Ids and values go into separate lists. An identity or color filter adds one id but one
        // value per selected option, so the two joined strings can have different numbers of
        // parts.
        val facetIdList = mutableListOf<String>()
        val facetValueList = mutableListOf<String>()
        // The category part has no leading separator, while each filter part starts with '|'. With
        // filters but no category, the label therefore begins with '|'.
        var facetValues = ""
        // Example: category "Boeken" plus a range filter "Price" from 10 to 50 gives
        // "categorieen:Boeken|Price:10-50|view:<viewType>|standaard".
        productList.appliedContext?.let { appliedContext ->
            appliedContext.category?.let {
                facetValues += "categorieen:" + it.title
            }
            appliedContext.filters.onEach { filter ->
                when (filter) {
                    is Filter.RangeFilter -> {
                        facetIdList += filter.id
                        // A range filter gives its bounds as one value, so min 10 and max 50 give
                        // "10-50".
                        facetValueList += "${filter.minValue}-${filter.maxValue}"
                        facetValues += "|${filter.name}:${filter.minValue}-${filter.maxValue}"
                    }
                    is Filter.RatingFilter -> {
                        facetIdList += filter.id
                        facetValueList += filter.rating.toString()
                        facetValues += "|${filter.name}:${filter.rating.toString()}"
                    }
                    is Filter.IdentityFilter -> {
                        facetIdList += filter.id
                        // The '|name:' prefix is written only when at least one option is
                        // selected, yet the filter id above is recorded either way.
                        if (filter.values.isNotEmpty()) {
                            facetValues += "|${filter.name}:"
                        }
                        filter.values.onEach {
                            facetValueList += it.id
                            // Option names are appended right after the prefix, with no separator
                            // between them.
                            facetValues += it.name
                        }
                    }
                    is Filter.ColorFilter -> {
                        facetIdList += filter.id
                        if (filter.values.isNotEmpty()) {
                            facetValues += "|${filter.name}:"
                        }
                        filter.values.onEach {
                            facetValueList += it.id
                            facetValues += it.name
                        }
                    }
                }
            }
        }

        // A separator is added only when something came before it. With no category and no filters
        // the label is just "view:<viewType>|standaard".
        if (facetValues.isNotEmpty()) {
            facetValues += "|"
        }
        facetValues += "view:${viewTypeSetting.viewType.analyticsValue}|standaard"

        // Example: a rating filter with id "r" and rating 4, plus a range filter with id "p" from
        // 10 to 50, gives nValuesFacetId "r|p" and nValuesFacetValue "4|10-50".
        return mutableMapOf<String, String>().also {
            it.putOptionalValue(
                "dimensionTypeLabels" to facetValues
            )
            it.putOptionalValue("nValuesFacetId" to facetIdList.joinToString("|"))
            it.putOptionalValue(
                "nValuesFacetValue" to facetValueList.joinToString("|")
            )
        }
    }

    private fun shelfTypeLabel(arguments: ProductListArguments): String? {
        // Argument kinds not listed here return null, and trackProductListView then adds no page
        // type parameters.
        return when (arguments) {
            is ProductListArguments.ListArguments -> "shelf"
            is ProductListArguments.PartyArguments -> "brand"
            is ProductListArguments.RetailActionArguments -> "retail action"
            is ProductListArguments.SearchArguments -> "search"
            is ProductListArguments.TopListPage -> "top 10"
            else -> null
        }
    }

    /**
     * The applied sort is added only when the caller asks for it. Otherwise the map stays empty
     * and nothing about sorting is merged.
     */
    private fun sortingParams(productList: ProductList, includeSorting: Boolean) =
        mutableMapOf<String, String>().also {
            if (includeSorting) it.putOptionalValue("sortingValues" to productList.appliedContext?.sort)
        }

    private fun putSearchType(
        map: MutableMap<String, String?>,
        isSearch: Boolean,
        navigationContext: NavigationContext?
    ) {
        // A searchType already in the map is kept, such as one from the merged context data,
        // because this runs after that merge. Otherwise, no query plus a deep-link open gives
        // "Browse deeplink".
        if (!map.containsKey("searchType")) {
            val searchType = if (isSearch) "Search" else "Browse"
            map["searchType"] =
                if (navigationContext?.openedFromDeepLink == true) "$searchType deeplink" else searchType
        }
    }

    /**
     * Screen view for the full filter overview. It differs from trackFilterOverviewSmall only in
     * the navigationClick suffix, "filter" versus "filtersmall".
     */
    fun trackFilterOverview() {
        val screenName = "FilterOverview"
        val adobe = AdobeAnalyticsState(
            state = screenName,
            contextData = mapOf(
                "navigationClick" to "navigationClicklist:ribbon:filter",
                "pageName" to screenName,
                "friendlyPageName" to screenName
            )
        )
        analyticsTracker.trackScreen(
            ScreenView(
                adobe = adobe,
            )
        )
    }

    fun trackFilterOverviewSmall() {
        val screenName = "FilterOverview"
        val adobe = AdobeAnalyticsState(
            state = screenName,
            contextData = mapOf(
                "navigationClick" to "navigationClicklist:ribbon:filtersmall",
                "pageName" to screenName,
                "friendlyPageName" to screenName
            )
        )
        analyticsTracker.trackScreen(
            ScreenView(
                adobe = adobe,
            )
        )
    }

    /**
     * Screen name and navigationClick both carry the filter id, so id "brand" gives state
     * "FilterMenuDetail:brand". Unlike the overview screens, this one also sets pageType
     * "filters".
     */
    fun trackFilterMenuDetail(filterId: String) {
        val screenName = "FilterMenuDetail:$filterId"
        val adobe = AdobeAnalyticsState(
            state = screenName,
            contextData = mapOf(
                "navigationClick" to "navigationClicklist:ribbon:filter:$filterId",
                "pageType" to "filters",
                "pageName" to screenName,
                "friendlyPageName" to screenName
            )
        )
        analyticsTracker.trackScreen(
            ScreenView(
                adobe = adobe,
            )
        )
    }

    /**
     * Sends one view-item-list event holding every given id in order. An empty list still calls
     * the tracker, with no products.
     */
    fun trackProductIds(productIds: List<String>) {
        val products = productIds.map { ProductFirebase(productId = it) }
        analyticsTracker.trackAction(
            AnalyticsAction(
                firebase = ProductsFirebaseEvent(
                    name = EventName.ViewItemListEvent,
                    products = products,
                    shouldEnrichWithTotalValue = false,
                ),
            )
        )
    }

    fun trackSearchSuggestionsBack() {
        analyticsTracker.trackAction(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = "search suggestions",
                    contextData = mapOf(
                        "navClick" to "Back arrow search results"
                    ),
                ),
            )
        )
    }

    /**
     * Single-product select event. Unlike trackProductIds, it leaves shouldEnrichWithTotalValue at
     * the event's default.
     */
    fun trackProductClick(productId: String) {
        analyticsTracker.trackAction(
            AnalyticsAction(
                firebase = ProductsFirebaseEvent(
                    name = EventName.SelectItemEvent,
                    products = listOf(ProductFirebase(productId = productId)),
                ),
            )
        )
    }

    fun trackProductListView(
        arguments: ProductListArguments,
        productList: ProductList,
        isEventSearch: Boolean,
        includeSorting: Boolean,
        navigationContext: NavigationContext?,
    ) {
        val appliedContext = productList.appliedContext
        val query = appliedContext?.query
        // A search means a non-blank query. A null applied context or a blank query counts as
        // browsing.
        val isSearch = !query.isNullOrBlank()
        val amountOfProducts = productList.metadata.totalCount

        val adobeParameters = mutableMapOf<String, String?>().apply {
            // The zero-result marker is set only for searches, so an empty browse list does not
            // get it.
            if (isSearch && amountOfProducts == 0) {
                put("matchMode", "0RESULTAAT")
            }
            // eventSearch needs both a real query and the caller's flag.
            if (isSearch && isEventSearch) {
                put("eventSearch", "1")
            }
            shelfTypeLabel(arguments)?.let { putAll(pageTypeParams(it)) }
            putValue("numberOfSearchResults" to productList.metadata.totalCount.toString())
            putOptionalValue("searchTerm" to productList.appliedContext?.query)
            // A list without a category reports category "0".
            putOptionalValue("nValuesCategory" to (productList.appliedContext?.category?.id ?: "0"))
            // This merge comes after the keys set above, so any same-named key here replaces them.
            // Within it, plus lets facet params override the payload's context data and sorting
            // params override both. The combined map is then passed through toAnalyticsParams with
            // the navigation context.
            putAll(
                contextDataOrEmpty(productList.tracking)
                    .plus(buildFacetParams(productList))
                    .plus(sortingParams(productList, includeSorting))
                    .toAnalyticsParams(navigationContext)
            )
            putSearchType(this, isSearch, navigationContext)
            // This is stored even when the navigation context or its test values are null, since
            // this map allows null values.
            put("ab_test_app", navigationContext?.extraTestValues)
            // The key is absent unless smart filters are shown; it is never set to another value.
            if (productList.areTeldeRenShown) {
                put("eventSmartFilterShown", "1")
            }
        }

        // The state falls back to an empty string when the list has no tracking payload, and the
        // context data is still sent.
        analyticsTracker.trackScreen(
            ScreenView(
                adobe = AdobeAnalyticsState(
                    state = productList.tracking?.state.orEmpty(),
                    contextData = adobeParameters
                ),
            )
        )
    }

    /**
     * A null payload gives an empty map, so the merge in trackProductListView still works without
     * tracking data.
     */
    fun contextDataOrEmpty(payload: AdobeAnalyticsPayload?) =
        payload?.contextDataNonNull.orEmpty()

    /**
     * Reports the suggested category by its title under the fixed "ProductList" state.
     */
    fun trackCategorySuggestion(smartFilter: SmartFilter) {
        analyticsTracker.trackScreen(
            ScreenView(
                adobe = AdobeAnalyticsState(
                    state = "ProductList",
                    contextData = mapOf("categorySuggestion" to smartFilter.title)
                ),
            )
        )
    }

    fun trackOriginalSearchTermLink() {
        analyticsTracker.trackAction(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = "original_searchterm_link",
                    contextData = mapOf("navigationClick" to "original_searchterm_link"),
                )
            )
        )
    }

    /**
     * Sponsored events bypass analyticsTracker and are handed to the sponsored listener unchanged.
     */
    fun trackSponsoredProductView(sponsoredProductTracking: SponsoredProductTracking) {
        sponsoredItemTracker.onImpression(sponsoredProductTracking)
    }

    fun trackSponsoredProductClick(sponsoredProductTracking: SponsoredProductTracking) {
        sponsoredItemTracker.onClick(sponsoredProductTracking)
    }

    fun trackAllCategoriesExit() {
        analyticsTracker.trackAction(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = "clickAllCategoriesExit",
                    contextData = mapOf("navigationClick" to "viewallcomponent:list-to-category"),
                )
            )
        )
    }

    companion object
}
