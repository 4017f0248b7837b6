/*
 * Drives the home screen. It loads the home page from getHomeInteractor, turns the result into a
 * HomeState held in uiState, and turns the screen's HomeAction2 events into one-shot HomeAction
 * commands or into analytics and flag calls. A successful load starts a one-second timer that
 * reports the shown components to analytics; onPause cancels that timer, and onResume restarts it
 * unless the pause was a configuration change. After the first load, later emissions of
 * refreshHomeInteractor's transport only set dismissPending, and the home is loaded again when
 * reloadIfRefreshed is called. Wish-list behaviour is delegated to wishListViewModel.
 */
package com.evsazo.shop.home.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.wishlist.ui.add.AddWishListFragment
import app.analytics.adobe.pageParams
import app.remote.PageRequestApi
import alertbanner.toAlertBannerState
import app.deals.HomeData
import app.deals.HomeEvleRixOverviewComponent
import app.deals.HomeSearchBarComponent
import app.home2.EvleRixTooltip
import app.home2.DealDayOverview
import app.home2.HomeAnalyticsTracker
import app.flags2.FlagRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import wishlist.ui.add.WishListAddView
import evlerix.ui.EvleRixResize
import dispatchers.AppDispatchers
import app.analytics.m2.M2PageRequestDataProvider
import emergency.DismissEmergencyInteractor
import emergency.EmergencyInfo
import app.deals3.DealType
import logging.Logger
import app.settings5.Experiments

/**
 * Implements WishListAddView by delegation, so members not overridden here go straight to
 * wishListViewModel; onAddWishListResult and onCleared are forwarded explicitly.
 */
class HomeViewModel(
    private val analytics: HomeAnalyticsTracker,
    private val experiments: Experiments,
    private val oneTimeFlags: FlagRepository,
    private val getHomeInteractor: PageRequestApi,
    private val refreshHomeInteractor: PageRequestApi,
    private val dismissEmergencyInteractor: DismissEmergencyInteractor,
    private val wishListViewModel: WishListAddView,
    private val m2PageRequestDataProvider: M2PageRequestDataProvider,
    private val featureFlags: FeatureFlags,
    private val pageVariant: String,
) :
    ViewModel(),

    WishListAddView by wishListViewModel {

    /**
     * Starts as Loading; only handleHomeResult and reloadHome change it, to Success, Failure or
     * back to Loading.
     */
    private val _uiState = MutableStateFlow<HomeState>(HomeState.Loading)
    val uiState: StateFlow<HomeState> = _uiState

    /**
     * With no replay and one extra slot that drops the oldest, tryEmit never suspends or fails. A
     * slow collector sees only the newest pending action, and an action emitted while nobody
     * collects is lost.
     */
    private val _actions = MutableSharedFlow<HomeAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val actions: Flow<HomeAction> = _actions

    /**
     * Same buffering as _actions; carries the ScrollAction.ToTop sent after a wish-list refresh.
     */
    private val _pageEvents = MutableSharedFlow<ScrollAction>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow: Flow<ScrollAction>
        get() = _pageEvents
    /**
     * Set in onPause from the activity and read once in onResume, so a rotation does not restart
     * the analytics timer.
     */
    private var changingConfigurations = false
    /**
     * Raised by each refresh signal after the first one and cleared by reloadIfRefreshed.
     */
    private var dismissPending = false
    /**
     * Holds the pending slot-tracking timer, despite its name; starting a new timer or pausing
     * cancels the old one.
     */
    private var fetchJob: Job? = null

    init {
        // fetchHome runs before collect in the same coroutine, so refresh signals are only
        // observed after the first load finishes, whether it succeeded or failed.
        viewModelScope.launch {
            fetchHome()
            refreshHomeInteractor
                .transport
                .drop(1) // only later refreshes mark the home as outdated
                .collect {
                    dismissPending = true
                }
        }
    }

    /**
     * Builds the page request for "Home" and passes it with pageVariant; the result, success or
     * failure, goes to handleHomeResult.
     */
    private suspend fun fetchHome() {
        val m2PageRequest = m2PageRequestDataProvider.createPageRequest("Home")
        val result = getHomeInteractor.fetchPage(pageVariant,m2PageRequest)
        handleHomeResult(result)
    }

    /**
     * tryEmit on a MutableStateFlow always succeeds, so state updates here are never dropped. Only
     * success starts the analytics timer; failure logs, shows Failure and starts no timer until a
     * later load succeeds.
     */
    private fun handleHomeResult(result: Result<HomeData>) = result.fold(
        onSuccess = { data ->
            _uiState.tryEmit(buildUiState(data))
            startRefreshTimer()
        },
        onFailure = {
            Logger.error(it, "Failed to load home")
            _uiState.tryEmit(HomeState.Failure)
        }
    )

    private fun sendNewForYouEvent(isPersonalized: Boolean, promoCode: String) {
        _actions.tryEmit(
            HomeAction.OpenValdeNor(
                type = DealType.NewForYou,
                promoCode = promoCode,
                isPersonalized = isPersonalized
            )
        )
    }

    private fun sendPersonalDealsEvent(isPersonalized: Boolean, promoCode: String) {
        _actions.tryEmit(
            HomeAction.OpenValdeNor(
                type = DealType.PersonalDeals,
                promoCode = promoCode,
                isPersonalized = isPersonalized
            )
        )
    }

    private fun sendTopPicksEvent(isPersonalized: Boolean, promoCode: String) {
        _actions.tryEmit(
            HomeAction.OpenValdeNor(
                type = DealType.TopPicksForYou,
                promoCode = promoCode,
                isPersonalized = isPersonalized
            )
        )
    }

    /**
     * Most events map one to one onto a HomeAction sent through _actions. Several banner kinds all
     * become OpenUrl with their hookId and promoCode, while Advertisement passes only hookId and
     * BrandCampaign only promoCode. The three feed carousels go through helpers that differ only
     * in DealType.
     */
    fun onEvent(event: HomeAction2) {
        when (event) {
            is HomeAction2.Advertisement -> _actions.tryEmit(
                HomeAction.OpenUrl(
                    event.url,
                    hookId = event.hookId
                )
            )
            is HomeAction2.BrandCampaign -> _actions.tryEmit(
                HomeAction.OpenUrl(
                    event.url,
                    promoCode = event.promoCode
                )
            )
            is HomeAction2.BarcodeScanner -> _actions.tryEmit(
                HomeAction.OpenBarcodeScanner
            )
            is HomeAction2.Brand -> _actions.tryEmit(
                HomeAction.OpenBrand(event.id, event.promoCode, event.hookId, event.landingPageUrl)
            )
            is HomeAction2.CarouselBanner -> _actions.tryEmit(
                HomeAction.OpenUrl(event.url, hookId = event.hookId, promoCode = event.promoCode)
            )
            is HomeAction2.EvleRix -> _actions.tryEmit(
                HomeAction.OpenEvleRix(
                    event.url,
                    hookId = event.hookId,
                    promoCode = event.promoCode
                )
            )
            HomeAction2.EvleRixLong -> analytics.trackEvleRixLongPress()
            // Setting this flag makes buildUiState compute isEvleRixOverviewEnabled as false, so
            // the tooltip is hidden from the next built state on; the current state is not rebuilt
            // here.
            HomeAction2.EvleRixTooltip -> oneTimeFlags.setFlag(EvleRixTooltip.INSTANCE.tooltip, true)

            is HomeAction2.VelroVo -> _actions.tryEmit(
                HomeAction.OpenUrl(
                    event.url,
                    hookId = event.hookId,
                    promoCode = event.promoCode
                )
            )
            is HomeAction2.ListPriceInfo -> _actions.tryEmit(
                HomeAction.OpenListPriceInfo(
                    event.dialog
                )
            )
            is HomeAction2.MainBanner -> _actions.tryEmit(
                HomeAction.OpenUrl(
                    event.url,
                    hookId = event.hookId,
                    promoCode = event.promoCode
                )
            )
            is HomeAction2.Product -> _actions.tryEmit(
                HomeAction.OpenProductDetails(
                    event.productId, event.hookId, event.promoCode
                )
            )
            is HomeAction2.PersonalDealsCarousel -> sendPersonalDealsEvent(
                event.isPersonalized,
                event.promoCode
            )
            is HomeAction2.PromotionsBanner -> _actions.tryEmit(
                HomeAction.OpenPromotions(event.hookId, event.promoCode)
            )
            is HomeAction2.PromotionsButton -> _actions.tryEmit(
                HomeAction.OpenPromotions(event.hookId, event.promoCode)
            )
            is HomeAction2.ShopDeLookBanner -> _actions.tryEmit(
                HomeAction.OpenShopDeLook(event.promoCode)
            )
            is HomeAction2.NewForYouFeedCarousel -> sendNewForYouEvent(
                event.isPersonalized,
                event.promoCode
            )
            is HomeAction2.TopPicksForYouFeedCarousel -> sendTopPicksEvent(
                event.isPersonalized,
                event.promoCode
            )
            is HomeAction2.Trigger -> _actions.tryEmit(
                HomeAction.OpenUrl(
                    event.url,
                    hookId = event.hookId,
                    promoCode = event.promoCode
                )
            )
            is HomeAction2.SimpleAction -> _actions.tryEmit(
                HomeAction.OpenSearch(event.value)
            )
            is HomeAction2.Update -> _actions.tryEmit(
                HomeAction.OpenPlayStore
            )
            is HomeAction2.RetryLoadHome -> reloadHome()

            is HomeAction2.WishListIcon -> {
                trackAddToWishList(event.productId, event.hookId)
            }
            HomeAction2.StartGame -> {
                emitClearEvent()
            }
        }
    }

    internal fun onDismissEmergencyMessage(emergency: EmergencyInfo) {
        dismissEmergencyInteractor.dismiss(emergency)
    }

    /**
     * Example: after a rotation, onPause stored true, so this call skips the timer and then resets
     * the flag. After a normal return from the background the flag is false, and the timer
     * restarts and reports the slots again after one second.
     */
    fun onResume() {
        if (!changingConfigurations) {
            startRefreshTimer()
        }
        changingConfigurations = false
    }

    /**
     * Cancelling stops a slot report that has not fired yet, so components are only reported after
     * one uninterrupted second on screen.
     */
    fun onPause(activity: Activity) {
        changingConfigurations = activity.isChangingConfigurations
        fetchJob?.cancel()
    }

    override fun onAddWishListResult(result: AddWishListFragment.AddWishListResult) {
        wishListViewModel.onAddWishListResult(result)
    }

    /**
     * The delegate is cleared before super runs and this ViewModel's scope is cancelled.
     */
    public override fun onCleared() {
        wishListViewModel.onCleared()
        super.onCleared()
    }

    /**
     * Reloads without showing Loading first, then asks the screen to scroll to the top; emit does
     * not suspend because of the drop-oldest buffer.
     */
    fun sendWishListRefresh() {
        viewModelScope.launch {
            fetchHome()
            _pageEvents.emit(ScrollAction.ToTop)
        }
    }

    /**
     * Example: with the experiment on, the tooltip flag unset and a HomeEvleRixOverviewComponent
     * in the list, shouldShowEvleRixTooltip is true; with the flag set, or without that component,
     * it is false. Only the first HomeSearchBarComponent is kept as the search bar. The emergency
     * banner is null when data has none, and otherwise receives onDismissEmergencyMessage as its
     * callback.
     */
    private fun buildUiState(data: HomeData): HomeState.Success {
        val isEvleRixOverviewEnabled =
            experiments.isEnabled(DealDayOverview.INSTANCE.dealOverview) &&
                !oneTimeFlags.isFlagEnabled(EvleRixTooltip.INSTANCE.tooltip)
        val showEvleRixTooltip = isEvleRixOverviewEnabled &&
            data.components.filterIsInstance<HomeEvleRixOverviewComponent>().firstOrNull() != null
        return HomeState.Success(
            data.m2Id,
            data.components.filterIsInstance<HomeSearchBarComponent>().firstOrNull(),
            emergency = data.emergency?.let { emergency ->
                emergency.toAlertBannerState(this::onDismissEmergencyMessage)
            },
            data.components,
            isEvleRixResizeEnabled = experiments.isEnabled(EvleRixResize.experiment),
            isDisplayAdLazyLoadingEnabled = featureFlags.isEnabled(Feature.DISPLAY_AD_LAZY_LOADING),
            shouldShowEvleRixTooltip = showEvleRixTooltip
        )
    }

    // tracks the shown home components after a short delay
    private fun startRefreshTimer() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(AppDispatchers.main()) {
            // The state is captured before the delay, so the reported components are those present
            // when the timer started; when the state is not Success, nothing is tracked.
            val current = _uiState.value as? HomeState.Success ?: return@launch
            delay(1000)
            analytics.trackHomeSlots(current.components)
        }
    }

    // reloads the home once if a refresh was signalled in the meantime
    fun reloadIfRefreshed() {
        if (dismissPending) {
            viewModelScope.launch {
                // The flag is cleared only once the launched coroutine runs, and reloadHome then
                // starts its own coroutine.
                dismissPending = false
                reloadHome()
            }
        }
    }

    private fun reloadHome() {
        viewModelScope.launch {
            // Loading is emitted first so the screen leaves Failure or stale content while the
            // request runs.
            _uiState.emit(HomeState.Loading)
            fetchHome()
        }
    }

    /**
     * Records the click with the Home page parameters and the optional hookId; the wish-list add
     * itself is handled by the delegate.
     */
    private fun trackAddToWishList(productId: String, hookId: String?) {
        wishListViewModel.onWishListButtonClicked(
            productId,
            WishListAddView.WishlistButtonAnalytics(contextData = pageParams("Home"), addToWishlistHookId = hookId)
        )
    }

    /**
     * Sent through the same drop-oldest buffer as every other action.
     */
    private fun emitClearEvent() {
        _actions.tryEmit(HomeAction.StartGame)
    }

    companion object
}
