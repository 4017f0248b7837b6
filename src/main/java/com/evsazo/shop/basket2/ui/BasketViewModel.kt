/*
 * Drives the basket screen: it merges the basket, select and campaign flows into one view state,
 * and turns user events into one-shot navigation actions. Startup first adds any items passed in
 * the saved-state arguments, then maps every combined emission through the state loader into the
 * ui state flow. Refreshes go through the page-request listener, and the next basket emission
 * clears the loading flag. Checkout runs a consent check that greys out the buttons while it runs.
 * The screen must call onActivityDestroying and onResume so that a configuration change does not
 * track a second page view.
 */
package com.evsazo.shop.basket2.ui

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket2.AddToBasketInteractor
import app.basket2.BasketFlowSource
import app.basket2.CheckoutEventListener
import app.basket2.PageRequestListener
import app.basket2.SubscriptionAnalytics
import campaign.CampaignRepository
import basket.BasketAddItem
import basket.BasketAddSubscription
import basket.BasketItemData
import basket.BasketRemoveAnalytics
import basket.BasketRemoveItem
import basket.BasketRemoveSubscription
import basket.BasketSubscriptionData
import basket.BasketUpdateAnalytics
import basket.BasketUpdateItem
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import app.checkout.CheckoutResult
import dispatchers.AppDispatchers
import pagerequest.M2PageRequestDataProvider
import consentdomain.ConsentRepository
import consentresult.ConsentResult
import select.SelectInteractor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class BasketViewModel(
    private val analytics: BasketTracker,
    private val addInteractor: AddToBasketInteractor,
    private val consentRepository: ConsentRepository,
    private val featureFlags: FeatureFlags,
    private val getInteractor: BasketFlowSource,
    private val refreshInteractor: PageRequestListener,
    private val removeInteractor: SubscriptionAnalytics,
    private val updateInteractor: CheckoutEventListener,
    private val savedStateHandle: SavedStateHandle,
    private val stateMapper: BasketStateLoader,
    private val selectInteractor: SelectInteractor,
    private val m2PageRequestDataProvider: M2PageRequestDataProvider,
    private val campaignRepository: CampaignRepository
) : ViewModel() {

    /**
     * Set from the destroyed activity and cleared on the next onResume, so only a resume after a
     * real re-creation skips page-view tracking.
     */
    private var isChangingConfigurations = false

    /**
     * Has no replay, so events sent while nothing collects are lost. With a collector, one slot
     * buffers a pending action, and tryEmit drops newer actions until that slot is taken.
     */
    private val eventChannel = MutableSharedFlow<NavigationAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * True only between a swipe-to-refresh and the next combined emission.
     */
    private val loadingState = MutableStateFlow(false)
    private val uiState = MutableStateFlow<BasketState>(BasketState.Loading)

    init {
        // Item syncing finishes before the combine starts collecting, so the first state already
        // holds any argument items.
        viewModelScope.launch(AppDispatchers.io) {
            getBasketArguments()?.itemsToAdd?.let { addInteractor.syncBasketItems(it) }
            combine(
                getInteractor.basketFlow,
                selectInteractor.observeSelectData(),
                campaignRepository.campaignFlow
            ) { basket, select, campaign -> Triple(basket, select, campaign) }
                .onEach { loadingState.tryEmit(false) }
                .distinctUntilChanged()
                .mapLatest { (basket, select, campaign) ->
                    stateMapper.mapToViewState(basket, select, ::onLinkClicked, campaign)
                }
                .collect(uiState::tryEmit)
        }
    }
    fun getEvents(): Flow<NavigationAction> = eventChannel
    fun getLoadingState(): StateFlow<Boolean> = loadingState
    fun getUiState(): StateFlow<BasketState> = uiState

    private fun getBasketArguments() = savedStateHandle.get<BasketArguments>(KEY_BASKET_ARGUMENTS)

    private fun isActiveConsent() = featureFlags.isEnabled(Feature.ACTIVE_CONSENT)

    /**
     * The checkout click is tracked before branching, so it is recorded whether the select promo
     * or the consent check follows.
     */
    private fun handleAddedToBasket(event: BasketEvent.Checkout) {
        analytics.trackCheckoutClick(
            isTop = event.isSmallButton,
            products = event.products,
            purchaseValue = event.purchaseValue
        )
        if (event.isSelectSheetPresent) {
            eventChannel.tryEmit(NavigationAction.OpenSelectPromo)
        } else {
            requestConsentCheck()
        }
    }

    /**
     * Opens the product details with the label of the recently viewed slot.
     */
    private fun openProductFromSlot(event: BasketEvent.RecentlyViewedProduct) {
        // For index 3 this builds "appbasket_818_recentbekeken-slot_3_basket_1_", with
        // DEFAULT_POSITION appended right after the index.
        val slotName = "appbasket_818_recentbekeken-slot_${event.index}$DEFAULT_POSITION"
        eventChannel.tryEmit(
            NavigationAction.OpenProductDetails(productId = event.productId, promoCode = slotName)
        )
    }

    /**
     * Only the spinner flag changes, so the current content stays visible while the refresh is in
     * flight.
     */
    private fun showLoadingAndRefresh() {
        loadingState.tryEmit(true)
        refreshInteractor.submitRequest(null)
    }

    /**
     * Unlike swipe refresh, this replaces the whole screen with the loading state until the basket
     * flow emits again.
     */
    private fun resetUiStateAndRefresh() {
        uiState.tryEmit(BasketState.Loading)
        refreshInteractor.submitRequest(null)
    }

    /**
     * Shows the loading state on the buttons while [block] runs and for a short while after.
     */
    @Suppress("MagicNumber")
    private suspend fun runWithLoadingState(block: suspend () -> Unit) {
        // The finally block restores the buttons even if block throws or the coroutine is
        // cancelled. The 300 ms delay keeps the loading look visible after a fast block.
        try {
            uiState.update { it.update(true) }
            block()
            delay(300.milliseconds)
        } finally {
            uiState.update { it.update(false) }
        }
    }

    private fun requestConsentCheck() = viewModelScope.launch {
        // The return inside this lambda leaves only the block, so the delay and button reset still
        // run.
        runWithLoadingState {
            if (!isActiveConsent()) {
                eventChannel.tryEmit(NavigationAction.OpenCheckout)
                return@runWithLoadingState
            }
            // A failed lookup or a false result both lead to checkout. Only a successful true
            // opens the consent page.
            val consentGranted = consentRepository.hasPendingConsents().getOrNull() == true
            if (consentGranted) {
                eventChannel.tryEmit(NavigationAction.OpenConsentPage)
            } else {
                eventChannel.tryEmit(NavigationAction.OpenCheckout)
            }
        }
    }

    /**
     * Tracks a page view with the first basket result.
     */
    private fun loadRecentlyViewed() {
        viewModelScope.launch {
            // Only the first emission is read. A failed Result or a flow that completes empty
            // tracks nothing.
            getInteractor.basketFlow.firstOrNull()?.getOrNull()?.let { basket ->
                analytics.trackPageView(basket.pageAnalytics)
            }
        }
    }

    /**
     * Unlike the other refresh paths, this sends a request built by the data provider instead of
     * null.
     */
    fun requestPageData() {
        viewModelScope.launch {
            val request = m2PageRequestDataProvider.getRequest()
            refreshInteractor.submitRequest(request)
        }
    }

    private companion object {
        const val KEY_BASKET_ARGUMENTS = "basket_arguments"
        const val DEFAULT_POSITION = "_basket_1_"

        /**
         * Sets the loading flags of the buttons of a success state.
         */
        fun BasketState.update(isLoading: Boolean): BasketState {
            // Only a Success state changes; other states come back as they are. With isLoading
            // true, both buttons become disabled and loading. Null buttons stay null.
            return when (this) {
                is BasketState.Success -> copy(
                    button = button?.copy(
                        isEnabled = !isLoading,
                        isLoading = isLoading
                    ),
                    topSummary = topSummary?.copy(
                        button = topSummary.button?.copy(
                            isEnabled = !isLoading,
                            isLoading = isLoading
                        )
                    )
                )

                else -> this
            }
        }
    }

    /**
     * Each argument item maps to a BasketAddItem with its product, offer and quantity. Any
     * exception from adding is returned as a failure instead of thrown, and the init block ignores
     * that result.
     */
    private suspend fun AddToBasketInteractor.syncBasketItems(items: List<BasketArguments.Item>): Result<List<BasketAddItem>> {
        return runCatching {
            items
                .map { BasketAddItem(it.productId, it.offerId, it.quantity) }
                .also { addInteractor.addItems(it, null) }
        }
    }

    /**
     * These suspend helpers wrap one interactor call each in runCatching, so callers get a Result
     * instead of an exception.
     */
    suspend fun addBasketItem(item: BasketSubscriptionData): Result<Unit> {
        return runCatching {
            addInteractor.saveContext(
                BasketAddSubscription(
                    country = item.country,
                    type = item.type
                )
            )
        }
    }

    /**
     * The item's id, offer id and product id identify the line to remove; the page metadata goes
     * with it for analytics.
     */
    suspend fun removeBasketItem(item: BasketItemData): Result<Unit> {
        return runCatching {
            removeInteractor.trackBasketChange(
                BasketRemoveItem(item.id, item.offerId, item.productId),
                BasketRemoveAnalytics(BasketTracker.pageMetadata)
            )
        }
    }

    suspend fun removeBasketEntry(entry: BasketSubscriptionData): Result<Unit> {
        return runCatching {
            removeInteractor.saveBasketSnapshot(
                BasketRemoveSubscription(
                    country = entry.country,
                    type = entry.type
                )
            )
        }
    }

    /**
     * The quantity goes to the interactor unchanged, together with the item id.
     */
    suspend fun updateBasketItemQuantity(item: BasketItemData, value: Int): Result<Unit> {
        return runCatching {
            updateInteractor.trackEvent(
                BasketUpdateItem(item.id, value),
                BasketUpdateAnalytics(BasketTracker.pageMetadata)
            )
        }
    }

    /**
     * Retry and swipe refresh call the page-request listener. Checkout runs the tracking and
     * consent flow. Every other event only emits a navigation action.
     */
    internal fun onEvent(event: BasketEvent) {
        when (event) {
            is BasketEvent.Retry -> resetUiStateAndRefresh()
            is BasketEvent.SwipeToRefresh -> showLoadingAndRefresh()
            is BasketEvent.Checkout -> handleAddedToBasket(event = event)
            is BasketEvent.RecentlyViewedProduct -> openProductFromSlot(event)
            is BasketEvent.Item -> eventChannel.tryEmit(NavigationAction.OpenProductDetails(event.item.productId))
            is BasketEvent.Login -> eventChannel.tryEmit(NavigationAction.OpenLogin)
            is BasketEvent.PersonalDeals -> eventChannel.tryEmit(NavigationAction.OpenPersonalDeals(event.feedType))
            is BasketEvent.Product -> eventChannel.tryEmit(
                NavigationAction.OpenProductDetails(
                    productId = event.productId,
                    promoCode = event.promoCode
                )
            )

            is BasketEvent.SelectInfo -> eventChannel.tryEmit(NavigationAction.OpenSelectInfo)
            is BasketEvent.Seller -> eventChannel.tryEmit(NavigationAction.OpenUrl(event.url))
            is BasketEvent.MessageLink -> eventChannel.tryEmit(NavigationAction.OpenUrl(event.url))
        }
    }

    /**
     * The flag is cleared after each resume, so the next ordinary resume tracks again.
     */
    fun onResume() {
        if (!isChangingConfigurations) loadRecentlyViewed()
        isChangingConfigurations = false
    }

    /**
     * Captures whether this destruction is a configuration change before the activity goes away.
     */
    fun onActivityDestroying(activity: Activity) {
        isChangingConfigurations = activity.isChangingConfigurations
    }

    fun onPaymentResult(result: CheckoutResult) {
        // Other checkout results leave the basket untouched.
        if (result == CheckoutResult.COMPLETED_WITHOUT_PAYMENT) refreshInteractor.submitRequest(null)
    }

    fun onConsentResult(result: ConsentResult) {
        // Only an accepted consent continues to checkout; other results emit nothing.
        if (result == ConsentResult.Accepted) eventChannel.tryEmit(NavigationAction.OpenCheckout)
    }

    /**
     * Passed to the state loader as a callback, so link taps in messages go through the same URL
     * navigation as other events.
     */
    internal fun onLinkClicked(url: String) {
        onEvent(BasketEvent.MessageLink(url = url))
    }

    fun onRetry() {
        requestPageData()
    }

    fun trackCloseAction() {
        analytics.trackSelectPointsViewed()
    }

    /**
     * Only a true value starts the check again. A false value does nothing.
     */
    fun onConsentChanged(value: Boolean) {
        if (value) requestConsentCheck()
    }
}
