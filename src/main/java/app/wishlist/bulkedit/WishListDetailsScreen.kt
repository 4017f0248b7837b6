/*
 * Renders the wish-list details screen from a view model's UI state. The entry composable collects
 * three streams from the view model: the main screen state, a nullable dialog state and snackbar
 * messages. It wraps them in the theme and a scaffold with a top bar, an animated bulk-edit bottom
 * bar and a content area. The content area switches between the loading, empty, error and
 * product-list layouts. The product list asks for its next page through loadMoreTriggerControl
 * once the user scrolls near its end, and showSnackBar shows each snackbar message in turn.
 */
package app.wishlist.bulkedit

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsazo.shop.wishlist.details.ui.WishListAction2 as WishListDetailsClick
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState
import com.evsazo.shop.wishlist.details.ui.WishListDetailsViewModel
import com.evsazo.shop.wishlist.details.ui.WishListState2 as WishListState
import kotlinx.coroutines.flow.Flow
import shop.compose.material.ShopScaffold
import shop.compose.material.ShopScaffoldState
import shop.compose.material.LocalScaffoldState
import shop.compose.material.rememberShopScaffoldState
import pagination.PaginationState.Success.PaginationInfo as LoadNextPageState
import app.feed.LoadingIndicator
import app.icons2.SwitchIcon
import app.icons2.TrashIcon
import app.product.list.ProductList
import app.product.list.RetryLoadMoreButton
import app.product.list.LoadingMoreItemsProgressIndicator
import app.resources.R
import app.theme.AppTheme
import app.theme.AppTheme as ScreenTheme
import app.ui.components.SnackbarAction
import app.wishlist.SnackBarData
import app.productselection.WishListCreateDialog
import solvovel.rememberSavedLazyListState

/**
 * Maps the current dialog or sheet state to at most one overlay; it is composed alongside the
 * content, so it draws over whichever layout is showing.
 */
@Composable
private fun renderWishListDialog(
    wishListDetailsState: WishListState?,
    onAction: (WishListDetailsClick) -> Unit
) = when (wishListDetailsState) {
    // Null means the event flow has not emitted yet (it is collected with a null initial value),
    // so it is handled the same as an explicitly hidden dialog.
    WishListState.Hidden,
    null -> Unit
    // Each sheet gets onAction, so its clicks go back to the view model as events instead of
    // changing local state.
    WishListState.ShareState.ShowError -> showShareErrorSheet(onAction)
    is WishListState.ShareState.ShowConfirm -> showShareConfirmDialog(wishListDetailsState, onAction)
    is WishListState.EditMenuState -> WishListDetailsEditSheet(
        wishListName = wishListDetailsState.wishListName,
        isEditable = wishListDetailsState.isDeletable,
        isPublic = wishListDetailsState.isPublic,
        onClick = onAction,
    )
    is WishListState.FilterMenuState -> WishListDetailsFilterSheet(
        filters = wishListDetailsState.filters,
        onClick = onAction
    )
    is WishListState.BulkEdit -> WishListDetailsBulkEditSheet(
        state = wishListDetailsState
    )
    is WishListState.NewWishList -> {
        // The create dialog takes its callbacks from the state object itself rather than from
        // onAction, so dismissal and the result are handled by whatever built that state.
        WishListCreateDialog(
            createAction = wishListDetailsState.createAction,
            onDismissRequest = wishListDetailsState.onDismiss,
            onResult = wishListDetailsState.onResult,
        )
    }

    else -> Unit
}

/**
 * Lays out the product list with an optional bulk-edit menu above it, plus a header and footer
 * chosen from the state; the same listState drives both the list and the load-more trigger.
 */
@Composable
private fun renderContentLayout(
    state: WishListDetailsState.ContentState,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    Box {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .fillMaxHeight()
        ) {
            // Shown above the list and outside it, so it stays in place while the list scrolls.
            state.bulkEditMenuState?.let { BulkEditMenu(it) }
            // The action bar goes in as the list's own header item, so it scrolls with the
            // products; with no action bar items there is no header at all.
            val listHeader: (@Composable LazyItemScope.() -> Unit)? = if (state.actionBarItems != null) {
                { renderActionBar(state.actionBarItems, Modifier.fillMaxWidth()) }
            } else {
                null
            }
            // The footer follows the paging state: nothing while more pages may still load, a
            // spinner while one loads, and a retry button after a failure that calls the same
            // onLoadMore used by scrolling.
            val footer: (@Composable LazyItemScope.() -> Unit)? = when (state.loadNextPageState) {
                is LoadNextPageState.HasMore -> null
                is LoadNextPageState.Loading -> {
                    { LoadingMoreItemsProgressIndicator() }
                }
                is LoadNextPageState.Failed -> {
                    { RetryLoadMoreButton(state.onLoadMore) }
                }
            }
            // weight(1f) lets the list take the height left in the column after the bulk-edit
            // menu.
            ProductList(
                state.items,
                modifier.weight(1f),
                with(WishListScreenDefaults) { state.columnCount },
                listState,
                listHeader,
                footer,
            )
            // Called on every composition with the latest paging state, so the trigger is rebuilt
            // whenever that state changes.
            listState.loadMoreTriggerControl(state.loadNextPageState, state.onLoadMore)
        }
    }
}

@Composable
private fun observeSnackBarActions(showSnackBarAction: Flow<SnackBarData>) {
    // Throws IllegalArgumentException when no ShopScaffoldState is provided for
    // LocalScaffoldState.
    val snackbarState = requireNotNull(LocalScaffoldState.current)
    // Captured here because showSnackBar needs a Context to format the message and to read the
    // undo label.
    val context = LocalContext.current
    LaunchedEffect(showSnackBarAction) {
        // The collector runs in the effect's scope, so it stops when the key changes or this
        // composable leaves the composition.
        showSnackBarAction.collect { data -> showSnackBar(data, context, snackbarState) }
    }
}

/**
 * Returns without showing anything when the message formats to null. Because collect handles
 * values one after another, the next message is not taken until this call returns.
 */
private suspend fun showSnackBar(
    snackBarData: SnackBarData,
    context: Context,
    snackbarState: ShopScaffoldState,
) = snackBarData.message.format(context)?.let { message ->
    val action = snackBarData.undo?.let {
        // Added only when the message carries an undo callback; that callback becomes the click
        // handler and the label is the localized undo string.
        object : SnackbarAction {
            override fun getLabel(): String =
                context.getString(R.string.undo)
            override fun getOnClick(): () -> Unit =
                it
        }
    }
    snackbarState.snackbarHostState.showSnackbar(
        message = message.toString(),
        type = snackBarData.type,
        action = action,
    )
}

/**
 * The divider is always drawn, even when the state is null, so the bar keeps a top edge while its
 * content changes.
 */
@Composable
private fun renderBulkEditActions(
    bulkEditActionsState: WishListDetailsState.BulkEditActionsState?,
) {
    Column(modifier = Modifier.navigationBarsPadding()) {
        Divider()
        when (bulkEditActionsState) {
            WishListDetailsState.BulkEditActionsState.LoadingActions -> {
                // Shown in place of the buttons while the available bulk actions are still
                // loading.
                LinearProgressIndicator(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp)
                )
            }
            is WishListDetailsState.BulkEditActionsState.Actions -> {
                Row(
                    Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each button appears only when its callback is non-null, so the row can hold
                    // zero, one or two buttons, spread evenly.
                    bulkEditActionsState.onMove?.let {
                        ActionButtonWithIcon(
                            title = stringResource(R.string.wish_list_move_products),
                            imageVector = SwitchIcon.getIcon(),
                            onClick = it,
                        )
                    }
                    bulkEditActionsState.onRemove?.let {
                        ActionButtonWithIcon(
                            title = stringResource(R.string.wish_list_remove_products),
                            imageVector = TrashIcon.getIcon(),
                            onClick = it,
                        )
                    }
                }
            }
            null -> Unit
        }
    }
}

/**
 * Calls loadMore when the list nears its end. It fires once each time the condition turns true,
 * not on every scroll frame.
 */
@Composable
fun LazyListState.loadMoreTriggerControl(
    loadNextPageState: LoadNextPageState,
    loadMore: () -> Unit,
) {
    // True once the last visible item is close enough to the end of the list (or the list is short).
    val shouldLoadMore = remember(loadNextPageState) {
        // Reads layoutInfo, so it is re-evaluated as the list scrolls; wrapping it in remember
        // keyed on the paging state gives a new derived state whenever that state changes.
        derivedStateOf {
            val lastVisibleItemIndex =
                layoutInfo.visibleItemsInfo.lastOrNull()?.index
            val totalItemsCount = layoutInfo.totalItemsCount
            // Example with 40 items: it is true only when the last visible index is above 34,
            // meaning one of the last five items is on screen. With 10 items, which is below 12,
            // any visible item is enough. It is false while a page is Loading or Failed, which
            // stops repeated calls during a load.
            loadNextPageState is LoadNextPageState.HasMore &&
                loadNextPageState.hasMore &&
                lastVisibleItemIndex != null &&
                (totalItemsCount < LOAD_NEXT_PAGE_MIN_ITEMS ||
                    lastVisibleItemIndex > totalItemsCount - LOAD_NEXT_PAGE_THRESHOLD)
        }
    }

    // snapshotFlow emits the current value first and then only changes, so loadMore runs on each
    // false-to-true switch. If a page finishes loading while the user is still at the bottom, the
    // new derived state makes the effect restart and emit true again.
    LaunchedEffect(shouldLoadMore) {
        snapshotFlow { shouldLoadMore.value }.collect { mustLoadMore -> if (mustLoadMore) loadMore() }
    }
}


@Composable
fun showWishListDetailsScreen(viewModel: WishListDetailsViewModel) {
    val scaffoldState = rememberShopScaffoldState()
    // Read through .value, so every new UI state recomposes the whole screen.
    val wishListDetailsState = viewModel
        .getUiState()
        .collectAsState()
        .value

    // Starts as null until the first event arrives; renderWishListDialog treats null as no dialog.
    val wishListDetailsThemeState = viewModel
        .getEventFlow()
        .collectAsState(null)
        .value

    // This list state is handed to renderContentLayout, which uses it for both the product list
    // and the load-more trigger.
    val wishListState = rememberSavedLazyListState("wishListDetails",viewModel)
    ScreenTheme {
        ShopScaffold(
            modifier = Modifier.statusBarsPadding(),
            state = scaffoldState,
            bottomBar = {
                if (wishListDetailsState is WishListDetailsState.ContentState) {
                    // Offsetting by the full height makes the bar slide in from below the screen
                    // edge and slide back out the same way.
                    AnimatedVisibility(
                        visible = wishListDetailsState.bulkEditActionsState != null,
                        enter = slideInVertically(initialOffsetY = { it }),
                        exit = slideOutVertically(targetOffsetY = { it }),
                    ) {
                        wishListDetailsState.bulkEditActionsState?.let { renderBulkEditActions(it) }
                    }
                }
            },
            topBar = {
                WishListDetailsTopBar(
                    wishListDetailsState.topBarState,
                    viewModel::onEvent,
                    wishListDetailsState.privacy,
                )
            },
            content = {
                when (wishListDetailsState) {
                    is WishListDetailsState.ContentState -> renderContentLayout(
                        state = wishListDetailsState,
                        listState = wishListState,
                    )
                    is WishListDetailsState.EmptyState -> renderEmptyLayout(
                        viewModel.shouldShowGiftFinder(),
                        onRetry = viewModel::openGiftFinder,
                    )
                    is WishListDetailsState.ErrorState -> renderErrorLayout(
                        wishListDetailsState.throwable,
                        !wishListDetailsState.isShared,
                        onRetry = { viewModel.onEvent(WishListDetailsClick.Refresh) },
                    )
                    is WishListDetailsState.LoadingState -> LoadingIndicator(Modifier.fillMaxSize())
                    else -> Unit
                }
                renderWishListDialog(wishListDetailsThemeState, viewModel::onEvent)
                observeSnackBarActions(viewModel.getDetailsFlow())
            }
        )
    }
}

/**
 * With fewer lazy items than this, any visible item triggers the next page, because a short list
 * may never scroll far enough to reach the threshold.
 */
private const val LOAD_NEXT_PAGE_MIN_ITEMS = 12
/**
 * The last visible index must be above total minus this value, so the load starts while the last
 * five items are still coming into view.
 */
private const val LOAD_NEXT_PAGE_THRESHOLD = 6
