/*
 * Models each state of a wish list details screen as a sealed hierarchy (loading, error, empty or
 * content), and every state carries a top bar state. The content state bundles the listed items,
 * paging info, filters, privacy, share URL, analytics payload, bulk edit menu and actions, and
 * action bar items. OnLoadMore and OnMoveAction are data classes that implement () -> Unit. They
 * bind their argument when built, so they can fill a plain no-argument callback slot.
 */
package com.evsazo.shop.wishlist.details.ui

import app.layout.LayoutMode
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import pagination.PaginationState.Success.PaginationInfo as LoadNextPageState
import wishlist4.WishListDetailsFilters
import wishlist4.WishListPrivacy

sealed class WishListDetailsState {

    abstract val topBarState: TopBarState

    /**
     * Only ContentState and EmptyState override this, so ErrorState and LoadingState always report
     * Unknown.
     */
    open val privacy: WishListPrivacy = WishListPrivacy.Unknown

    data class ContentState(
        val wishListId: String,
        val isShared: Boolean,
        override val topBarState: TopBarState,
        val onLoadMore: () -> Unit,
        val bulkEditMenuState: BulkEditMenuState?,
        val bulkEditActionsState: BulkEditActionsState?,
        val actionBarItems: List<ActionBarItem>?,
        val items: List<app.product.list.DismissItem>,
        val loadNextPageState: LoadNextPageState,
        val isDefaultList: Boolean,
        val shareUrl: String?,
        val filters: WishListDetailsFilters?,
        override val privacy: WishListPrivacy,
        val adobeAnalyticsPayload: AdobeAnalyticsPayload?,
    ) : WishListDetailsState() {
        /**
         * Null filters give false, so the list is shown as non-grid until filters arrive.
         */
        val isGridView: Boolean
            get() = filters?.activeViewType == LayoutMode.GRID

        data class ActionBarItem(
            val title: Int,
            val icon: Int,
            val onClick: (() -> Unit)?
        )

        /**
         * Invoking this passes containerId, which may be null, to onLoadMore, so an instance can
         * be given directly as ContentState.onLoadMore.
         */
        data class OnLoadMore(
            val containerId: String?,
            val onLoadMore: (String?) -> Unit,
        ) : () -> Unit {
            fun loadMore() {
                onLoadMore(containerId)
            }

            override fun invoke() {
                loadMore()
            }
        }
    }

    sealed class BulkEditActionsState {
        data class Actions(
            val onMove: (() -> Unit)?,
            val onRemove: (() -> Unit)?,
        ) : BulkEditActionsState() {

            /**
             * Groups the selected product ids and context data with a callback that takes a
             * nullable string and a boolean.
             */
            data class MoveActions(
                val productIds: List<String>,
                val contextData: Map<String, String>,
                val onMove: (String?, Boolean) -> Unit,
            )

            /**
             * Invoking this calls onMove with the bound moveActions, so an instance fits
             * Actions.onMove.
             */
            data class OnMoveAction(
                val onMove: (MoveActions) -> Unit,
                val moveActions: MoveActions,
            ) : () -> Unit {
                fun performMove() {
                    onMove(moveActions)
                }

                override fun invoke() {
                    performMove()
                }
            }
        }

        /**
         * Carries no callbacks, so no move or remove can be offered while actions load.
         */
        data object LoadingActions : BulkEditActionsState()
    }

    data class BulkEditMenuState(
        val selectedProductCount: Int,
        val maximumSelectionCount: Int,
        val onClearButtonClick: (() -> Unit)? = null,
    )

    data class ErrorState(
        val wishListId: String,
        val throwable: Throwable,
        val isShared: Boolean,
        override val topBarState: TopBarState,
    ) : WishListDetailsState()

    data class LoadingState(
        val wishListId: String,
        val isShared: Boolean,
        override val topBarState: TopBarState,
    ) : WishListDetailsState()

    data class EmptyState(
        val wishListId: String,
        override val topBarState: TopBarState,
        override val privacy: WishListPrivacy,
    ) : WishListDetailsState()

    sealed class TopBarState {
        /**
         * The name is nullable here, while TopBarContentState requires one along with the item
         * count.
         */
        data class InitialTopBarState(
            val wishListName: String?,
        ) : TopBarState()

        data class TopBarContentState(
            val wishListName: String,
            val itemCount: Int,
            val isDeletable: Boolean,
            val isOverflowVisible: Boolean,
        ) : TopBarState()
    }
}
