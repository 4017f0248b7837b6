package com.evsazo.shop.wishlist.details.ui

import androidx.lifecycle.ViewModel
import app.session.Session
import app.ui.components.FeedbackType
import com.evsazo.shop.wishlist.create.compose.WishListCreateResult
import kotlinx.coroutines.flow.FlowCollector
import wishlist.WishList
import wishlist.WishListVisibility
import wishlist.bulkedit.BulkEditEvent
import wishlist.ui.add.WishListAddEvent

class WishListDetailsViewModel : ViewModel() {
    internal class ReloadOnFlag(private val viewModel: WishListDetailsViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            onFlag(value)
        }

        /**
         * The flag value is ignored, so every session emission, whether logged in or out, triggers
         * a reload.
         */
        suspend fun onFlag(it: Boolean) {
            viewModel.wishListViewModel().load()
        }
    }

    internal class FlagFlow(
        private val source: kotlinx.coroutines.flow.Flow<Session>,
    ) : kotlinx.coroutines.flow.Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Each session is mapped with no deduplication, so repeated equal flags still reach
            // the collector and each one reloads again.
            source.collect(FlagMapper(collector))
        }

        internal class FlagMapper(private val collector: FlowCollector<Boolean>) : FlowCollector<Session> {
            override suspend fun emit(value: Session) {
                collector.emit(value.isLoggedIn)
            }
        }
    }

    internal class ItemsChangeCollector(private val viewModel: WishListDetailsViewModel) : FlowCollector<WishList> {
        override suspend fun emit(value: WishList) {
            onItemsLoaded(value)
        }

        suspend fun onItemsLoaded(wishList: WishList) {
            // This is read before any reload is requested, so the comparison below uses the items
            // already on screen.
            val current: WishListDetailsState.ContentState? = viewModel.uiState.value as? WishListDetailsState.ContentState
            if (viewModel.hasItemChanged(wishList)) {
                // trySend does not suspend and its result is ignored, so a signal that cannot be
                // delivered is not retried.
                viewModel.getPendingEvents().trySend(Unit)
            }
            // This is null when the screen is not showing content. Null never equals a non-null id
            // list, so a reload always follows in that case.
            val currentIds: List<String>? = current?.items?.map({ it.productId })
            // Reload only when the shown products differ from the updated wish list
            if (currentIds != wishList.productIds) {
                viewModel.wishListViewModel().load()
            }
        }
    }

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
                val selected: WishList? = value.firstOrNull({ it.id == viewModel.currentWishListId() })
                // A list without the current id emits nothing, and with duplicate ids only the
                // first match is passed on. The id is read on every emission, so a changed id
                // applies from the next list.
                if (selected != null) {
                    collector.emit(selected)
                }
            }
        }
    }

    internal class ResultHandler(private val viewModel: WishListDetailsViewModel) : FlowCollector<WishListAddEvent> {
        override suspend fun emit(value: WishListAddEvent) {
            onResult(value)
        }

        suspend fun onResult(result: WishListAddEvent) {
            // Errors use the error style, and add or remove messages use the default style.
            // ShowBottomSheet causes nothing here.
            when (result) {
                is WishListAddEvent.ShowError -> viewModel.showSnackbar(
                    resId = result.message,
                    type = FeedbackType.Error
                )

                is WishListAddEvent.ItemAdded -> {
                    // A null message means this result shows no snackbar.
                    result.message?.let({ viewModel.showSnackbar(resId = it) })
                }

                is WishListAddEvent.ItemRemoved -> {
                    result.message?.let({ viewModel.showSnackbar(resId = it) })
                }

                is WishListAddEvent.ShowBottomSheet -> {}
            }
        }
    }

    internal class UnitEmitterSuspend {
        suspend fun runSuspend(collector: FlowCollector<Unit>) {
            // Each call emits exactly one Unit.
            collector.emit(Unit)
        }
    }

    internal class RemoveItemAction(
        private val viewModel: WishListDetailsViewModel,
        private val id: String,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.clearProductFromList(id)
        }
    }

    internal class ClickHandlerRef(private val viewModel: WishListDetailsViewModel) : (WishListDetailsClick) -> Unit {
        override fun invoke(p1: WishListDetailsClick) {
            viewModel.onClick(p1)
        }
    }

    internal class WishListEventHandler(private val viewModel: WishListDetailsViewModel) : FlowCollector<BulkEditEvent> {
        override suspend fun emit(value: BulkEditEvent) {
            onEvent(value)
        }

        suspend fun onEvent(event: BulkEditEvent) {
            // Every event is tracked, including Reset and Other, which cause no further action.
            viewModel.trackEvent(event = event)
            if (event is BulkEditEvent.Dismissed) {
                viewModel.eventsChannel().trySend(WishListState2.Hidden)
            } else if (event is BulkEditEvent.Reset) {
            } else if (event is BulkEditEvent.ItemsChanged) {
                // Revert the local selection for the items the change applied to
                when (event.type) {
                    // ADDED and REMOVED are inverse operations on items. Any other change type
                    // leaves items alone but still stops the timer and reloads.
                    BulkEditEvent.ItemsChanged.ChangeType.ADDED -> viewModel.items.removeAll(event.items)
                    BulkEditEvent.ItemsChanged.ChangeType.REMOVED -> viewModel.items.addAll(event.items)
                    else -> {}
                }
                viewModel.refreshTimer().stop()
                viewModel.wishListViewModel().load()
            } else if (event is BulkEditEvent.Other) {
            }
        }
    }

    internal class OpenDialogAction(
        private val viewModel: WishListDetailsViewModel,
        private val confirm: WishListDetailsClick.ConfirmShare,
    ) : () -> Unit {
        override fun invoke() {
            // The hide is sent before the visibility update is requested, so the dialog is
            // dismissed whatever the update's outcome.
            viewModel.eventsChannel().trySend(WishListState2.Hidden)
            viewModel.updateWishList(confirm.wishListId, false, WishListVisibility.Public)
        }
    }

    internal class ClickListenerRef(private val viewModel: WishListDetailsViewModel) : (WishListDetailsClick) -> Unit {
        override fun invoke(p1: WishListDetailsClick) {
            viewModel.onClick(p1)
        }
    }

    internal class LoadWishListSuspend(private val viewModel: WishListDetailsViewModel) {
        suspend fun runSuspend() {
            viewModel.wishListViewModel().load()
        }
    }

    internal class CreateResultHandlerRef(private val viewModel: WishListDetailsViewModel) : (WishListCreateResult, (Any?, Any?) -> Unit) -> Unit {
        override fun invoke(p1: WishListCreateResult, p2: (Any?, Any?) -> Unit) {
            viewModel.onWishListCreateResult(p1, p2)
        }
    }

    internal class NewWishListHandlerRef(private val viewModel: WishListDetailsViewModel) : (((Any?, Any?) -> Unit) -> Unit) {
        override fun invoke(p1: (Any?, Any?) -> Unit) {
            viewModel.onNewWishList(p1)
        }
    }

    // Passes on every bulk edit event except item changes
    internal class NonChangeFlow(private val source: kotlinx.coroutines.flow.Flow<BulkEditEvent>) : kotlinx.coroutines.flow.Flow<BulkEditEvent> {
        override suspend fun collect(collector: FlowCollector<BulkEditEvent>) {
            source.collect(NonChangeFilter(collector))
        }

        internal class NonChangeFilter(private val collector: FlowCollector<BulkEditEvent>) : FlowCollector<BulkEditEvent> {
            override suspend fun emit(value: BulkEditEvent) {
                if (value !is BulkEditEvent.ItemsChanged) {
                    collector.emit(value)
                }
            }
        }
    }
}
