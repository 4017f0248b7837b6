/*
 * Converts a paging result, the set of locally removed product ids and the bulk-edit state into
 * one WishListDetailsState for the wish list details screen. createState maps Loading and Error
 * directly. It passes Success to buildState, which returns an empty state or a content state. The
 * content state gathers the top bar, the visible items, the bulk-edit menu and actions, and the
 * action bar. Click handlers are wrapped in small data classes that implement () -> Unit, so
 * handlers built from equal values compare equal.
 */
package com.evsazo.shop.wishlist.details.ui

import wishlist.bulkedit.BulkEditUiState
import wishlist4.WishListDetailsFilters
import wishlist4.WishListDetailsItemData
import wishlist4.WishListDetailsMetadata
import wishlist4.WishListPrivacy as WishListDetailsPrivacy
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState.BulkEditActionsState
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState.BulkEditMenuState
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState.ContentState
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState.ContentState.ActionBarItem
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState.EmptyState
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState.ErrorState
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState.LoadingState
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState.TopBarState.InitialTopBarState
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState.TopBarState.TopBarContentState
import resources.IconResources
import pagination.PaginationState
import app.product.list.DismissItem
import app.session.SessionManager
import resources.StringRes
import wishlistmapper.WishListItemStateMapper
import wishlistmapper.WishListStateMapper

/**
 * Keeps no mutable state of its own. Each createState call is built from its arguments, the item
 * mapper and the current login status.
 */
class WishListDetailsStateMapper(
    private val itemStateMapper: WishListItemStateMapper,
    private val sessionManager: SessionManager,
) : WishListStateMapper {

    /**
     * Returns the bulk-edit entry only for Private or Public lists. Any other privacy, such as
     * Shared, yields null, and listOfNotNull in createActions then drops the entry.
     */
    private fun createPrivacyAction(
        privacyPreference: WishListDetailsPrivacy,
        onClick: () -> Unit,
    ) = if (privacyPreference == WishListDetailsPrivacy.Private || privacyPreference == WishListDetailsPrivacy.Public) {
        ActionBarItem(StringRes.bulkEditActionTitle, IconResources.bulkEditIcon, onClick)
    } else {
        null
    }

    /**
     * The filter item is always added. When the metadata has no filters, onClick is null, so the
     * item appears without a handler.
     */
    private fun createFilterAction(
        filters: WishListDetailsFilters?,
        onFilterActionClick: (WishListDetailsFilters) -> Unit,
    ) = ActionBarItem(
        title = StringRes.filterActionTitle,
        icon = IconResources.filterIcon,
        onClick = filters?.let { OnFilterActionClick(it, onFilterActionClick) },
    )

    /**
     * Private lists open the share menu through showWishListName. Every other privacy opens the
     * share dialog through onSharingChanged, which also receives the privacy and the default-list
     * flag. Both paths carry the tracking context from shareEventContext(isDefaultList).
     */
    private fun createShareAction(
        privacyPreference: WishListDetailsPrivacy,
        isDefaultList: Boolean,
        shareableUrl: String?,
        wishListDetailsActions: WishListDetailsActions,
    ) = ActionBarItem(
        title = StringRes.shareActionTitle,
        icon = IconResources.shareIcon,
        onClick = when (privacyPreference) {
            WishListDetailsPrivacy.Private -> OnOpenShareMenuClick(
                shareUrl = shareableUrl,
                contextData = WishListTracker.shareEventContext(isDefaultList),
                onOpenShareMenuClick = wishListDetailsActions::showWishListName,
            )

            else -> OnOpenShareDialogClick(
                shareUrl = shareableUrl,
                isDefaultList = isDefaultList,
                privacy = privacyPreference,
                contextData = WishListTracker.shareEventContext(isDefaultList),
                onOpenShareDialogClick = wishListDetailsActions::onSharingChanged,
            )
        },
    )

    /**
     * An item counts as removed when its id is in removedProducts. While bulk edit is Loading, it
     * also counts as removed when it is among the selected products. Passing null for
     * bulkEditState limits the check to removedProducts only.
     */
    private fun isProductRemoved(
        item: WishListDetailsItemData,
        removedProducts: List<String>,
        bulkEditState: BulkEditUiState?,
    ): Boolean {
        return when {
            removedProducts.contains(item.productId) -> true
            // The selection is consulted only in the Loading state. Selected items in Content
            // remain visible so they can still be toggled.
            bulkEditState is BulkEditUiState.Loading -> bulkEditState
                .selectedProducts
                .any { it.productId == item.productId }
            else -> false
        }
    }

    private fun buildState(
        isShared: Boolean,
        removedProducts: List<String>,
        bulkEditState: BulkEditUiState,
        paginationState: PaginationState.Success,
        wishListDetailsActions: WishListDetailsActions,
    ): WishListDetailsState {
        val itemsMetadata = paginationState.metadata
        // Computed once and shared by both branches, where it gates the top bar overflow.
        val isPublicOrPrivate = itemsMetadata.privacy == WishListDetailsPrivacy.Public ||
            itemsMetadata.privacy == WishListDetailsPrivacy.Private

        // Empty is chosen only when no items arrived and pagination reports its end. An empty page
        // with more pages to come still builds a content state, so onLoadMore can fetch the next
        // page. Items that are all hidden locally also still give a content state, with an empty
        // list.
        val state = if (
            paginationState.items.isEmpty() &&
            PaginationState.Success.PaginationInfo.Complete.isEnd(paginationState.pagination)
        ) {
            createEmptyState(itemsMetadata, isPublicOrPrivate)
        } else {
            createLoadedState(
                itemsMetadata,
                removedProducts,
                paginationState,
                bulkEditState,
                isPublicOrPrivate,
                isShared,
                wishListDetailsActions,
            )
        }
        return state
    }

    /**
     * The action bar is built only while bulk edit is Idle. Every other bulk-edit state returns
     * null, which hides the actions during selection, loading or after removal. Item order is
     * filter, then bulk edit (when logged in and the privacy allows it), then share.
     */
    private fun createActions(
        itemsMetadata: WishListDetailsMetadata,
        bulkEditState: BulkEditUiState,
        wishListDetailsActions: WishListDetailsActions,
    ) = if (bulkEditState is BulkEditUiState.Idle) {
        listOfNotNull(
            createFilterAction(
                filters = itemsMetadata.filters,
                onFilterActionClick = wishListDetailsActions::applyFilters,
            ),
            if (isLoggedIn()) {
                createPrivacyAction(
                    privacyPreference = itemsMetadata.privacy,
                    onClick = OnStartBulkEdit(
                        onStart = bulkEditState.onStart,
                        contextData = itemsMetadata.adobeAnalyticsPayload?.contextDataMap?.mapValues { it.value.orEmpty() },
                    ),
                )
            } else {
                null
            },
            createShareAction(
                privacyPreference = itemsMetadata.privacy,
                isDefaultList = itemsMetadata.isDefaultList,
                shareableUrl = itemsMetadata.shareableUrl,
                wishListDetailsActions = wishListDetailsActions,
            ),
        )
    } else {
        null
    }

    /**
     * Idle and Removed give no actions. Content with nothing selected also gives none. Content
     * with at least one selection gives move and remove actions, and Loading gives the loading
     * placeholder.
     */
    private fun createBulkEditUiState(
        bulkEditState: BulkEditUiState,
        onMove: (BulkEditActionsState.Actions.MoveActions) -> Unit,
    ): BulkEditActionsState? {
        return when (bulkEditState) {
            is BulkEditUiState.Idle,
            is BulkEditUiState.Removed,
            -> null

            is BulkEditUiState.Content -> when {
                bulkEditState.selectedProducts.isEmpty() -> null
                else ->
                    BulkEditActionsState.Actions(
                        onMove = BulkEditActionsState.Actions.OnMoveAction(
                            onMove = onMove,
                            moveActions = BulkEditActionsState.Actions.MoveActions(
                                productIds = bulkEditState.selectedProducts.map { it.productId },
                                contextData = bulkEditState.contextData.mapValues { it.value.toString() },
                                onMove = { id, isNew -> bulkEditState.onMove(requireNotNull(id), isNew) },
                            ),
                        ),
                        onRemove = bulkEditState.onRemove,
                    )
            }

            is BulkEditUiState.Loading -> BulkEditActionsState.LoadingActions
        }
    }

    /**
     * The maximum selection is the smaller of the item count and the bulk-edit limit. For example,
     * 12 items with a limit of 50 gives 12, and 80 items with the same limit gives 50. Only the
     * Content state offers a clear handler.
     */
    private fun createBulkEditSummary(
        bulkEditState: BulkEditUiState,
        itemCount: Int,
    ): BulkEditMenuState? {
        return when (bulkEditState) {
            is BulkEditUiState.Idle,
            is BulkEditUiState.Removed,
            -> null

            is BulkEditUiState.Loading -> BulkEditMenuState(
                selectedProductCount = bulkEditState.selectedProducts.size,
                maximumSelectionCount = itemCount.coerceAtMost(bulkEditState.limit),
            )

            is BulkEditUiState.Content -> BulkEditMenuState(
                selectedProductCount = bulkEditState.selectedProducts.size,
                maximumSelectionCount = itemCount.coerceAtMost(bulkEditState.limit),
                onClearButtonClick = bulkEditState.onClear,
            )
        }
    }

    private fun createLoadedState(
        itemsMetadata: WishListDetailsMetadata,
        removedProducts: List<String>,
        paginationState: PaginationState.Success,
        bulkEditState: BulkEditUiState,
        isPublicOrPrivate: Boolean,
        isShared: Boolean,
        wishListDetailsActions: WishListDetailsActions,
    ): ContentState {
        // The visible items exclude both removed ids and, during a bulk-edit Loading state, the
        // selected products.
        val itemStates = paginationState
            .items
            .filter { !isProductRemoved(it, removedProducts, bulkEditState) }
            .map { createItemState(itemsMetadata, it, bulkEditState, wishListDetailsActions) }

        // Counts the loaded items that are not in removedProducts. The bulk-edit selection is
        // ignored here by passing null.
        val allRemoved = paginationState.items.count { isProductRemoved(it, removedProducts, null).not() }

        // Subtracts only the loaded items that were removed locally from the server total. For
        // example, a total of 30 with 20 loaded and 3 removed gives 17 kept, 20 − 17 = 3, so 30 −
        // 3 = 27. Items hidden only by a Loading bulk edit are not subtracted.
        val itemsCount = itemsMetadata.itemCount - (paginationState.items.size - allRemoved)
        return ContentState(
            wishListId = itemsMetadata.id,
            isShared = isShared,
            topBarState = TopBarContentState(
                wishListName = itemsMetadata.title,
                itemCount = itemsCount,
                isDeletable = itemsMetadata.isDeletable,
                isOverflowVisible = isPublicOrPrivate && bulkEditState.isEnabled(),
            ),
            onLoadMore = ContentState.OnLoadMore(
                containerId = itemsMetadata.m2ContainerId,
                onLoadMore = wishListDetailsActions::requestPageData,
            ),
            bulkEditMenuState = createBulkEditSummary(bulkEditState, itemsCount),
            bulkEditActionsState = createBulkEditUiState(bulkEditState, wishListDetailsActions::showMoveDialog),
            actionBarItems = createActions(itemsMetadata, bulkEditState, wishListDetailsActions),
            items = itemStates,
            loadNextPageState = paginationState.pagination,
            isDefaultList = itemsMetadata.isDefaultList,
            shareUrl = itemsMetadata.shareableUrl,
            filters = itemsMetadata.filters,
            privacy = itemsMetadata.privacy,
            adobeAnalyticsPayload = itemsMetadata.adobeAnalyticsPayload,
        )
    }

    /**
     * The count is fixed at 0. Unlike the content state, overflow visibility here depends on
     * privacy alone and not on bulk edit.
     */
    private fun createEmptyState(
        itemsMetadata: WishListDetailsMetadata,
        isPublicOrPrivate: Boolean,
    ): EmptyState {
        return EmptyState(
            wishListId = itemsMetadata.id,
            topBarState = TopBarContentState(
                wishListName = itemsMetadata.title,
                itemCount = 0,
                isDeletable = itemsMetadata.isDeletable,
                isOverflowVisible = isPublicOrPrivate,
            ),
            privacy = itemsMetadata.privacy,
        )
    }

    /**
     * On Shared lists the add button puts the product in the basket. On every other privacy it
     * calls updateOffer. The remaining callbacks and the bulk-edit state go unchanged to the item
     * mapper.
     */
    private fun createItemState(
        itemsMetadata: WishListDetailsMetadata,
        item: WishListDetailsItemData,
        bulkEditState: BulkEditUiState,
        wishListDetailsActions: WishListDetailsActions,
    ): DismissItem {
        val createItemState = itemsMetadata.privacy
        val onAddClick: (String, String) -> Unit =
            when (createItemState) {
                WishListDetailsPrivacy.Shared -> wishListDetailsActions::addToBasket
                else -> wishListDetailsActions::updateOffer
            }
        return itemStateMapper.toItemState(
            wishListsItem = item,
            onProductClick = wishListDetailsActions::navigateToProductDetail,
            onAddClick = onAddClick,
            onRemoveItem = wishListDetailsActions::removeProduct,
            onOpenPriceComparisonClick = wishListDetailsActions::onDialogConfirmed,
            bulkEditState = bulkEditState,
        )
    }

    /**
     * wishListId and title are used only for Loading and Error, which have no metadata yet.
     * Success takes the id and the title from the loaded metadata instead.
     */
    override fun createState(
        wishListId: String,
        title: String?,
        isShared: Boolean,
        removedProducts: List<String>,
        paginationState: PaginationState,
        bulkEditState: BulkEditUiState,
        wishListDetailsActions: WishListDetailsActions,
    ): WishListDetailsState {
        return when (paginationState) {
            is PaginationState.Loading -> LoadingState(
                wishListId,
                isShared,
                InitialTopBarState(title),
            )

            is PaginationState.Success -> {
                buildState(
                    isShared = isShared,
                    removedProducts = removedProducts,
                    paginationState = paginationState,
                    bulkEditState = bulkEditState,
                    wishListDetailsActions = wishListDetailsActions,
                )
            }
            is PaginationState.Error -> ErrorState(
                wishListId,
                paginationState.throwable,
                isShared,
                InitialTopBarState(title),
            )
        }
    }

    /**
     * The session is queried on each createActions call, so the bulk-edit action follows the login
     * status at mapping time.
     */
    fun isLoggedIn() = sessionManager.isLoggedIn()

    /**
     * Invoking the handler starts bulk edit with the stored context, or with an empty map when no
     * context was captured.
     */
    data class OnStartBulkEdit(
        private val onStart: (Map<String, String>) -> Unit,
        private val contextData: Map<String, String>?,
    ) : () -> Unit {
        override fun invoke() = onClick()

        fun onClick() {
            onStart(contextData.orEmpty())
        }
    }

    /**
     * Holds the share URL and tracking context until clicked. Because it is a data class, two
     * menus built from the same values compare equal.
     */
    data class OnOpenShareMenuClick(
        private val shareUrl: String?,
        private val contextData: Map<String, String>?,
        private val onOpenShareMenuClick: (String?, Map<String, String>?) -> Unit,
    ) : () -> Unit {
        override fun invoke() = onClick()

        fun onClick() {
            onOpenShareMenuClick(shareUrl, contextData)
        }
    }

    /**
     * Forwards every captured value to the share dialog callback at click time. Nothing is read
     * from the metadata after construction.
     */
    data class OnOpenShareDialogClick(
        private val shareUrl: String?,
        private val isDefaultList: Boolean,
        private val privacy: WishListDetailsPrivacy,
        private val contextData: Map<String, String>?,
        private val onOpenShareDialogClick: (String?, Boolean, WishListDetailsPrivacy, Map<String, String>?) -> Unit,
    ) : () -> Unit {
        override fun invoke() = onClick()

        fun onClick() {
            onOpenShareDialogClick(shareUrl, isDefaultList, privacy, contextData)
        }
    }

    /**
     * Created only when filters are non-null, so the callback always receives a filters object.
     */
    data class OnFilterActionClick(
        private val filters: WishListDetailsFilters,
        private val onFilterActionClick: (WishListDetailsFilters) -> Unit,
    ) : () -> Unit {
        override fun invoke() = onClick()

        fun onClick() {
            onFilterActionClick(filters)
        }
    }
}
