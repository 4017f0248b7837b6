/*
 * Runs a category product list screen. A search stream that restarts on each retry is combined
 * with select-deal data and the flow() stream whose values arrive as wishListedIds.
 * componentMapper turns these into one UI state, exposed as uiState. The mapper also receives the
 * click handlers below, which record analytics and push ProductListNavigation requests onto
 * navigationEvents. Category and restriction ids are read from saved state each time they are
 * used, and wishlist and image behaviour is delegated to the injected views.
 */
package com.evsazo.shop.productlist.simpleshop.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.promotions.CatalogAnalyticsTracker
import app.recommendation2.RecommendationState
import app.product.pricing.ProductPricing
import app.analytics2.M2Tracker
import wishlist.ui.add.WishListAddView
import dispatchers.AppDispatchers
import events.ProductListEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import widget.mapping.WidgetMapper
import app.markdown.MarkdownUIModel
import app.navigation6.NavigationContext
import productimage.ProductImageViewModel
import contract.SearchRepositoryContract as SearchRepository
import select.SelectInteractor
import app.settings2.UserSettings
import app.listing.UiState as ProductListUiState
import app.url.UrlEvent

@OptIn(ExperimentalCoroutinesApi::class)
class ProductListViewModel internal constructor(
    selectInteractor: SelectInteractor,
    private val searchRepository: SearchRepository,
    private val navigationContext: NavigationContext?,
    private val componentMapper: WidgetMapper,
    private val m2Handler: M2Tracker,
    private val wishListButtonViewModel: WishListAddView,
    private val productImageViewModel: ProductImageViewModel,
    private val savedStateHandle: SavedStateHandle,
    private val userSettings: UserSettings,
    private val productListTracker: CatalogAnalyticsTracker,
) : ViewModel(),
    WishListAddView by wishListButtonViewModel,
    ProductImageViewModel by productImageViewModel {

    /**
     * getAndSet makes the first-impression event fire once per view model, even if many Impression
     * events arrive or they arrive concurrently.
     */
    private val impressionTracked = AtomicBoolean(false)
    /**
     * Set by the first refreshOnRevisit call, so only later calls clear recently viewed items.
     */
    private val searchStarted = AtomicBoolean(false)
    /**
     * With one buffer slot and DROP_OLDEST, tryEmit never fails, and rapid retries collapse into
     * one pending request. flatMapLatest then cancels the running search and starts a new one,
     * re-reading categoryId and restrictionIds.
     */
    private val retryRequests = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Emits once on start so the first search runs without waiting for a retry.
    private val searchResults = retryRequests
        .onStart { emit(Unit) }
        .flatMapLatest { searchRepository.observeSearch(categoryId, restrictionIds) }

    /**
     * combine emits nothing until all three sources have emitted, so the state stays Loading until
     * then. Lazily delays collection until the first subscriber, so the callbacks that touch
     * _navigationEvents (declared below) run only after construction. Collection then continues
     * for as long as viewModelScope lives.
     */
    val uiState: StateFlow<ProductListUiState> = combine(
        searchResults,
        selectInteractor.observeSelectData(),
        flow(),
    ) { searchResult, selectState, wishListedIds ->
        componentMapper.toWidgetResult(
            selectState.showSelectDealLabel,
            userSettings.isExplicitContentEnabled,
            searchResult,
            wishListedIds,
            ::onProductClicked,
            ::onContentKeyVisited,
            ::onListPriceIconClicked,
            ::onWishListButtonClicked,
            ::onRecommendationsClick,
            ::onExitCategoriesClicked,
            m2Handler::track,
            m2Handler::trackView,
        )
    }.onEach { state ->
        if (state is ProductListUiState.Success) {
            // This runs before distinctUntilChanged, so a Success equal to the previous one is
            // still tracked even though it is not re-emitted.
            productListTracker.trackTop10Page(
                categoryId,
                state.title,
                state.trackingData,
                navigationContext,
            )
        }
    }.distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Lazily, ProductListUiState.Loading)

    /**
     * The unbounded extra buffer lets tryEmit from the click callbacks always succeed without
     * suspending. With no replay, an event emitted while nothing collects is lost.
     */
    private val _navigationEvents = MutableSharedFlow<ProductListNavigation>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    val navigationEvents: Flow<ProductListNavigation>
        get() = _navigationEvents

    /**
     * Read on every access; if the argument is missing, requireNotNull throws
     * IllegalArgumentException once the search starts.
     */
    private val categoryId: String
        get() = requireNotNull(savedStateHandle.get<String>(KEY_ARG_CATEGORY_ID)) { "Category ID is required" }

    /**
     * Null when the argument is absent, and passed to observeSearch as is.
     */
    private val restrictionIds: List<String>?
        get() = savedStateHandle.get<List<String>>(KEY_ARG_RESTRICTION_IDS)

    private fun onExitCategoriesClicked(lordeDorUrl: String) {
        productListTracker.trackAllCategoriesExit()
        // Emits OpenUrl with popBackStack left at false.
        _navigationEvents.tryEmit(ProductListNavigation.OpenUrl(UrlEvent(lordeDorUrl)))
    }

    private fun onListPriceIconClicked(listPrice: ProductPricing.ListPrice.Dialog?) {
        // A null dialog does nothing, so no sheet opens.
        listPrice?.let {
            val markdown = MarkdownUIModel(it.markdownDescription, it.title)
            _navigationEvents.tryEmit(ProductListNavigation.OpenBottomSheet(markdown))
        }
    }

    private fun onProductClicked(productId: String) {
        // Forwards the navigation context this view model was created with.
        _navigationEvents.tryEmit(ProductListNavigation.OpenProduct(productId, navigationContext))
    }

    private fun trackFirstImpression() {
        if (!impressionTracked.getAndSet(true)) {
            productListTracker.trackEventObjectToObject()
        }
    }

    private fun onRecommendationsClick(position: Int, recommendation: RecommendationState) {
        // Tracking happens before the URL event, which carries the recommendation's m2HookId.
        productListTracker.trackObjectRecommendationClick(position, recommendation.type)
        _navigationEvents.tryEmit(
            ProductListNavigation.OpenUrl(UrlEvent(recommendation.url, recommendation.m2HookId)),
        )
    }

    // The first call only marks the screen as started; later calls refresh the search results.
    fun refreshOnRevisit() {
        if (searchStarted.getAndSet(true)) {
            // Launched in viewModelScope, so the clear is cancelled if the view model is cleared
            // first.
            viewModelScope.launch(AppDispatchers.background()) {
                searchRepository.clearRecentlyViewed()
            }
        }
    }

    /**
     * ViewModel and the delegated wishlist view both declare onCleared, so this calls the
     * ViewModel version explicitly and then forwards to the wishlist delegate.
     */
    public override fun onCleared() {
        super<ViewModel>.onCleared()
        wishListButtonViewModel.onCleared()
    }

    /**
     * Restarts the search through retryRequests and flatMapLatest.
     */
    fun retry() {
        retryRequests.tryEmit(Unit)
    }

    /**
     * Only Impression events are handled; every other event is ignored.
     */
    fun onEvent(event: ProductListEvent) {
        if (event is ProductListEvent.Impression) {
            trackFirstImpression()
        }
    }

    /**
     * Saved-state keys under which the category id and the optional restriction id list are read.
     */
    private companion object {
        private const val KEY_ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        private const val KEY_ARG_RESTRICTION_IDS = "ARG_RESTRICTION_IDS"
    }
}
