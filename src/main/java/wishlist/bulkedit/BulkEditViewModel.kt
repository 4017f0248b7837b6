/*
 * Runs the multi-select bulk edit mode of one wish list. The state flow moves from Idle to Content
 * when started, to Loading while a remove or move request runs, and then to Removed on success or
 * back to the previous Content on failure. Results and errors go out as one-shot snackbar events,
 * and each success snackbar carries an undo callback object. Undo only emits a new snackbar and
 * never changes state, and each undo kind is guarded by its own job so that repeated taps do not
 * start a second request.
 */
package wishlist.bulkedit

import bulkedit.BulkEditAnalytics
import app.ui.components.FeedbackType
import app.wishlist.SnackBarData
import app.wishlist2.UpdateInteractor
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import logging.Logger
import resources.PluralStrings
import resources.StringRes
import app.settings.RemoteSettings
import text.FormattedText
import wishlist.SelectedProducts
import wishlist.WishListBulkResultData

class BulkEditViewModel(
    private val wishListId: String,
    private val bulkEditAnalytics: BulkEditAnalytics,
    private val wishListUpdateInteractor: UpdateInteractor,
    private val remoteSettings: RemoteSettings,
) : BulkEditController {

    /**
     * Every request runs in this scope, and onCleared cancels it; after that, launch returns an
     * already cancelled job and its body never runs.
     */
    private val scope = CoroutineScope(AppDispatchers.UI)

    private fun getUiModel(): BulkEditUiState.Content {
        return uiModel.value
    }

    /**
     * Template Content state, built once on first use; start and clear copy it, so each new
     * session begins from the selection defaults of Content. Its limit is read only once, while
     * updateSelection checks against a fresh bulkEditLimit reading each time.
     */
    private val uiModel = lazy {
        BulkEditUiState.Content(
            limit = bulkEditLimit,
            isLimitReached = false,
            onSelectionChanged = ::updateSelection,
            onClear = null,
            onRemove = ::performBulkRemove,
            onMove = ::performBulkMoveToWishList
        )
    }

    /**
     * Read from remote settings on every access, with 30 as the default when the setting is not
     * supplied.
     */
    val bulkEditLimit: Int
        get() = remoteSettings.getInt("ios_config_bulk_edit_limit", 30)

    val _state = MutableStateFlow<BulkEditUiState>(BulkEditUiState.Idle(::start))

    override val state: StateFlow<BulkEditUiState>
        get() = _state.asStateFlow()
    override val events: Flow<SnackBarData>
        get() = _events

    /**
     * No replay and a one-slot buffer with DROP_OLDEST, so tryEmit always succeeds; a slow
     * collector sees only the latest snackbar, and events emitted with no collector are lost.
     */
    private val _events = MutableSharedFlow<SnackBarData>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Returns the state from before the swap, so callers can tell whether they won the move into
     * Loading; only Content changes, which makes a second tap during Loading a no-op. Loading
     * keeps the selection so it can be shown while the request runs.
     */
    private fun transitionToLoading(): BulkEditUiState {
        return _state.getAndUpdate { state ->
            when (state) {
                is BulkEditUiState.Content -> BulkEditUiState.Loading(
                    selectedProducts = state.selectedProducts,
                    limit = bulkEditLimit
                )

                is BulkEditUiState.Loading,
                is BulkEditUiState.Idle,
                is BulkEditUiState.Removed -> state
            }
        }
    }

    private var loadJob: Job? = null
    private var moveJob: Job? = null

    override fun onCleared() {
        scope.cancel()
    }

    override fun stop() {
        // Running jobs are not cancelled, so a request in flight can still overwrite this Idle
        // state with Removed or the old Content when it finishes.
        _state.value = BulkEditUiState.Idle(::start)
    }

    fun start(contextData: Map<String, Any>) {
        bulkEditAnalytics.trackStart()
        _state.value = getUiModel().copy(contextData = contextData)
    }

    /**
     * Ignored unless in Content; otherwise resets the selection but keeps the context data that
     * start supplied.
     */
    fun clear() {
        _state.value.let { state ->
            if (state is BulkEditUiState.Content) {
                bulkEditAnalytics.trackClear()
                _state.value =
                    getUiModel().copy(contextData = state.contextData)
            }
        }
    }

    // Toggles the product; adding is refused once the limit is reached.
    fun updateSelection(productId: String, offerId: String) {
        // Any state other than Content is returned unchanged, so taps during Loading or after
        // Removed have no effect.
        _state.update {
            if (it is BulkEditUiState.Content) {
                // Membership is decided by productId alone, while removal subtracts the full
                // productId and offerId pair.
                val selectedProducts = if (it.selectedProducts.any { p -> p.productId == productId }) {
                    it.selectedProducts - SelectedProducts(productId, offerId)
                } else {
                    // With limit 30, selecting the 30th item sets isLimitReached; the 31st add is
                    // refused with an info snackbar and the selection stays at 30, and deselecting
                    // one item brings it to 29 and clears the flag.
                    if (it.isLimitReached) {
                        bulkEditAnalytics.trackLimitReached()
                        _events.tryEmit(
                            SnackBarData(
                                message = FormattedText.WithArgs(
                                    PluralStrings.ITEM_LIMIT,
                                    bulkEditLimit,
                                    bulkEditLimit
                                ),
                                type = FeedbackType.Info,
                            )
                        )
                        it.selectedProducts
                    } else {
                        it.selectedProducts + SelectedProducts(productId, offerId)
                    }
                }
                // onClear is offered only while something is selected, so the clear action
                // disappears once the selection is empty.
                it.copy(
                    selectedProducts = selectedProducts,
                    isLimitReached = selectedProducts.size >= bulkEditLimit,
                    onClear = if (selectedProducts.isEmpty()) null else ::clear
                )
            } else {
                it
            }
        }
    }

    fun performBulkMoveToWishList(targetWishListId: String, isCreateNewWishList: Boolean) {
        val lastState = transitionToLoading()
        // Loading, Idle and Removed return early, so only one remove or move can start from a
        // given selection.
        if (lastState !is BulkEditUiState.Content) return
        scope.launch {
            val products = lastState.selectedProducts.map { it.productId }
            runCatching {
                if (isCreateNewWishList) {
                    bulkEditAnalytics.trackMoveToNewWishList(
                        contextData = lastState.contextData,
                        count = products.size,
                    )
                } else {
                    bulkEditAnalytics.trackMoveToWishList(
                        contextData = lastState.contextData,
                        count = products.size,
                    )
                }
                wishListUpdateInteractor.moveProducts(
                    fromWishlistId = wishListId,
                    toWishlistId = targetWishListId,
                    products = products
                )
            }.also { ensureActive() }.onFailure {
                _events.tryEmit(errorMessage())
                // Restores the Content held before Loading, so the user keeps the selection and
                // can retry.
                _state.update { lastState }
            }.onSuccess { result ->
                _events.tryEmit(
                    result.toUiMessage(
                        onUndo = OnBulkMoveUndoClick(
                            productIds = result.items,
                            targetWishListId = targetWishListId,
                            sourceWishListId = wishListId,
                            isNew = isCreateNewWishList,
                            contextData = lastState.contextData,
                            onBulkMoveItemsData = ::performBulkMoveToWishListUndo
                        )
                    )
                )
                _state.update {
                    // Removed carries only the handled ids, with reason REMOVED even for a move.
                    BulkEditUiState.Removed(products = result.items, reason = BulkEditUiState.Removed.Reason.REMOVED)
                }
            }
        }
    }

        fun performBulkMoveToWishListUndo(
        productIds: List<String>,
        sourceWishListId: String,
        targetWishListId: String,
        isNew: Boolean,
        contextData: Map<String, Any>,
    ) {
            // Ignores a new undo tap while an earlier move undo is still running.
            if (moveJob?.isActive == true) return

            moveJob = scope.launch {
                runCatching {
                    if (isNew) {
                        bulkEditAnalytics.trackBulkMoveToNewWishList(contextData, productIds.size)
                    } else {
                        bulkEditAnalytics.trackBulkMoveToWishList(contextData, productIds.size)
                    }
                    // Reverses the original move: products go from the target list back to the
                    // source list.
                    wishListUpdateInteractor.moveProducts(
                        fromWishlistId = targetWishListId,
                        toWishlistId = sourceWishListId,
                        products = productIds
                    )
                }.also { ensureActive() }.onFailure {
                    Logger.warn(it)
                    _events.tryEmit(errorMessage())
                }.onSuccess {
                    // new = true picks the undo text of the result for the snackbar.
                    _events.tryEmit(
                        it.toUiMessage(
                            new = true
                        )
                    )
                }
            }
        }

        fun performBulkRemove() {
            val lastState = transitionToLoading()
            if (lastState !is BulkEditUiState.Content) return
            scope.launch {
                // The payload sends product ids only; offer ids from the selection are dropped.
                val products = lastState.selectedProducts.map { it.productId }
                runCatching {
                    bulkEditAnalytics.trackRemove(lastState.contextData, products.size)
                    wishListUpdateInteractor.removeProducts(
                        wishlistId = wishListId,
                        products = products,
                        null
                    )
                }.also { ensureActive() }.onFailure {
                    Logger.error(it)
                    _events.tryEmit(errorMessage())
                    // Unlike undo failures, this is logged as an error and also restores the
                    // previous Content.
                    _state.update { lastState }
                }.onSuccess { result ->
                    _events.tryEmit(
                        result.toUiMessage(
                            onUndo = OnBulkRemoveUndoClick(
                                productIds = result.items,
                                contextData = lastState.contextData,
                                onUndoBulkDeleteClicked = ::performBulkRemoveUndo
                            )
                        )
                    )
                    _state.update {
                        BulkEditUiState.Removed(products = result.items, reason = BulkEditUiState.Removed.Reason.REMOVED)
                    }
                }
            }
        }

        fun performBulkRemoveUndo(productIds: List<String>, contextData: Map<String, Any>) {
            // Uses a job separate from moveJob, so a remove undo and a move undo can run at the
            // same time.
            if (loadJob?.isActive == true) return

            loadJob = scope.launch {
                runCatching {
                    bulkEditAnalytics.trackBulkRemoveUndo(contextData, productIds.size)
                    // Adds the ids back to this same wish list, the ids that the remove result
                    // reported.
                    wishListUpdateInteractor.addProducts(
                        wishlistId = wishListId,
                        products = productIds,
                        null
                    )
                }.also { ensureActive() }.onFailure {
                    Logger.warn(it)
                    _events.tryEmit(errorMessage())
                }.onSuccess {
                    _events.tryEmit(
                        it.toUiMessage(
                            new = true
                        )
                    )
                }
            }
        }

        companion object {

            /**
             * Shared generic error snackbar used by every failure path.
             */
            private fun errorMessage() = SnackBarData(
                FormattedText.Resource(StringRes.GENERIC_ERROR),
                type = FeedbackType.Error
            )

            /**
             * Converts a [WishListBulkResultData] to a [SnackBarData].
             *
             * ## Message Selection
             * - When [new] is `false` (default): Uses [WishListBulkResultData.message]
             * - When [new] is `true`: Uses [WishListBulkResultData.undo]
             *
             * ## Feedback Type Mapping
             * The feedback type is determined by the operation status:
             * - [WishListBulkResultData.Status.FAILURE] → [FeedbackType.Error]
             * - [WishListBulkResultData.Status.SUCCESS] → [FeedbackType.Confirm]
             * - [WishListBulkResultData.Status.PARTIAL] → [FeedbackType.Confirm]
             *
             * @param new If `true`, uses the undo message; if `false` (default), uses the general operation message
             * @param onUndo Optional callback to invoke when the undo action is triggered
             * @return A [SnackBarData] instance with the selected message and feedback type
             */
            private fun WishListBulkResultData.toUiMessage(
                new: Boolean = false,
                onUndo: (() -> Unit)? = null
            ) = SnackBarData(
                message = FormattedText.Literal(if (new) undo else message),
                type = when (status) {
                    WishListBulkResultData.Status.FAILURE -> FeedbackType.Error
                    WishListBulkResultData.Status.PARTIAL -> FeedbackType.Confirm
                    WishListBulkResultData.Status.SUCCESS -> FeedbackType.Confirm
                },
                undo = onUndo
            )
        }

    /**
     * Serves as the snackbar undo action: it holds everything the undo needs and hands it to the
     * callback when invoked, so the snackbar needs no access to the view model.
     */
    data class OnBulkRemoveUndoClick(
        val productIds: List<String>,
        val contextData: Map<String, Any>,
        val onUndoBulkDeleteClicked: (productIds: List<String>, contextData: Map<String, Any>) -> Unit
    ) : () -> Unit {
        fun perform() {
            onUndoBulkDeleteClicked(productIds, contextData)
        }

        /**
         * Lets the object be passed where a plain () -> Unit is expected, such as the undo
         * parameter of toUiMessage.
         */
        override fun invoke() = perform()
    }

    /**
     * Move counterpart of the remove undo object; it passes the source and target ids unchanged,
     * and the callback swaps their direction.
     */
    data class OnBulkMoveUndoClick(
        val productIds: List<String>,
        val sourceWishListId: String,
        val targetWishListId: String,
        val isNew: Boolean,
        val contextData: Map<String, Any>,
        val onBulkMoveItemsData: (
            productIds: List<String>,
            sourceWishListId: String,
            targetWishListId: String,
            isNew: Boolean,
            contextData: Map<String, Any>
        ) -> Unit
    ) : () -> Unit {
        fun perform() {
            onBulkMoveItemsData(productIds, sourceWishListId, targetWishListId, isNew, contextData)
        }

        override fun invoke() = perform()
    }
}
