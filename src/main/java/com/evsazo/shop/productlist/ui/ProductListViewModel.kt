/*
 * Drives a paged product listing screen: it holds the current request specification, feeds it to a
 * Pager-backed paging source, and turns each loaded ProductList page into toolbar, filter ribbon,
 * tracking and navigation updates. The paging source publishes pages on productListResults, which
 * the init block collects, so results are applied in emission order and the first one after a
 * reset counts as a fresh load. productListRequest is shared mutable state: filter results, view
 * type changes and loaded pages all rewrite it, then either push it to the live paging source or
 * invalidate that source so a new one is built from it. Selection, wishlists and loaded
 * advertisements are combined with the cached pages, so tiles update without reloading. Clicks
 * enter through onClick and onEvent and leave as one-shot ProductListEvent values on events, while
 * screen state is exposed through productListStateFlow, toolbarState and filterRibbonState.
 */
package com.evsazo.shop.productlist.ui

import advertisement.ProductListAdvertisementViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.search.BannerItem
import advertisement.Advertisement
import advertisement.toAdvertisementRequest
import app.advertisement.AdvertisementBanner
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import app.basket.summary.FilterActiveItemModel
import app.basket.summary.FilterDetailEvent
import app.basket.summary.FilterChip
import app.basket.summary.Mapper as FilterRibbonMapper
import com.evsazo.shop.productlist.ui.ProductListState as FilterRibbonState
import app.basket.summary.ShowFilterAction
import com.evsazo.shop.productlist.ui.viewtype.ListViewType
import dispatchers.AppDispatchers
import com.evsazo.shop.filter.ui.result.FilterResult
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import productlist.mapping.MappingSettings
import productlist.mapping.MappingSettingsSource
import productlist.mapping.toFilterItem
import productlist.mapping.ProductListItemMapper
import productlist.mapping.toProductListRequest
import app.navigation6.NavigationContext
import app.productlist2.ProductListPagingSource
import paging.mapFilterItems
import app.product.pricing.ProductPricing
import app.product.model.Product
import productimage.ProductImageViewModel
import productlist.compose.ProductListState
import productlist.compose.ProductListToolbarState
import productlist.compose.ShareClickAction
import app.recommendation.analytics.ObjectRecommendationTracker
import app.recommendation2.RecommendationState
import resources.R
import app.search.AppliedContext
import app.search.RefinementRequest
import app.search.ListingSource
import app.search.ProductList
import app.search.ProductListSpecifications
import app.search.ProductListRepository
import filtermapping.ProductFilterMapper
import select.SelectData
import select.SelectInteractor
import app.settings2.UserSettings
import telderen.SmartFilter
import wishlist.ui.add.WishListAddView.WishlistButtonAnalytics
import app.analytics.sponsored.SponsoredProductTracking
import text.FormattedText
import productTile.ProductTile
import app.productui.ProductMapper
import productlist.tracking.ProductListAnalytics
import app.url.UrlEvent
import listviewtype.settings.ListViewController
import listviewtype.settings.toLayout
import wishlist.ui.add.WishListAddView
import wishlist.WishList

/**
 * Implements the advertisement, wishlist and image view model interfaces by delegating to the
 * injected instances of the same types, so their members are callable here directly.
 */
internal class ProductListViewModel(
    selectInteractor: SelectInteractor,
    private val navigationContext: NavigationContext?,
    private val productListTracker: ProductListAnalytics,
    private val productListTileMapper: ProductMapper,
    private val viewTypeSetting: ListViewController,
    private val filterRibbonMapper: FilterRibbonMapper,
    private val recommendationTracker: ObjectRecommendationTracker,
    private val userSettings: UserSettings,
    private val mappingSettingsProvider: MappingSettingsSource,
    private val searchStateMapper: ProductFilterMapper,
    private val repository: ProductListRepository,
    private val mapper: ProductListItemMapper,
    private val wishListButtonViewModel: WishListAddView,
    private val advertisementViewModel: ProductListAdvertisementViewModel,
    private val productImageViewModel: ProductImageViewModel,
    private val featureFlags: FeatureFlags,
    private val productListArguments: ProductListArguments,
    private val shouldPrefetch: Boolean
) : ViewModel(),
    ProductListAdvertisementViewModel by advertisementViewModel,
    WishListAddView by wishListButtonViewModel,
    ProductImageViewModel by productImageViewModel {

    /**
     * Set from the applied context each time a first page is applied.
     */
    private var activeSearchTerm: AppliedContext? = null

    /**
     * Last applied page, or null before the first result and after each reset; the null state
     * makes the next collected result count as a refresh, and the value is passed to the filter
     * mappers and to wishlist analytics.
     */
    private var currentProductList: ProductList? = null

    /**
     * Copied from the last filter result and passed to list-view tracking as includeSorting.
     */
    private var hasActiveFilters = false

    /**
     * Points at the source most recently built by the Pager factory, so updateSpecifications and
     * invalidate reach the live one; null until the Pager first creates a source.
     */
    var pagingSource: ProductListPagingSource? = null

    /**
     * Guards trackRecommendationsShown so object-to-object tracking stops after the first call;
     * volatile so the write is seen across threads.
     */
    @Volatile
    private var recommendationsTracked = false

    /**
     * Starts true and becomes false after the first applied filter result; it reaches the request
     * only when refreshProductListState runs.
     */
    private var isDefaultFilter = true

    /**
     * Cleared by exitCyleLio and copied into the request on the following refresh; nothing here
     * sets it back to true.
     */
    private var isCyleLioEnabled = true

    /**
     * Built from the screen arguments; loaded pages, view type changes and filter results replace
     * it with copies, and the Pager factory reads whatever value it holds when it builds a source.
     */
    var productListRequest: ProductListSpecifications = productListArguments.toProductListRequest()

    /**
     * Carries one-shot navigation and dialog events; with no collector an emission is lost, and
     * while one event is still buffered for a slow collector a newer one is dropped.
     */
    private val uiEvents = MutableSharedFlow<ProductListEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * Keeps only the newest suggested query when the collector lags behind.
     */
    private val searchQueryChannel = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Handed to each paging source, which publishes loaded pages here; the init block applies
     * them, and only the latest unconsumed result is kept if application falls behind.
     */
    val productListResults = MutableSharedFlow<ProductList>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val viewTypeFlow: Flow<ListViewType> = viewTypeSetting.listState

    /**
     * Re-maps the cached pages whenever the selection, the wishlists or the loaded advertisements
     * emit; the explicit content setting is read again on each recombination.
     */
    private val pagingData = combine(
        Pager(defaultPagingConfig) {
            // Each invalidation calls this factory again, building a source from the current
            // productListRequest, which is how a reset page, new filters or flags reach the next
            // load; in top-list mode the boolean argument is false.
            ProductListPagingSource(
                24,
                productListResults,
                repository,
                productListRequest,
                !isTopListMode(),
                productListTracker
            ).also { pagingSource = it }
        }.flow.cachedIn(viewModelScope),
        selectInteractor.observeSelectData(),
        wishListButtonViewModel.flow(),
        loadedAdvertisementsFlow
    ) { pagingData, selection, wishList, ads ->
        mapPagingData(pagingData, ads, wishList, selection, shouldShowExplicitContent(userSettings.isExplicitContentEnabled))
    }

    /**
     * Empty until the first result is applied, then replaced with content for every page.
     */
    val filterRibbonState = MutableStateFlow<FilterRibbonState>(FilterRibbonState.Empty)

    /**
     * The title starts as the query for search arguments and is replaced from each first page.
     */
    val toolbarState = MutableStateFlow(
        ProductListToolbarState(
            title = FormattedText.Plain(
                (productListArguments as? ProductListArguments.SearchArguments)?.query ?: ""
            )
        )
    )

    /**
     * Top-list mode uses the LIST view type whatever the setting says; until a subscriber arrives
     * the value is ProductListState built from pagingData alone, and WhileSubscribed stops the
     * upstream once no one collects.
     */
    val productListStateFlow: StateFlow<ProductListState> = viewTypeFlow.map { viewType ->
        ProductListState(
            pagingData,
            productListRequest.productListType,
            if (isTopListMode()) ListViewType.LIST else viewType
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ProductListState(pagingData))

    val events: Flow<ProductListEvent>
        get() = uiEvents

    val searchQueries: Flow<String>
        get() = searchQueryChannel

    /**
     * Both collectors run as children in viewModelScope and end when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            // currentProductList is read at collection time and applyProductListResult sets it, so
            // later pages of the same load are not refreshes.
            launch {
                // The first result after a reset is treated as a fresh load
                productListResults.collect { result ->
                    applyProductListResult(result, currentProductList == null)
                }
            }

            // A view type change updates the request and the live source's specification but does
            // not call invalidate, so it does not trigger a reload here.
            launch {
                viewTypeFlow.collect { viewType ->
                    productListRequest = productListRequest.copy(
                        viewMode = viewType.toLayout()
                    )

                    pagingSource?.updateSpecifications(productListRequest)
                }
            }
        }
    }

    /**
     * Routes visibility callbacks from the screen; repeated recommendation callbacks are filtered
     * by recommendationsTracked.
     */
    fun onEvent(event: ProductListViewEvent) {
        when (event) {
            is ProductListViewEvent.AdvertisementImpression -> onImpression(event.advertisement)
            is ProductListViewEvent.AdvertisementViewableImpression -> onVisible(event.advertisement)
            is ProductListViewEvent.RecommendationsShown -> trackRecommendationsShown()
            is ProductListViewEvent.SponsoredProductImpression -> trackProductImpression(event.tracking)
        }
    }

    /**
     * The setting's listState feeds viewTypeFlow, so the change reaches both productListStateFlow
     * and the request through the init collector.
     */
    fun setViewType(viewType: ListViewType) {
        viewTypeSetting.setViewType(viewType)
    }

    /**
     * Clears the wishlist and advertisement delegates after the base class; the image delegate is
     * not cleared here.
     */
    public override fun onCleared() {
        super.onCleared()
        wishListButtonViewModel.onCleared()
        advertisementViewModel.clear()
    }

    /**
     * Tracks the large filter entry and emits OpenFilters with the search state mapped from the
     * current request and last page; onOpenFiltersClickedSmall differs only in its tracking call.
     */
    private fun onOpenFiltersClicked() {
        productListTracker.trackFilterOverview()

        uiEvents.tryEmit(
            ProductListEvent.OpenFilters(
                searchState = searchStateMapper.map(
                    productListRequest,
                    currentProductList
                )
            )
        )
    }

    private fun onOpenFiltersClickedSmall() {
        productListTracker.trackFilterOverviewSmall()

        uiEvents.tryEmit(
            ProductListEvent.OpenFilters(
                searchState = searchStateMapper.map(
                    productListRequest,
                    currentProductList
                )
            )
        )
    }

    /**
     * Tracks the chip's filter id, then opens that filter's detail with its action and the current
     * search state.
     */
    private fun handleFilterRibbonItemClick(item: FilterChip) {
        productListTracker.trackFilterMenuDetail(item.filterId)

        uiEvents.tryEmit(
            ProductListEvent.OpenFilterDetails(
                FilterDetailEvent(
                    filterId = item.filterId,
                    action = item.action,
                    searchState = searchStateMapper.map(productListRequest, currentProductList)
                )
            )
        )
    }

    /**
     * A sponsored click is tracked only when the tile is marked sponsored and has a click beacon
     * URL, the plain product click only with the enrichment feature on; navigation is emitted in
     * every case.
     */
    private fun handleProductTileClick(tile: ProductTile) {
        val sponsoredProductTracking = tile.sponsoredProductTracking
        if (sponsoredProductTracking?.clickBeaconUrl != null && tile.isSponsored) {
            productListTracker.trackSponsoredProductClick(sponsoredProductTracking)
        }

        if (featureFlags.isEnabled(Feature.GOOGLE_ANALYTICS_EVENT_ENRICHMENT)) {
            productListTracker.trackProductClick(tile.productId)
        }

        val productListItemAnalytics = buildProductTileAnalytics(
            productTile = tile,
            launchContext = navigationContext
        )

        uiEvents.tryEmit(
            ProductListEvent.OpenProduct(
                productId = tile.productId,
                navigationContext = productListItemAnalytics
            )
        )
    }

    /**
     * isRefresh is true for the first result after creation or a reset. A redirect URL on such a
     * result replaces the screen and skips all other handling, leaving currentProductList null so
     * the next result is again a refresh; a redirect on later pages is not followed.
     */
    private fun applyProductListResult(result: ProductList, isRefresh: Boolean) {
        val redirectUrl = result.appliedContext?.redirectUrl

        if (redirectUrl != null && isRefresh) {
            uiEvents.tryEmit(ProductListEvent.OpenUrl(UrlEvent(redirectUrl), popBackStack = true))
            return
        }

        // Tracking runs before the request is updated from the result.
        productListTracker.trackProductListView(
            arguments = productListArguments,
            productList = result,
            isEventSearch = isRefresh,
            includeSorting = hasActiveFilters,
            navigationContext = navigationContext
        )

        // Runs before currentProductList changes, so the paging source already gets this page's
        // category and brand filter.
        updateSearchAndFilterState(result)

        // Title, subtitle and toolbar button are updated from each first page.
        if (result.metadata.currentPage == 1) {
            activeSearchTerm = result.appliedContext

            // The page URL becomes the share action; without one the toolbar gets no share button.
            val buttonLabel = result.metadata.pageUrl
            // copy is called with positional arguments, so their order must match the parameter
            // order of ProductListToolbarState.
            toolbarState.tryEmit(
                toolbarState.value.copy(
                    buildSearchParams(result.appliedContext),
                    result.metadata.productCountDescription,
                    buttonLabel?.let { ShareClickAction(::onClick, it) }
                )
            )
        }

        currentProductList = result

        // With lazy loading on, banners from the result are not loaded here.
        if (featureFlags.isEnabled(Feature.DISPLAY_AD_LAZY_LOADING).not()) {
            showAdvertisements(result.adBanners)
        }

        // The ribbon is rebuilt for every page, not only the first.
        updateFilterRibbon(result)

        // A single result on the first page is opened directly
        if (shouldPrefetch && result.metadata.currentPage == 1 && result.metadata.totalCount == 1) {
            // If the page has no first product, the screen stays on the list.
            result.firstProduct?.let {
                openFirstProduct(it)
            }
        }
    }

    /**
     * Navigates before tracking; position is the index reported to the tracker.
     */
    private fun handleRecommendationClick(model: RecommendationState, position: Int) {
        uiEvents.tryEmit(ProductListEvent.OpenUrl(UrlEvent(model.url, model.m2HookId)))
        recommendationTracker.trackRecommendationClick(
            index = position,
            type = model.type
        )
    }

    /**
     * The check and the set are separate steps, so the flag stops repeats once the first call has
     * finished.
     */
    private fun trackRecommendationsShown() {
        if (recommendationsTracked.not()) {
            recommendationTracker.trackObjectToObject()
            recommendationsTracked = true
        }
    }

    private fun shareProductList(url: String) {
        uiEvents.tryEmit(ProductListEvent.ShowShareDialog(url))
    }

    private fun openSmartFilter(smartFilter: SmartFilter) {
        productListTracker.trackCategorySuggestion(smartFilter)
        uiEvents.tryEmit(ProductListEvent.OpenUrl(UrlEvent(smartFilter.url, smartFilter.title)))
    }

    /**
     * The cleared flag reaches the request in refreshProductListState, which reloadProducts runs.
     */
    private fun exitCyleLio() {
        isCyleLioEnabled = false

        productListTracker.trackOriginalSearchTermLink()

        reloadProducts()
    }

    private fun trackProductImpression(tracking: SponsoredProductTracking) {
        productListTracker.trackSponsoredProductView(tracking)
    }

    private fun openUrl(url: String) {
        uiEvents.tryEmit(ProductListEvent.OpenUrl(UrlEvent(url)))
    }

    /**
     * Before any page is applied the tracking payload is null and contextDataOrEmpty receives
     * null.
     */
    private fun handleWishListClick(productId: String, m2HookId: String?) {
        val analyticsData = productListTracker.contextDataOrEmpty(
            payload = currentProductList?.tracking
        )

        wishListButtonViewModel.onWishListButtonClicked(
            productId = productId,
            analytics = WishlistButtonAnalytics(
                contextData = analyticsData,
                addToWishlistHookId = m2HookId
            )
        )
    }

    /**
     * Order matters: the reset puts page 1 and a null currentProductList in place before
     * invalidation builds a new source.
     */
    private fun reloadProducts() {
        resetProductListState()
        refreshProductListState()
    }

    /**
     * Page 1 makes the new source start from the beginning; the null list makes the next result a
     * refresh.
     */
    private fun resetProductListState() {
        productListRequest = productListRequest.copy(page = 1)
        currentProductList = null
    }

    /**
     * tryEmit always succeeds here because overflow drops the oldest value.
     */
    private fun submitSearchQuery(query: String) {
        searchQueryChannel.tryEmit(query)
    }

    // Outside of search the explicit content setting does not apply
    private fun shouldShowExplicitContent(setting: Boolean): Boolean {
        return if (!isSearchMode()) true else setting
    }

    /**
     * Precedence is the search query, then a non-blank category title, then a non-blank brand
     * name, then the fixed resource title; a brand page whose category title is blank shows the
     * brand name.
     */
    private fun buildSearchParams(appliedContext: AppliedContext?): FormattedText {
        return if (isSearchMode()) {
            FormattedText.Plain(productListRequest.query)
        } else if (!appliedContext?.category?.title.isNullOrBlank()) {
            FormattedText.Plain(appliedContext?.category?.title)
        } else if (!appliedContext?.brand?.name.isNullOrBlank()) {
            FormattedText.Plain(appliedContext?.brand?.name)
        } else {
            FormattedText.Resource(R.string.product_list_title)
        }
    }

    /**
     * Builds a tile from the product and reuses handleProductTileClick, so the same click tracking
     * and OpenProduct event apply as for a tap; if the settings do not arrive in time nothing
     * opens.
     */
    private fun openFirstProduct(product: Product) {
        viewModelScope.launch {
            val settings = awaitMappingSettings()
            if (settings != null) {
                handleProductTileClick(
                    productListTileMapper.toProductItem(
                        product,
                        settings.selectState,
                        settings.wishLists,
                        !userSettings.isExplicitContentEnabled,
                        isTopListMode()
                    )
                )
            }
        }
    }

    /**
     * appliedFilters is null, not zero, when the result has no applied context or filter list.
     */
    private fun updateFilterRibbon(result: ProductList) {
        val appliedFilters = result.appliedContext?.filters?.size

        filterRibbonState.tryEmit(
            FilterRibbonState.Content(
                filterRibbonMapper.map(result),
                appliedFilters,
                ::onFilterRibbonItemClicked,
                ::onFilterRibbonActiveItemClicked,
                ::onOpenFiltersClickedSmall
            )
        )
    }

    /**
     * A category in the result overwrites the request's category id and slug.
     */
    private fun updateSearchAndFilterState(result: ProductList) {
        result.appliedContext?.category?.let { category ->
            productListRequest = productListRequest.copy(
                categoryId = category.id,
                categorySlug = category.slug
            )
        }

        val appliedContext = result.appliedContext
        // The brand filter is added only when the applied context has no brand filter yet and the
        // brand has a non-blank filter value id.
        if (appliedContext != null && !appliedContext.hasBrandFilter) {
            val brandFilterId = appliedContext.brand?.filterValueId?.takeIf { it.isNotBlank() }
            if (brandFilterId != null) {
                // Add the brand filter, replacing an existing one with the same id
                val filters = productListRequest.filters.toMutableList()
                val brandFilter = RefinementRequest(brandFilterId)
                // With filters [a, b] and brand id b, index is 1 and b is replaced, keeping one
                // entry per id; with brand id c, index is -1 and c is appended.
                val index = filters.indexOfFirst { it.id == brandFilterId }
                if (index == -1) {
                    filters.add(brandFilter)
                } else {
                    filters[index] = brandFilter
                }
                productListRequest = productListRequest.copy(filters = filters.toList())
            }
        }

        // Called for every result, whether or not the request changed above.
        pagingSource?.updateSpecifications(productListRequest)

        // A suggested query from the result is published on searchQueries.
        result.suggestedQuery?.let {
            submitSearchQuery(it)
        }
    }

    /**
     * The tile title becomes m2HookId and only the promo code is kept from the launch context,
     * null when there is none.
     */
    private fun buildProductTileAnalytics(
        productTile: ProductTile,
        launchContext: NavigationContext?
    ): NavigationContext {
        // For a tile with a bulk (multi-buy) price this yields "multibundle:list:yes", otherwise
        // "multibundle:list:no".
        val analyticsData = mapOf(
            "availableOptionsClick" to "multibundle:list:" + if (productTile.bulkPrice != null) "yes" else "no"
        )

        return NavigationContext(
            m2HookId = productTile.title,
            promoCode = launchContext?.promoCode,
            adobeAnalyticsParams = analyticsData
        )
    }

    /**
     * Only AdvertisementBanner items start a load; other banner items are skipped.
     */
    private fun showAdvertisements(list: List<BannerItem>) {
        list.forEach {
            (it as? AdvertisementBanner)?.let { banner -> loadAdvertisement(banner.placement.toAdvertisementRequest()) }
        }
    }

    /**
     * The flags are copied into the request before invalidation, so the next source the Pager
     * builds sees them; with no source yet, the copied request is read when the first one is
     * built.
     */
    private fun refreshProductListState() {
        productListRequest = productListRequest.copy(
            isDefaultFilter = isDefaultFilter,
            isCyleLioEnabled = isCyleLioEnabled
        )

        pagingSource?.invalidate()
    }

    /**
     * Waits on a background dispatcher for the first mapping settings for at most 300 ms,
     * returning null on timeout.
     */
    private suspend fun awaitMappingSettings(): MappingSettings? =
        withContext(AppDispatchers.background()) {
            withTimeoutOrNull(300L) {
                mappingSettingsProvider.flow.first()
            }
        }

    private fun isSearchMode() = productListRequest.productListType == ListingSource.SEARCH

    private fun isSustainabilityEnabled() = featureFlags.isEnabled(Feature.SUSTAINABILITY_INFO)

    private fun isTopListMode() = productListRequest.productListType == ListingSource.TOP_LIST

    /**
     * Every item is mapped with the same wishlists, ads, selection state and mode flags; the
     * top-list check and the sustainability flag are read while the page is mapped.
     */
    private fun mapPagingData(
        pagingData: PagingData<BannerItem>,
        advertisements: Map<String, Advertisement?>,
        wishList: List<WishList>,
        selection: SelectData,
        showExplicitContent: Boolean
    ) = pagingData.map { item ->
        mapper.toViewItem(
            item,
            wishList,
            advertisements,
            selection.state,
            showExplicitContent,
            isTopListMode(),
            isSustainabilityEnabled(),
            ::loadAdvertisement
        )
    }

    /**
     * From the empty state, a search list is tracked and goes back to search, any other list
     * navigates up.
     */
    private fun handleEmptyStateAction() {
        if (isSearchMode()) {
            productListTracker.trackSearchSuggestionsBack()
            uiEvents.tryEmit(ProductListEvent.OpenSearch)
        } else {
            uiEvents.tryEmit(ProductListEvent.NavigateUp)
        }
    }

    private fun openLinkWithTitle(url: String, title: String?) {
        uiEvents.tryEmit(ProductListEvent.OpenUrl(UrlEvent(url, title)))
    }

    /**
     * The navigation context carries only the promo code and hook id from the ad.
     */
    private fun handleAdClick(productId: String, promoCode: String?, m2HookId: String?) {
        uiEvents.tryEmit(
            ProductListEvent.OpenProduct(
                productId = productId,
                navigationContext = NavigationContext(
                    promoCode = promoCode,
                    m2HookId = m2HookId
                )
            )
        )
    }

    /**
     * Tracks leaving through the all-categories link, then opens the URL.
     */
    private fun openCategory(url: String) {
        productListTracker.trackAllCategoriesExit()
        uiEvents.tryEmit(ProductListEvent.OpenUrl(UrlEvent(url)))
    }

    /**
     * The general action opens the full filter screen without tracking; any other action opens the
     * detail for that item.
     */
    private fun onFilterRibbonActiveItemClicked(item: FilterActiveItemModel) {
        if (item.action == ShowFilterAction.ShowFilterGeneral) {
            uiEvents.tryEmit(
                ProductListEvent.OpenFilters(
                    searchState = searchStateMapper.map(
                        productListRequest,
                        currentProductList
                    )
                )
            )
        } else {
            handleFilterRibbonItemClick(item)
        }
    }

    /**
     * Same routing as for active items, applied to ribbon chips.
     */
    private fun onFilterRibbonItemClicked(item: FilterChip) {
        if (item.action == ShowFilterAction.ShowFilterGeneral) {
            uiEvents.tryEmit(
                ProductListEvent.OpenFilters(
                    searchState = searchStateMapper.map(
                        productListRequest,
                        currentProductList
                    )
                )
            )
        } else {
            handleFilterRibbonItemClick(item)
        }
    }

    private fun openExternalLink(url: String, title: String?) {
        uiEvents.tryEmit(ProductListEvent.OpenUrl(UrlEvent(url, title)))
    }

    /**
     * A null dialog emits nothing; otherwise it is mapped to a filter item and shown as a bottom
     * sheet.
     */
    private fun handleSearchFilterResult(model: ProductPricing.ListPrice.Dialog?) {
        model?.let {
            it.toFilterItem().let { bottomSheet ->
                uiEvents.tryEmit(
                    ProductListEvent.OpenBottomSheet(
                        bottomSheet
                    )
                )
            }
        }
    }

    /**
     * Branches are tried top to bottom and the first match wins; object actions compare with ==,
     * data-carrying ones with is. QualeZa and VelroVo both open the URL with the hook id as title.
     */
    fun onClick(event: ProductListAction) {
        when {
            event == ProductListAction.Back -> handleEmptyStateAction()
            event is ProductListAction.QualeZa -> openLinkWithTitle(
                url = event.url,
                title = event.m2HookId
            )
            event is ProductListAction.ConsiderationAd -> handleAdClick(
                productId = event.productId,
                promoCode = event.promoCode,
                m2HookId = event.m2HookId
            )
            event is ProductListAction.DisplayAdvertisement -> onClick(event.advertisement)
            event is ProductListAction.ExitCategories -> openCategory(event.url)
            event is ProductListAction.ExplicitContent -> onContentKeyVisited(event.key)
            event == ProductListAction.Filter -> onOpenFiltersClicked()
            event == ProductListAction.FilterSmall -> onOpenFiltersClickedSmall()
            event is ProductListAction.VelroVo -> openExternalLink(
                url = event.url,
                title = event.m2HookId
            )
            event is ProductListAction.ListInfo -> handleSearchFilterResult(event.dialog)
            event is ProductListAction.Product -> handleProductTileClick(event.productTile)
            event is ProductListAction.Recommendation -> handleRecommendationClick(
                model = event.model,
                position = event.positionIndex
            )
            event is ProductListAction.ShareProductList -> shareProductList(event.url)
            event is ProductListAction.SmartFilter -> openSmartFilter(event.smartFilter)
            event == ProductListAction.CyleLioExit -> exitCyleLio()
            event is ProductListAction.Url -> openUrl(event.url)
            event is ProductListAction.WishListIcon -> handleWishListClick(
                productId = event.productId,
                m2HookId = event.m2HookId
            )
        }
    }

    /**
     * Replaces sort and filters with the result's values, so a brand filter added from earlier
     * pages stays only if the result contains it; the filter is marked non-default and
     * reloadProducts restarts from page 1, making the next result a refresh.
     */
    fun applyFilterResultFor(filterResult: FilterResult) {
        hasActiveFilters = filterResult.hasActiveFilters

        productListRequest = productListRequest.copy(
            sort = filterResult.sortOrder,
            filters = filterResult.filters.mapFilterItems()
        )
        isDefaultFilter = false

        reloadProducts()
    }

    companion object {
        /**
         * Pages of 24 with a first load of 24 and no placeholders; the next page is requested when
         * the list is within one item of the loaded end.
         */
        private val defaultPagingConfig =
            PagingConfig(pageSize = 24, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 24)
    }
}
