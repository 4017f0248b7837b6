/*
 * Builds the promotions screen state. On creation it loads the promotions page once and publishes
 * a Content state that holds the result, a shared paged product flow and two experiment flags. UI
 * events become one-shot navigation actions, except wishlist taps, which go to the delegated
 * wishlist handler with page analytics. The paging sources share the scroll-position flow, and the
 * paged flow is cached in viewModelScope.
 */
package com.evsazo.shop.promotions.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.analytics.adobe.pageParams
import app.navigation6.NavigationContext
import wishlist.ui.add.WishListAddView
import wishlist.ui.add.WishListAddView.WishlistButtonAnalytics
import evlerix.EvleRix
import evlerix.ui.EvleRixResize
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import promotion.tracking.PromotionTracker
import promotion.tracking.PromotionsCarouselConfig
import app.page.data.RemotePageSource
import app.settings5.Experiments
import solvovel.SolvoVel

class PromotionsViewModel(
    private val experiments: Experiments,
    private val getPromotionsInteractor: RemotePageSource,
    private val pagingSourceFactory: PagedPromotionsLoader.Factory,
    private val wishListViewModel: WishListAddView,
    analytics: PromotionTracker,
    private val solvoVel: SolvoVel,
    savedStateHandle: SavedStateHandle
) : ViewModel(), SolvoVel by solvoVel,
    DefaultLifecycleObserver, WishListAddView by wishListViewModel {

    // One-shot navigation events; an event is dropped while the single buffer slot is full.
    private val eventChannel = MutableSharedFlow<PromotionNavigation>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * Starts at -1, and the same flow instance goes to every paging source the factory creates.
     */
    private val scrollPosition = MutableStateFlow(-1)

    /**
     * Pager calls the lambda for a fresh source on each invalidation. cachedIn keeps loaded pages
     * for the ViewModel's lifetime, so collecting the flow again from the Content state does not
     * reload them.
     */
    private val pagingData = Pager(
        config = PAGING_CONFIG,
        pagingSourceFactory = { pagingSourceFactory.create(5, scrollPosition) }
    ).flow.cachedIn(viewModelScope)

    private val uiState = MutableStateFlow<PromotionsUiState>(PromotionsUiState.Loading)

    /**
     * The load is only launched here, so page tracking runs before the promotions arrive. The
     * navigation context is null if the saved state lacks that key.
     */
    init {
        loadPromotions()
        analytics.trackPromotionPage(savedStateHandle.get<NavigationContext>("navigationContext"))
    }

    private fun loadPromotions() {
        viewModelScope.launch {
            // A failed load, or a result that is not EvleRix, is caught and becomes null. Content
            // is still published, so the state leaves Loading either way.
            val promotions = runCatching { getPromotionsInteractor.load() as EvleRix? }.getOrNull()
            uiState.value = PromotionsUiState.Content(
                promotions,
                pagingData,
                experiments.isEnabled(EvleRixResize.experiment),
                experiments.isEnabled(PromotionsCarouselConfig.INSTANCE.carouselConfig)
            )
        }
    }

    val uiStateFlow: StateFlow<PromotionsUiState>
        get() = uiState

    /**
     * Every branch except WishListIcon uses tryEmit, which drops the action rather than suspending
     * when the buffer slot is taken.
     */
    fun handleEvent(event: PromotionEvent) {
        when (event) {
            is PromotionEvent.Back -> eventChannel.tryEmit(PromotionNavigation.NavigateUp)
            is PromotionEvent.Category -> eventChannel.tryEmit(
                PromotionNavigation.OpenCategory(event.categoryId, event.promoCode, PROMOTION_IDS)
            )
            is PromotionEvent.EvleRix -> eventChannel.tryEmit(
                PromotionNavigation.OpenEvleRix(event.url, event.promoCode)
            )
            is PromotionEvent.Product -> eventChannel.tryEmit(
                PromotionNavigation.OpenProductDetails(event.productId, event.promoCode, event.hookId)
            )
            is PromotionEvent.MorePersonalDeals -> eventChannel.tryEmit(
                PromotionNavigation.OpenPersonalDeals(event.promoCode)
            )
            is PromotionEvent.WishListIcon -> trackAddToWishList(event.productId, event.hookId)
        }
    }

    private fun trackAddToWishList(productId: String, hookId: String?) {
        wishListViewModel.onWishListButtonClicked(productId, wishListAnalytics(hookId))
    }

    /**
     * The delegated wishlist handler is cleared first, then the ViewModel itself.
     */
    public override fun onCleared() {
        wishListViewModel.onCleared()
        super.onCleared()
    }

    private fun wishListAnalytics(hookId: String?) = WishlistButtonAnalytics(
        contextData = pageParams("Promotion page"),
        addToWishlistHookId = hookId
    )

    val actions: Flow<PromotionNavigation>
        get() = eventChannel

    companion object {
        /**
         * Sent unchanged with every category navigation.
         */
        private val PROMOTION_IDS = listOf("58334", "17366")

        /**
         * Loads five items per page, including the first load, and fetches the next page when
         * within five items of the loaded edge, without placeholders.
         */
        private val PAGING_CONFIG = PagingConfig(
            pageSize = 5,
            prefetchDistance = 5,
            enablePlaceholders = false,
            initialLoadSize = 5
        )
    }
}
