/*
 * Runs the wish-list details screen. It combines the pagination state, the bulk-edit state and a
 * reload trigger into one UI state through the state mapper. Snackbars, sheet or dialog states and
 * navigation intents go out on separate one-shot flows. User actions arrive through onEvent and
 * the overridden action methods, run a use case in viewModelScope, and then reset pagination,
 * refresh the lists or emit events. A synchronized list of pending product ids is shared by the
 * action methods, the wish-list collectors and the bulk-edit handler, and each change to it
 * triggers a new mapping. The wish list id, name and shared flag are read from SavedStateHandle,
 * and the id and shared flag must be present when the object is built.
 */
package com.evsazo.shop.wishlist.details.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket2.AddToBasketInteractor
import basket.BasketAddAnalytics
import basket.BasketAddItem
import bottomnavigation.BottomNavigationViewVisibilityHelper
import wishlist.bulkedit.BulkEditController
import wishlist.bulkedit.BulkEditUiState
import bulkedit.BulkEditAnalytics
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.wishlist.details.domain.exception.WishListNameException
import com.evsazo.shop.wishlist.ui.add.WishListAction as AddToWishListAction
import com.evsazo.shop.wishlist.ui.add.AddWishListFragment.AddWishListResult
import wishlist4.WishListDetailsFilters
import wishlist4.WishListPrivacy
import app.wishlist.OnExistingWishList
import app.wishlist.OnNewWishList
import app.wishlist.OnWishListCreateResult
import app.wishlist.SnackBarData
import dispatchers.AppDispatchers
import app.ui.components.FeedbackType
import java.util.Collections
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.language.Language
import app.language.LanguageSettings
import solvovel.LazyListStateData
import solvovel.SolvoVel
import pagerequest.M2PageRequestDataProvider
import wishlist.details.WishListDetailsViewModel as WishListPaginationInteractor
import app.product.pricing.ProductPricing.ListPrice
import app.navigation6.ProductOrigin
import app.settings.RemoteSettings
import app.session.SessionManager
import text.FormattedText
import resources.StringRes
import app.url.WebshopUrlCreator
import wishlist3.ViewTypeListener
import wishlist3.WishListRefreshable
import wishlist3.WishListUseCase
import wishlist.ui.add.WishListAddView
import app.productselection.CreateResult
import wishlist.WishList
import app.wishlist2.WishListInteractor
import app.wishlist2.RefreshWishListInteractor
import app.session.Session
import kotlinx.coroutines.flow.FlowCollector
import wishlist.bulkedit.BulkEditEvent
import wishlist.ui.add.WishListAddEvent

/**
 * Also acts as the scroll-state store and the wish-list button view by passing those calls on to
 * the injected solvoVel and wishListButtonViewModel, and observes the screen lifecycle to control
 * the bottom navigation bar.
 */
class WishListDetailsViewModel(
    private val analytics: WishListTracker,
    private val wishListInteractor: WishListInteractor,
    private val addToBasketInteractor: AddToBasketInteractor,
    private val deleteInteractor: WishListRefreshable,
    private val filterInteractor: ViewTypeListener,
    private val updateInteractor: WishListUseCase,
    private val wishListRefreshInteractor: RefreshWishListInteractor,
    private val wishListDetailsStateMapper: WishListDetailsStateMapper,
    private val m2PageRequestDataProvider: M2PageRequestDataProvider,
    private val sessionState: SessionManager,
    private val paginationInteractor: WishListPaginationInteractor,
    private val wishListButtonViewModel: WishListAddView,
    private val bulkEditInteractor: BulkEditController,
    private val solvoVel: SolvoVel,
    private val savedStateHandle: SavedStateHandle,
    private val bottomNavigationViewVisibilityHelper: BottomNavigationViewVisibilityHelper,
    private val bulkEditAnalytics: BulkEditAnalytics,
    private val featureFlags: FeatureFlags,
    private val languageSettings: LanguageSettings,
    private val remoteSettings: RemoteSettings,
    private val webshopUrlCreator: WebshopUrlCreator,
) : ViewModel(),
    WishListDetailsActions,
    SolvoVel,
    WishListAddView,
    DefaultLifecycleObserver {

    // Product ids that are still being processed
    private val _productIds = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Snackbar channel with no replay, a buffer of one and DROP_OLDEST, so tryEmit never suspends
     * and always succeeds. A snackbar emitted while nothing collects is lost, and a second one
     * emitted before collection replaces the first.
     */
    private val uiEventsFlow = MutableSharedFlow<SnackBarData>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * getDetailsFlow exposes this merge, so the screen gets snackbars from this class and from the
     * bulk-edit controller through one flow.
     */
    private val uiEvents = merge(uiEventsFlow, bulkEditInteractor.events)

    /**
     * Overlay states such as bottom sheets, menus and dialogs, buffered like the snackbar channel.
     * Hidden is emitted here to close whatever overlay is shown.
     */
    private val _eventsFlow = MutableSharedFlow<WishListState2>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val _events: SharedFlow<WishListState2> = _eventsFlow
    /**
     * Navigation and system intents such as navigate up, open product, share and gift finder,
     * buffered and dropped the same way.
     */
    private val eventsFlow = MutableSharedFlow<WishListIntent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val events: Flow<WishListIntent> = eventsFlow
    /**
     * Carries no data. Each emission makes the combine below run the mapper again, so it re-reads
     * the pending ids, name and shared flag even when pagination and bulk edit have not changed.
     */
    private val _reloadEventFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * combine waits until every source has emitted, so onStart supplies a first Unit for the
     * reload trigger. The SavedStateHandle values and the pending ids are read again on every
     * emission rather than captured once. The mapping runs on the default dispatcher, and
     * identical results are not re-emitted. With WhileSubscribed() the upstream stops as soon as
     * the last collector leaves and starts again on resubscription. The initial LoadingState calls
     * requireWishListId and isWishListShared when the object is built, so a missing id or shared
     * flag throws at that point.
     */
    private val state: StateFlow<WishListDetailsState> =
        combine(
            paginationInteractor.state,
            bulkEditInteractor.state,
            _reloadEventFlow.onStart { emit(Unit) }
        ) { paginationState, bulkEditState, _ ->
            wishListDetailsStateMapper.createState(
                requireWishListId(),
                getWishListName(),
                isWishListShared(),
                getCurrentItems(),
                paginationState,
                bulkEditState,
                this@WishListDetailsViewModel
            )
        }
            .distinctUntilChanged()
            .flowOn(AppDispatchers.default())
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                WishListDetailsState.LoadingState(
                    wishListId = requireWishListId(),
                    isShared = isWishListShared(),
                    topBarState = WishListDetailsState.TopBarState.InitialTopBarState(getWishListName())
                )
            )

    /**
     * Each collector runs in its own coroutine in viewModelScope, so all of them are cancelled
     * together when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            paginationInteractor.resetAndLoad()
        }

        viewModelScope.launch {
            // Only login and logout changes that happen after the screen opens cause a reload. For
            // example, session states true, true, false become true, false after
            // distinctUntilChanged, and drop(1) then leaves only false, which triggers one reload.
            sessionState.observeSession()
                .map { session -> session.isLoggedIn }
                .distinctUntilChanged()
                .drop(1)
                .collect {
                    reloadWishList()
                }
        }

        viewModelScope.launch {
            // map is used instead of any, so removeSyncedItems runs on every wish list and clears
            // matching pending ids in all of them, not just the first match. A reload is emitted
            // when at least one list removed something.
            wishListInteractor.flow
                .filter { wishLists -> wishLists.map { removeSyncedItems(it) }.contains(true) }
                .collect {
                    _reloadEventFlow.tryEmit(Unit)
                }
        }

        viewModelScope.launch {
            // Turns the wish-list button's add, remove and error results into snackbars through
            // ResultHandler.
            wishListButtonViewModel.events().collect(ResultHandler(this@WishListDetailsViewModel))
        }

        viewModelScope.launch {
            // Narrows the wish lists to the one with this screen's id, then reloads when its
            // product ids differ from the products currently shown.
            SelectedItemFlow(wishListInteractor.flow, this@WishListDetailsViewModel).collect(ItemsChangeCollector(this@WishListDetailsViewModel))
        }

        viewModelScope.launch {
            bulkEditInteractor.state.collect { bulkEditState ->
                applyBulkEditState(bulkEditState)
                // A finished move or removal: the move sheet closes, the products left the list,
                // and edit mode ends.
                if (bulkEditState is BulkEditUiState.Removed) {
                    // The handler also tracks both events. Dismissed emits Hidden. The REMOVED
                    // change adds the products to the pending ids, stops bulk edit and reloads the
                    // wish list.
                    with(WishListEventHandler(this@WishListDetailsViewModel)) {
                        onEvent(BulkEditEvent.Dismissed)
                        onEvent(BulkEditEvent.ItemsChanged(BulkEditEvent.ItemsChanged.ChangeType.REMOVED, bulkEditState.products))
                    }
                }
            }
        }
    }


    fun getUiState(): StateFlow<WishListDetailsState> = state

    fun getEventFlow(): SharedFlow<WishListState2> = _events

    /**
     * Returns the reload trigger itself, so the nested collectors can force a new mapping.
     */
    fun getPendingEvents(): MutableSharedFlow<Unit> = _reloadEventFlow

    /**
     * Returns the live synchronized list, not a copy, so later additions and removals show through
     * it.
     */
    fun getCurrentItems(): List<String> = _productIds

    fun getDetailsFlow(): Flow<SnackBarData> = uiEvents

    fun getNavigationFlow(): Flow<WishListIntent> = events

    /**
     * Reapplies the bar visibility of the current bulk-edit state when the screen returns, because
     * onPause always shows the bar.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        applyBulkEditState(bulkEditInteractor.state.value)
    }

    /**
     * Releases both delegates before the ViewModel's own cleanup. The qualified super picks
     * ViewModel's implementation among the supertypes that declare onCleared.
     */
    public override fun onCleared() {
        wishListButtonViewModel.onCleared()
        bulkEditInteractor.onCleared()
        super<ViewModel>.onCleared()
    }

    /**
     * Makes the bottom navigation visible whenever the screen pauses, so a bar hidden during bulk
     * edit does not stay hidden after leaving.
     */
    override fun onPause(owner: LifecycleOwner) {
        bottomNavigationViewVisibilityHelper.setVisible(true)
        super.onPause(owner)
    }

    /**
     * A path from remote settings. A blank value turns the gift finder off in
     * shouldShowGiftFinder, and openGiftFinder builds the full URL from this path.
     */
    private fun getGiftFinderUrl(): String =
        remoteSettings.getString("global_config_wish_list_details_gift_finder_url_path")

    private fun applyBulkEditState(state: BulkEditUiState) {
        bottomNavigationViewVisibilityHelper.setVisible(state.isNavigationBarVisible)
    }

    /**
     * Fetches the current page request from the provider and loads the first page with it in a
     * coroutine.
     */
    override fun requestPageData(productId: String?) {
        viewModelScope.launch {
            val request = m2PageRequestDataProvider.getRequest()
            paginationInteractor.loadFirstPage(request)
        }
    }

    override fun save(key: String, data: LazyListStateData) {
        solvoVel.save(key, data)
    }

    override fun restore(key: String, default: LazyListStateData): LazyListStateData =
        solvoVel.restore(key, default)

    /**
     * Returns whether it handled the toggle. It returns true after stopping an active bulk edit,
     * and returns false without changing anything when bulk edit is inactive.
     */
    fun toggleBulkEdit(): Boolean = when (bulkEditInteractor.state.value.isActive) {
        true -> {
            bulkEditInteractor.stop()
            true
        }

        false -> false
    }

    /**
     * The confirmed price dialog becomes an intent that shows its title and markdown description.
     */
    override fun onDialogConfirmed(dialog: ListPrice.Dialog) {
        eventsFlow.tryEmit(WishListIntent.ShowPriceInfoIntent(dialog.title, dialog.markdownDescription))
    }

    /**
     * The analytics page name and context depend on the shared flag. The outcome is only reported
     * as a confirm or error snackbar, and the pagination state is not reloaded.
     */
    override fun addToBasket(productId: String, offerId: String) {
        viewModelScope.launch {
            runCatching {
                addToBasketInteractor.addToBasket(
                    BasketAddItem(productId, offerId),
                    BasketAddAnalytics(
                        analytics.pageName(isWishListShared()),
                        analytics.buildPageContext(isWishListShared())
                    )
                )
            }.onSuccess {
                showSnackbar(StringRes.addedToBasket)
            }.onFailure {
                showSnackbar(StringRes.addToBasketFailed, FeedbackType.Error)
            }
        }
    }

    /**
     * Tracks how many products are being moved, then opens the move sheet with the wish lists
     * current at that moment. A null name is shown as an empty string. Creating a new list from
     * the sheet goes through showMoveSheet and handleMoveResult, which finally calls
     * moveActions.onMove with the new id.
     */
    override fun showMoveDialog(moveActions: WishListDetailsState.BulkEditActionsState.Actions.MoveActions) {
        bulkEditAnalytics.trackMoveClicked(moveActions.productIds.size, moveActions.contextData)
        _eventsFlow.tryEmit(
            WishListState2.BulkEdit(
                wishListName = getWishListName() ?: "",
                productIds = moveActions.productIds,
                wishLists = wishListInteractor.flow.value,
                onDismiss = ::dismissBottomSheet,
                onMove = OnExistingWishList(moveActions.onMove),
                onNew = OnNewWishList(::showMoveSheet, moveActions.onMove),
            )
        )
    }

    /**
     * addWishListItems waits 300 ms and marks the product as pending before the request is sent,
     * so the request starts at least 300 ms after the call. On failure the id is taken out of the
     * pending list again and the state is remapped. On success the first page is reloaded.
     */
    override fun updateOffer(productId: String, offerId: String) {
        viewModelScope.launch {
            addWishListItems(listOf(productId))
            runCatching {
                updateInteractor.addItemToBasket(
                    requireWishListId(),
                    productId,
                    offerId,
                    analytics.pageName(isWishListShared()),
                    analytics.buildPageContext(isWishListShared())
                )
            }.onSuccess {
                showSnackbar(StringRes.movedToBasket)
                paginationInteractor.resetAndLoad()
            }.onFailure {
                showSnackbar(StringRes.addToBasketFailed, FeedbackType.Error)
                removeWishListItems(listOf(productId))
            }
        }
    }

    /**
     * Uses the same pending-id pattern as updateOffer. On success the snackbar carries an undo
     * action that calls restoreProduct with the same id, and the reload runs in a separate
     * coroutine.
     */
    override fun removeProduct(productId: String) {
        viewModelScope.launch {
            addWishListItems(listOf(productId))
            runCatching {
                updateInteractor.updateWishListWithAnalytics(
                    requireWishListId(),
                    productId,
                    analytics.buildPageContext(isWishListShared())
                )
            }.onSuccess {
                showSnackbar(StringRes.productRemoved, action = { restoreProduct(productId) })
                viewModelScope.launch {
                    paginationInteractor.resetAndLoad()
                }
            }.onFailure {
                showSnackbar(StringRes.productRemoveFailed, FeedbackType.Error)
                removeWishListItems(listOf(productId))
            }
        }
    }

    /**
     * The undo is tracked inside runCatching after the update returns, so a failed restore is not
     * tracked and only shows the error snackbar. The pending ids are not touched here.
     */
    fun restoreProduct(productId: String) {
        viewModelScope.launch {
            runCatching {
                updateInteractor.updateWishListOptionalAnalytics(requireWishListId(), productId, null)
                analytics.trackUndoDelete(analytics.buildPageContext(isWishListShared()))
            }.onSuccess {
                paginationInteractor.resetAndLoad()
            }.onFailure {
                showSnackbar(StringRes.productRestoreFailed, FeedbackType.Error)
            }
        }
    }

    /**
     * The product page is told whether it was opened from a shared list or from the user's own
     * list.
     */
    override fun navigateToProductDetail(productId: String, offerId: String) {
        val origin = when {
            isWishListShared() -> ProductOrigin.SHARED_WISH_LIST
            else -> ProductOrigin.WISH_LIST
        }

        eventsFlow.tryEmit(WishListIntent.OpenProductDetails(productId, origin))
    }

    /**
     * Tracking data is sent first whenever it is present. A privacy that does not count as public
     * shows the share error state. A public privacy with no URL shows a generic error snackbar.
     * Otherwise a share intent is emitted with a referrer query parameter added to the URL.
     */
    override fun onSharingChanged(
        url: String?,
        isSupported: Boolean,
        privacy: WishListPrivacy,
        trackingData: Map<String, String>?,
    ) {
        trackingData?.let {
            analytics.trackShare(it)
        }
        if (!privacy.isPublic()) {
            _eventsFlow.tryEmit(WishListState2.ShareState.ShowError)
        } else {
            when (url) {
                null -> showError()
                else -> eventsFlow.tryEmit(
                    WishListIntent.ShowShareIntent(
                        wishListName = getWishListName(),
                        wishListUrl = url + "?Referrer=ENTEMA000000SNWL100"
                    )
                )
            }
        }
    }

    /**
     * Both Shared and Public count as public, and any other privacy value does not.
     */
    private fun WishListPrivacy.isPublic() = when (this) {
        WishListPrivacy.Shared,
        WishListPrivacy.Public -> true

        else -> false
    }

    /**
     * The checks run in order and stop at the first false one, so the remote setting is only read
     * when the language is not French (Belgium) and the feature flag is on.
     */
    fun shouldShowGiftFinder() =
        languageSettings.getLanguage() != Language.FRENCH_BELGIUM &&
            featureFlags.isEnabled(Feature.WISH_LIST_DETAILS_GIFT_FINDER) &&
            getGiftFinderUrl().isNotBlank()

    /**
     * Internal so that the nested handlers can show snackbars. The returned tryEmit result is
     * always true because of the channel's DROP_OLDEST setting.
     */
    internal fun showSnackbar(
        text: Int,
        type: FeedbackType = FeedbackType.Confirm,
        action: (() -> Unit)? = null,
    ): Boolean = uiEventsFlow.tryEmit(SnackBarData(FormattedText.Resource(text), type, action))

    /**
     * Calls resetAndLoad, so the Refresh action restarts pagination from the beginning.
     */
    private fun loadMore() {
        viewModelScope.launch {
            paginationInteractor.resetAndLoad()
        }
    }

    fun openGiftFinder() {
        analytics.trackGiftFinderEntry()
        eventsFlow.tryEmit(WishListIntent.OpenWishListGiftFinder(webshopUrlCreator.buildUrl(getGiftFinderUrl())))
    }

    /**
     * Refreshes the shared wish lists without waiting, then resets pagination in a new coroutine.
     */
    fun reloadWishList() {
        wishListRefreshInteractor.refresh()
        viewModelScope.launch { paginationInteractor.resetAndLoad() }
    }

    /**
     * If the coroutine is cancelled during the 300 ms delay, the ids are never added and no reload
     * is emitted.
     */
    private suspend fun addWishListItems(ids: List<String>) {
        delay(300)
        _productIds.addAll(ids)
        _reloadEventFlow.tryEmit(Unit)
    }

    /**
     * removeAll removes every copy of each id, and the reload makes the mapper see the shorter
     * list.
     */
    private fun removeWishListItems(ids: List<String>) {
        _productIds.removeAll(ids)
        _reloadEventFlow.tryEmit(Unit)
    }

    // Drops the pending ids that the wish list now contains
    internal fun removeSyncedItems(wishList: WishList): Boolean {
        // Example: pending [a, b] and a list with [b, c] removes b, returns true and leaves [a].
        // remove drops one copy per match, so an id added twice stays pending once.
        var removed = false
        for (productId in wishList.productIds) {
            if (_productIds.contains(productId)) {
                _productIds.remove(productId)
                removed = true
            }
        }
        return removed
    }

    private fun showError(message: Int = StringRes.genericError) {
        showSnackbar(message, FeedbackType.Error)
    }

    /**
     * A null name shows the share error state, and any other name shows the confirmation with that
     * name. Tracking is sent first whenever it is present.
     */
    override fun showWishListName(
        name: String?,
        trackingData: Map<String, String>?,
    ) {
        trackingData?.let {
            analytics.trackShare(it)
        }

        _eventsFlow.tryEmit(
            when (name) {
                null -> WishListState2.ShareState.ShowError
                else -> WishListState2.ShareState.ShowConfirm(name)
            }
        )
    }

    /**
     * This method and the three overrides after it pass the wish-list button calls and flows
     * directly to wishListButtonViewModel.
     */
    override fun onAddWishListResult(result: AddWishListResult) {
        wishListButtonViewModel.onAddWishListResult(result)
    }

    override fun flow() = wishListButtonViewModel.flow()

    override fun onWishListButtonClicked(
        productId: String,
        analytics: WishListAddView.WishlistButtonAnalytics,
        action: AddToWishListAction,
    ) {
        wishListButtonViewModel.onWishListButtonClicked(productId, analytics, action)
    }

    override fun events() = wishListButtonViewModel.events()

    /**
     * ApplyFilters is ignored unless the current UI state is ContentState, because the change
     * check compares against its filters. Refresh restarts pagination, ToggleVisibility changes
     * the list's privacy, and Back navigates up.
     */
    fun onEvent(event: WishListAction2) {
        when (event) {
            is WishListAction2.ApplyFilters -> (state.value as? WishListDetailsState.ContentState)?.let { contentState ->
                handleItemEvent(event, contentState)
            }

            is WishListAction2.ConfirmShare -> confirmShare(event)
            WishListAction2.DeclineShare -> dismissDialog()
            WishListAction2.DeleteWishList -> deleteWishList()
            WishListAction2.DismissEditMenu -> dismissBottomSheet()
            WishListAction2.DismissFilterMenu -> dismissPopup()
            WishListAction2.DismissShareMenu -> dismissShareMenu()
            is WishListAction2.EditMenu -> showPrivacyDialog(event)
            WishListAction2.Refresh -> loadMore()
            is WishListAction2.RenameWishList -> renameWishList(event)
            is WishListAction2.ToggleVisibility -> applyFilterSelection(event)
            WishListAction2.Back -> eventsFlow.tryEmit(WishListIntent.NavigateUp)
        }
    }

    /**
     * Opens the new-list sheet. The creation result goes to handleMoveResult together with the
     * same onMove callback.
     */
    fun showMoveSheet(onMove: (String?, Boolean) -> Unit) {
        _eventsFlow.tryEmit(
            WishListState2.NewWishList(
                onDismiss = ::dismissBottomSheet,
                onResult = OnWishListCreateResult(::handleMoveResult, onMove)
            )
        )
    }

    /**
     * Closes the sheet first, then saves the opposite of event.isPublic. For example, a public
     * list is saved as not public.
     */
    private fun applyFilterSelection(event: WishListAction2.ToggleVisibility) {
        dismissBottomSheet()
        viewModelScope.launch {
            setWishListPrivacy(requireWishListId(), event.wishListName, !event.isPublic)
        }
    }

    /**
     * A failure hides the sheet and shows the failure message as plain text. A success passes the
     * new list's id and true to onMove.
     */
    fun handleMoveResult(result: CreateResult, onMove: (String?, Boolean) -> Unit) {
        when (result) {
            is CreateResult.Failure -> {
                _eventsFlow.tryEmit(WishListState2.Hidden)
                uiEventsFlow.tryEmit(SnackBarData(FormattedText.Plain(result.message), FeedbackType.Error))
            }

            is CreateResult.Success -> onMove(result.wishListId, true)
        }
    }

    /**
     * Tracks the opening, then shows the edit menu with the name, public flag and deletable flag
     * from the event.
     */
    private fun showPrivacyDialog(event: WishListAction2.EditMenu) {
        analytics.trackEditMenuOpened()
        _eventsFlow.tryEmit(
            WishListState2.EditMenuState(
                wishListName = event.wishListName,
                isPublic = event.isPublic,
                isDeletable = event.isDeletable
            )
        )
    }

    /**
     * Saves the chosen view type and sort option and closes the menu. Each choice is then compared
     * with the state's current filters. If those filters are null, any non-null choice counts as a
     * change; for example, a grid view against null filters gets tracked. Sorting is tracked only
     * when a sort option is present, and pagination is reset only when something changed.
     */
    fun handleItemEvent(
        event: WishListAction2.ApplyFilters,
        state: WishListDetailsState.ContentState,
    ) {
        filterInteractor.onViewTypeChanged(event.activeSortOption, event.activeViewType)
        _eventsFlow.tryEmit(WishListState2.Hidden)

        val viewTypeChanged = event.activeViewType != state.filters?.activeViewType
        val sortTypeChanged = event.activeSortOption != state.filters?.activeSortOption

        if (viewTypeChanged) {
            analytics.trackSwitchView(event.activeViewType)
        }
        if (sortTypeChanged) {
            event.activeSortOption?.let { analytics.trackSorting(it) }
        }

        if (viewTypeChanged || sortTypeChanged) {
            viewModelScope.launch {
                paginationInteractor.resetAndLoad()
            }
        }
    }

    /**
     * Tracks the opening and shows the filter menu with the given filters.
     */
    override fun applyFilters(filters: WishListDetailsFilters) {
        analytics.trackSwitchTilesModal()
        _eventsFlow.tryEmit(WishListState2.FilterMenuState(filters = filters))
    }

    /**
     * The four dismiss methods all emit Hidden, and only declining the share dialog is tracked as
     * well.
     */
    private fun dismissDialog() {
        analytics.trackPublicDecline()
        _eventsFlow.tryEmit(WishListState2.Hidden)
    }

    internal fun dismissBottomSheet() {
        _eventsFlow.tryEmit(WishListState2.Hidden)
    }

    private fun dismissPopup() {
        _eventsFlow.tryEmit(WishListState2.Hidden)
    }

    private fun dismissShareMenu() {
        _eventsFlow.tryEmit(WishListState2.Hidden)
    }

    /**
     * ensureActive throws if the scope was cancelled during the request, so no snackbar or
     * navigation happens after the screen is gone. On success the snackbar is emitted before the
     * screen navigates up.
     */
    private fun deleteWishList() {
        viewModelScope.launch {
            val result = runCatching {
                deleteInteractor.deleteWishList(requireWishListId(), analytics.buildPageContext(isWishListShared()))
            }
            ensureActive()
            result
                .onSuccess {
                    showSnackbar(StringRes.wishListDeleted)
                    eventsFlow.tryEmit(WishListIntent.NavigateUp)
                }
                .onFailure {
                    showSnackbar(StringRes.wishListActionFailed, FeedbackType.Error)
                }
        }
    }

    /**
     * Without a stored name no request is made and a generic error is shown. Otherwise the list is
     * made public, and only after that succeeds is the share intent emitted with the event's URL
     * as given, with no referrer added.
     */
    private fun confirmShare(event: WishListAction2.ConfirmShare) {
        analytics.trackPublicApprove()
        val wishListName = getWishListName()
        wishListName?.let {
            viewModelScope.launch {
                setWishListPrivacy(requireWishListId(), wishListName, true) {
                    eventsFlow.tryEmit(WishListIntent.ShowShareIntent(wishListName, event.shareUrl))
                }
            }
        } ?: showError()
    }

    /**
     * On success the new name is written to SavedStateHandle, so later state mappings, share
     * intents and move sheets use it. A WishListNameException shows the invalid-name message, and
     * any other failure shows the generic action-failed message.
     */
    private fun renameWishList(event: WishListAction2.RenameWishList) {
        viewModelScope.launch {
            runCatching {
                updateInteractor.updateWishListName(requireWishListId(), event.wishListName, event.isPublic)
            }.onSuccess {
                savedStateHandle["WishListName"] = event.wishListName
                showSnackbar(StringRes.wishListRenamed)
                paginationInteractor.resetAndLoad()
                // The overview reloads when the wish lists change.
                wishListRefreshInteractor.refresh()
                analytics.trackEditTitleTapped()
            }.onFailure { error ->
                showSnackbar(
                    if (error is WishListNameException) StringRes.invalidWishListName else StringRes.wishListActionFailed,
                    FeedbackType.Error
                )
            }
        }
    }

    /**
     * Privacy is saved through the same name-update call, so the stored name is sent again with
     * the new public flag. ensureActive stops the follow-up work if the scope was cancelled. On
     * success the change is tracked, pagination is reset, the lists are refreshed and then
     * onSuccess runs.
     */
    private suspend fun setWishListPrivacy(
        id: String,
        wishListName: String,
        isPublic: Boolean,
        onSuccess: (() -> Unit)? = null,
    ) {
        val result = runCatching {
            updateInteractor.updateWishListName(id, wishListName, isPublic)
        }
        coroutineContext.ensureActive()
        result
            .onSuccess {
                analytics.trackTogglePublic(isPublic)
                paginationInteractor.resetAndLoad()
                wishListRefreshInteractor.refresh()
                onSuccess?.invoke()
            }
            .onFailure {
                showError()
            }
    }

    /**
     * requireNotNull throws IllegalArgumentException when the id is missing. The shared flag below
     * behaves the same way, while a missing name stays null.
     */
    internal fun requireWishListId(): String = requireNotNull(savedStateHandle.get<String>("WishListId"))

    private fun getWishListName(): String? = savedStateHandle.get<String>("WishListName")

    private fun isWishListShared(): Boolean = requireNotNull(savedStateHandle.get<Boolean>("WishListIsShared"))

    /**
     * Reloads the wish list for every Boolean it receives, whatever its value.
     */
    internal class ReloadOnFlag(private val viewModel: WishListDetailsViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            onFlag(value)
        }

        suspend fun onFlag(it: Boolean) {
            viewModel.reloadWishList()
        }
    }

    /**
     * Maps each session to its logged-in flag without removing repeats or skipping the first
     * value, unlike the session pipeline in init.
     */
    internal class FlagFlow(
        private val source: kotlinx.coroutines.flow.Flow<Session>,
    ) : kotlinx.coroutines.flow.Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(FlagMapper(collector))
        }

        internal class FlagMapper(private val collector: FlowCollector<Boolean>) : FlowCollector<Session> {
            override suspend fun emit(value: Session) {
                collector.emit(value.isLoggedIn)
            }
        }
    }

    /**
     * Reads the shown state before the pending ids change. List equality depends on order, so
     * reordered products also trigger a reload. If the state is not ContentState, currentIds is
     * null and the list always reloads. For example, shown [a, b] and an updated list [b, a] cause
     * a reload.
     */
    internal class ItemsChangeCollector(private val viewModel: WishListDetailsViewModel) : FlowCollector<WishList> {
        override suspend fun emit(value: WishList) {
            onItemsLoaded(value)
        }

        suspend fun onItemsLoaded(wishList: WishList) {
            val current: WishListDetailsState.ContentState? = viewModel.getUiState().value as? WishListDetailsState.ContentState
            if (viewModel.removeSyncedItems(wishList)) {
                viewModel.getPendingEvents().tryEmit(Unit)
            }
            val currentIds: List<String>? = current?.items?.map({ it.id })
            // Reload only when the shown products differ from the updated wish list
            if (currentIds != wishList.productIds) {
                viewModel.reloadWishList()
            }
        }
    }

    /**
     * The screen's id is read on each emission. If no list has that id, nothing is emitted, so the
     * collector is not called.
     */
    internal class SelectedItemFlow(
        private val source: kotlinx.coroutines.flow.Flow<List<WishList>>,
        private val viewModel: WishListDetailsViewModel,
    ) : kotlinx.coroutines.flow.Flow<WishList> {
        override suspend fun collect(collector: FlowCollector<WishList>) {
            source.collect(SelectedItemFilter(collector, viewModel))
        }

        internal class SelectedItemFilter(
            private val collector: FlowCollector<WishList>,
            private val viewModel: WishListDetailsViewModel,
        ) : FlowCollector<List<WishList>> {
            override suspend fun emit(value: List<WishList>) {
                // Emits the wish list shown on this screen, if present
                val selected: WishList? = value.firstOrNull({ it.id == viewModel.requireWishListId() })
                if (selected != null) {
                    collector.emit(selected)
                }
            }
        }
    }

    /**
     * Error results become error snackbars. Added and removed results show a confirm snackbar only
     * when they carry a message. ShowBottomSheet results are ignored.
     */
    internal class ResultHandler(private val viewModel: WishListDetailsViewModel) : FlowCollector<WishListAddEvent> {
        override suspend fun emit(value: WishListAddEvent) {
            onResult(value)
        }

        suspend fun onResult(result: WishListAddEvent) {
            when (result) {
                is WishListAddEvent.Error -> viewModel.showSnackbar(
                    text = result.message,
                    type = FeedbackType.Error
                )

                is WishListAddEvent.ItemAdded -> {
                    result.message?.let({ viewModel.showSnackbar(text = it) })
                }

                is WishListAddEvent.ItemRemoved -> {
                    result.message?.let({ viewModel.showSnackbar(text = it) })
                }

                is WishListAddEvent.ShowBottomSheet -> {}
            }
        }
    }

    /**
     * Emits a single Unit into the given collector.
     */
    internal class UnitEmitterSuspend {
        suspend fun runSuspend(collector: FlowCollector<Unit>) {
            collector.emit(Unit)
        }
    }

    /**
     * A callable that removes the product with the stored id through removeProduct.
     */
    internal class RemoveItemAction(
        private val viewModel: WishListDetailsViewModel,
        private val id: String,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.removeProduct(id)
        }
    }

    /**
     * Passes each action to onEvent, and ClickListenerRef below does the same.
     */
    internal class ClickHandlerRef(private val viewModel: WishListDetailsViewModel) : (WishListAction2) -> Unit {
        override fun invoke(p1: WishListAction2) {
            viewModel.onEvent(p1)
        }
    }

    /**
     * Every event is tracked first. Reset and Other cause nothing more. Each ItemsChanged event,
     * whatever its type, stops bulk edit and reloads the wish list.
     */
    internal class WishListEventHandler(private val viewModel: WishListDetailsViewModel) : FlowCollector<BulkEditEvent> {
        override suspend fun emit(value: BulkEditEvent) {
            onEvent(value)
        }

        suspend fun onEvent(event: BulkEditEvent) {
            viewModel.bulkEditAnalytics.trackEvent(event)
            if (event is BulkEditEvent.Dismissed) {
                viewModel.dismissBottomSheet()
            } else if (event is BulkEditEvent.Reset) {
            } else if (event is BulkEditEvent.ItemsChanged) {
                // Revert the local selection for the items the change applied to
                when (event.type) {
                    BulkEditEvent.ItemsChanged.ChangeType.ADDED -> viewModel._productIds.removeAll(event.items)
                    BulkEditEvent.ItemsChanged.ChangeType.REMOVED -> viewModel._productIds.addAll(event.items)
                    else -> {}
                }
                viewModel.bulkEditInteractor.stop()
                viewModel.reloadWishList()
            } else if (event is BulkEditEvent.Other) {
            }
        }
    }

    /**
     * A callable that hides the current sheet and then sends the stored ConfirmShare action
     * through onEvent.
     */
    internal class OpenDialogAction(
        private val viewModel: WishListDetailsViewModel,
        private val confirm: WishListAction2.ConfirmShare,
    ) : () -> Unit {
        override fun invoke() {
            // The hide is sent before the share is confirmed, so the dialog is dismissed whatever
            // the update's outcome.
            viewModel.dismissBottomSheet()
            viewModel.onEvent(confirm)
        }
    }

    internal class ClickListenerRef(private val viewModel: WishListDetailsViewModel) : (WishListAction2) -> Unit {
        override fun invoke(p1: WishListAction2) {
            viewModel.onEvent(p1)
        }
    }

    /**
     * Reloads the wish list from a suspending call site.
     */
    internal class LoadWishListSuspend(private val viewModel: WishListDetailsViewModel) {
        suspend fun runSuspend() {
            viewModel.reloadWishList()
        }
    }

    /**
     * Passes a creation result and its move callback on to handleMoveResult.
     */
    internal class CreateResultHandlerRef(private val viewModel: WishListDetailsViewModel) : (CreateResult, (String?, Boolean) -> Unit) -> Unit {
        override fun invoke(p1: CreateResult, p2: (String?, Boolean) -> Unit) {
            viewModel.handleMoveResult(p1, p2)
        }
    }

    /**
     * Opens the new-list sheet with the given move callback.
     */
    internal class NewWishListHandlerRef(private val viewModel: WishListDetailsViewModel) : (((String?, Boolean) -> Unit) -> Unit) {
        override fun invoke(p1: (String?, Boolean) -> Unit) {
            viewModel.showMoveSheet(p1)
        }
    }

    // Passes on every bulk edit event except item changes
    internal class NonChangeFlow(private val source: kotlinx.coroutines.flow.Flow<BulkEditEvent>) : kotlinx.coroutines.flow.Flow<BulkEditEvent> {
        override suspend fun collect(collector: FlowCollector<BulkEditEvent>) {
            source.collect(NonChangeFilter(collector))
        }

        internal class NonChangeFilter(private val collector: FlowCollector<BulkEditEvent>) : FlowCollector<BulkEditEvent> {
            override suspend fun emit(value: BulkEditEvent) {
                // Dismissed, Reset and Other events pass through, and only ItemsChanged events are
                // dropped.
                if (value !is BulkEditEvent.ItemsChanged) {
                    collector.emit(value)
                }
            }
        }
    }

    companion object
}
