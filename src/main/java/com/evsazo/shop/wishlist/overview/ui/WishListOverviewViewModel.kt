/*
 * Drives the wish list overview screen with a paged list of wish lists, a state object built from
 * two boolean flows, and two one-shot streams for navigation actions and create results. Pager
 * items are mapped to UI items that carry onWishListClicked, cached in viewModelScope, and handed
 * with the other callbacks to every state that createState builds. State is rebuilt only when the
 * LISTS flag or the login flag changes value. Every reload goes through the factory's invalidate:
 * on a login change, a wish list change, refresh, retry and successful creation.
 */
package com.evsazo.shop.wishlist.overview.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import com.evsazo.shop.wishlist.domain.exception.InvalidNameException
import com.evsazo.shop.wishlist.domain.exception.MaximumWishListsReachedException
import com.evsazo.shop.wishlist.ui.add.ProductCardControllerContract
import app.inbox.CountrySelector
import app.inbox.InboxCategory
import logging.Logger
import wishlist.overview.WishListItemMapper
import wishlist.overview.WishListOverviewState
import wishlist.overview.WishListStateProvider
import app.session.SessionManager
import app.wishlist.add.WishListAdder
import wishlist.WishListOverviewItem
import app.wishlist2.WishListInteractor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@Suppress("LongParameterList")
class WishListOverviewViewModel(
    airshipRepository: CountrySelector,
    private val createWishListInteractor: WishListAdder,
    private val invalidatingPagingSourceFactory: InvalidatingPagingSourceFactory<Int, WishListOverviewItem>,
    private val sessionManager: SessionManager,
    private val wishListInteractor: WishListInteractor,
    private val wishListOverviewAnalytics: WishListOverviewTracker,
    private val wishListSummaryStateMapper: WishListStateProvider,
    private val wishListOverviewItemMapper: WishListItemMapper,
) : ViewModel() {

    /**
     * Must stay declared above state, because state's initialValue calls createState, which reads
     * pagingFlow during construction. cachedIn keeps the loaded pages in viewModelScope, so a new
     * collector reuses them instead of starting a new load.
     */
    private val pagingFlow = Pager(
        config = PAGING_CONFIG,
        pagingSourceFactory = invalidatingPagingSourceFactory,
    ).flow.map { pagingData ->
        pagingData.map { item ->
            wishListOverviewItemMapper.map(item, ::onWishListClicked)
        }
    }.cachedIn(viewModelScope)

    /**
     * True when the selected categories include InboxCategory.LISTS. distinctUntilChanged keeps
     * repeated equal values from rebuilding the state.
     */
    private val countrySelectedFlow = airshipRepository.countries.map {
        it.contains(InboxCategory.LISTS)
    }.distinctUntilChanged()

    /**
     * Flow emitting logged in or not.
     */
    private val loggedInFlow = sessionManager.sessionFlow().map {
        it?.isLoggedIn == true
    }.distinctUntilChanged()

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never fails or suspends. A second action
     * emitted before the collector takes the first one replaces it. With no subscriber, emissions
     * are lost because there is no replay.
     */
    private val eventChannel = MutableSharedFlow<WishListOverviewAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val eventFlow: SharedFlow<WishListOverviewAction> = eventChannel.asSharedFlow()

    private val effectChannel = MutableSharedFlow<ProductCardControllerContract>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val effectFlow: SharedFlow<ProductCardControllerContract> = effectChannel.asSharedFlow()

    /**
     * Upstream collection stops 300 ms after the last subscriber leaves and the last state is
     * kept. Before the first combined value, the state is built synchronously from
     * isCountrySelected and isLoggedIn.
     */
    val state: StateFlow<WishListOverviewState> = combine(
        countrySelectedFlow,
        loggedInFlow,
    ) { country, loggedIn ->
        createState(
            country = country,
            loggedIn = loggedIn,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(STATE_CACHE_INTERVAL_MS),
        initialValue = createState(
            country = airshipRepository.isCountrySelected(InboxCategory.LISTS),
            loggedIn = sessionManager.isLoggedIn(),
        ),
    )

    init {
        // Reload the overview whenever the login state changes after the first value.
        viewModelScope.launch {
            sessionManager.sessionFlow()
                .map { it?.isLoggedIn == true }
                .distinctUntilChanged()
                .drop(1)
                .collect {
                    invalidatePagingSource()
                }
        }
        // Reload the overview whenever the wish lists change after the first value.
        viewModelScope.launch {
            wishListInteractor.flow
                .drop(1)
                .collect {
                    invalidatePagingSource()
                }
        }
    }

    /**
     * Each state gets the same cached pagingFlow, so a flag change alone does not reload the list.
     */
    private fun createState(
        country: Boolean,
        loggedIn: Boolean,
    ): WishListOverviewState = wishListSummaryStateMapper.provideState(
        pagingData = pagingFlow,
        isNotificationsToggled = country,
        isLoggedIn = loggedIn,
        onCreateWishList = ::createWishList,
        onNavigateToPushNotifications = ::navigateToPushNotifications,
        onRefresh = ::onRefresh,
        onRetry = ::onRetryClicked,
        onLogin = ::onLoginClicked,
    )

    /**
     * Creates an empty wish list, with no product ids, under the given name and reports the
     * outcome on effectFlow.
     */
    fun createWishList(
        wishListName: String,
    ) {
        viewModelScope.launch {
            runCatching {
                createWishListInteractor.addToWishList(
                    name = wishListName,
                    productIds = emptyList(),
                    options = WishListOverviewTracker.getListCreatedParams(),
                )
            }
                .onSuccess {
                    // The effect is emitted first, then the list is reloaded so that the new wish
                    // list appears.
                    effectChannel.tryEmit(ProductCardControllerContract.Success)
                    invalidatePagingSource()
                }
                .onFailure {
                    handleCreateError(it)
                }
        }
    }

    private fun handleCreateError(throwable: Throwable) {
        // For example, a MaximumWishListsReachedException becomes MaximumWishListsReached carrying
        // that exception's localizedString. Any throwable not matched by a branch becomes Unknown.
        // The error is logged after the effect is emitted.
        effectChannel.tryEmit(
            when (throwable) {
                is MaximumWishListsReachedException -> ProductCardControllerContract.MaximumWishListsReached(throwable.localizedString)
                is InvalidNameException -> ProductCardControllerContract.InvalidName
                else -> ProductCardControllerContract.Unknown
            },
        )
        Logger.error(throwable)
    }

    private fun invalidatePagingSource() {
        // Invalidates the paging sources created by the factory, so the Pager asks for a new one
        // and loads again from the first page.
        invalidatingPagingSourceFactory.invalidate()
    }

    internal fun navigateToPushNotifications() {
        // Tracking happens before the navigation action is emitted.
        wishListOverviewAnalytics.trackTooltipOptInSettingsClick()
        eventChannel.tryEmit(WishListOverviewAction.OpenPushSettings)
    }

    fun onLoginClicked() {
        eventChannel.tryEmit(WishListOverviewAction.OpenAuthentication)
    }

    fun onRefresh() {
        invalidatePagingSource()
    }

    fun onRetryClicked() {
        invalidatePagingSource()
    }

    /**
     * Passed to the mapper as the click callback for each item, so the id and name come from the
     * item that was clicked.
     */
    fun onWishListClicked(
        wishListId: String,
        name: String,
    ) {
        eventChannel.tryEmit(
            WishListOverviewAction.OpenWishListDetails(
                wishListId = wishListId,
                wishListName = name,
            ),
        )
    }

    companion object {
        private const val STATE_CACHE_INTERVAL_MS = 300L
        /**
         * initialLoadSize is set to 10 rather than the default of three pages (30), so the first
         * load fetches one page just like later loads.
         */
        private val PAGING_CONFIG = PagingConfig(
            pageSize = 10,
            initialLoadSize = 10,
        )
    }
}
