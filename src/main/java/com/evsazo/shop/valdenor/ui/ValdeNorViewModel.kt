/*
 * Drives a paged deals feed screen, with the feed type read from saved state under "feed_type".
 * Pages come from a cached Pager. Each product's wishlist flag is recomputed from a second flow of
 * filters without reloading pages. Filter view type, selected page index, notification state and
 * page selection are merged into one eagerly started StateFlow. UI events arrive through onEvent
 * and become navigation events, wishlist toggles, persisted view-type changes or notification
 * callbacks, with wishlist and permission behaviour delegated.
 */
package com.evsazo.shop.valdenor.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import app.deals3.DealType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import app.notifications2.PermissionController
import app.notifications2.NotificationButtonViewState
import valdenor.FeedViewType
import valdenor.ValdeNorState
import valdenor.ValdeNorTracker
import valdenor.PromotionalFeedViewPreferences
import wishlist.ui.add.WishListAddView

class ValdeNorViewModel(
    private val pagingSource: ValdeNorPagingSource.Factory,
    private val viewTypeSettings: PromotionalFeedViewPreferences,
    private val wishListViewModel: WishListAddView,
    private val notificationButtonViewModel: PermissionController,
    private val savedStateHandle: SavedStateHandle,
    private val analytics: ValdeNorTracker,
) : ViewModel(),
    WishListAddView by wishListViewModel,
    PermissionController by notificationButtonViewModel {
    /**
     * tryEmit never fails here: with one extra slot and DROP_OLDEST, a newer event replaces an
     * unconsumed older one. Events emitted while no collector is active are lost.
     */
    private val eventChannel = MutableSharedFlow<NavigationEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Re-read on every access and throws if the key is missing, so construction fails early
     * through trackFeedImpression in the first init block.
     */
    private val feedType: DealType
        get() = requireNotNull(
            savedStateHandle.get<DealType>("feed_type"),
        )

    /**
     * -1 means no index yet. The paging source receives this flow as totalCountState, and
     * feedState turns negatives into null.
     */
    private val pageIndex = MutableStateFlow(-1)
    private val pageSelection = MutableStateFlow<String?>(null)
    /**
     * Seeded from the stored preference; applyFilter updates both together.
     */
    private val filterState = MutableStateFlow(viewTypeSettings.loadViewType())
    /**
     * The pager is cached in viewModelScope before combining, so a new filters emission only
     * re-maps cached pages. For example, a product whose id any filter contains gets isOnWishList
     * = true.
     */
    private val pagingFlow = combine(
        Pager(pagingConfig) {
            pagingSource.create(
                title = pageSelection,
                pageSize = 10,
                valdeNorType = feedType,
                totalCountState = pageIndex,
            )
        }.flow.cachedIn(viewModelScope),
        flow(),
    ) { pagingData, filters ->
        pagingData.map { product ->
            product.copy(
                isOnWishList = filters.any { it.containsProduct(product.id) },
            )
        }
    }

    /**
     * Init blocks and initializers run in declaration order, so this runs before feedState is
     * built.
     */
    init {
        trackFeedImpression()
    }

    /**
     * Starts eagerly with a placeholder that has no selection, index or notification state.
     * distinctUntilChanged drops emissions equal to the previous state.
     */
    val feedState: StateFlow<ValdeNorState> =
        combine(
            filterState,
            pageIndex,
            rationale,
            pageSelection,
        ) { viewType, index, notificationState, selection ->
            ValdeNorState(
                selection,
                pagingFlow,
                viewType,
                // A negative index means no page is selected
                index.takeIf { it >= 0 },
                notificationState.filterByFeedType(),
            )
        }.distinctUntilChanged()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                ValdeNorState(null, pagingFlow, filterState.value, null, null),
            )

    val events: Flow<NavigationEvent> = eventChannel

    init {
        showMessage(page = "topdeals:listpage")
    }

    fun onEvent(event: UiEvent) {
        when (event) {
            UiEvent.Back -> eventChannel.tryEmit(NavigationEvent.NavigateBack)
            is UiEvent.ProductSelected -> eventChannel.tryEmit(NavigationEvent.OpenProductDetails(event.productId))
            is UiEvent.WishListIconClick -> toggleWishList(event.productId)
            is UiEvent.ChangeViewType -> applyFilter(event.viewType)
            is UiEvent.PushOptInClick -> setCallback(event.click)
        }
    }

    /**
     * The delegated wish-list object is cleared explicitly. The super call is qualified with
     * ViewModel to pick that supertype's onCleared.
     */
    public override fun onCleared() {
        wishListViewModel.onCleared()
        super<ViewModel>.onCleared()
    }

    private fun trackFeedImpression() {
        analytics.trackFeedImpression(
            feedType,
            savedStateHandle["navigationContext"],
        )
    }

    private fun toggleWishList(productId: String) {
        wishListViewModel.onWishListButtonClicked(productId)
    }

    private fun applyFilter(viewType: FeedViewType) {
        // The choice is saved first, so the stored value already matches when the state flow
        // emits.
        viewTypeSettings.saveViewType(viewType)
        filterState.value = viewType
    }

    companion object {
        /**
         * Page size and initial load both match the pageSize of 10 passed to the paging source.
         */
        private val pagingConfig = PagingConfig(
            pageSize = 10,
            prefetchDistance = 10,
            enablePlaceholders = false,
            initialLoadSize = 10,
        )
    }

    /**
     * Only PersonalDeals feeds show notification state; every other feed type yields null.
     */
    private fun NotificationButtonViewState.filterByFeedType(): NotificationButtonViewState? =
        if (feedType == DealType.PersonalDeals) {
            this
        } else {
            null
        }
}
