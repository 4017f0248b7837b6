/*
 * Renders a paged product feed screen: ValdeNorScreen collects its state flow, then collects the
 * paging flow that the state holds, and places a top bar and a body inside a ShopScaffold. The
 * body follows the paging refresh status, showing an error view with retry, a loading indicator,
 * or the product list in a column count chosen from the view type and window size. The top bar
 * actions may show a notification opt-in button, and they add a list/grid toggle. Every user
 * action leaves the screen as a UiEvent through the single onClick callback.
 */
package app.branerio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.deals3.ValdeNorProduct
import buttons.BackButton
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.notifications2.NotificationButton
import app.notifications2.NotificationStatus
import app.notifications2.OptInEffectEvent
import app.theme.AppTheme
import topbar.TopBar
import com.evsazo.shop.valdenor.ui.UiEvent
import kotlinx.coroutines.flow.StateFlow
import valdenor.FeedViewType
import valdenor.ValdeNorState
import kotlinx.coroutines.flow.SharedFlow
import shop.compose.material.ShopScaffold
import shop.compose.material.ShopScaffoldState
import shop.compose.material.rememberShopScaffoldState

@Composable
public fun ValdeNorScreen(
    stateFlow: StateFlow<ValdeNorState>,
    showBottomSheetState: SharedFlow<Boolean>,
    message: SharedFlow<OptInEffectEvent>,
    onClick: (UiEvent) -> Unit,
) {
    // Reading the collected value makes this composable recompose on each new ValdeNorState.
    val state = stateFlow.collectAsState().value
    // The paging items come from the flow inside the current state, so both the loaded items and
    // the refresh status below are read from that flow.
    val lazyPagingItems = state.pagingDataFlow.collectAsLazyPagingItems()
    // Remembered across recompositions and passed to the top bar actions, so the notification
    // button's snackbars appear in this scaffold.
    val scaffoldState = rememberShopScaffoldState()
    // In the top bar, a null title becomes empty text. The subtitle exists only when totalProducts
    // is non-null, and its plural form follows the count (for example 1 versus 12).
    ShopScaffold(
        state = scaffoldState,
        topBar = {
            val title = state.title ?: ""
            val subtitle = state.totalProducts?.let { totalProducts ->
                pluralStringResource(
                    R.plurals.total_products,
                    totalProducts,
                    totalProducts
                )
            }
            TopBar(
                Modifier,
                title,
                subtitle,
                centerTitle = false,
                navigationIcon = {
                    BackButton(
                        onClick = {
                            onClick.invoke(UiEvent.Back)
                        }
                    )
                },
                actions = {
                    TopBarActions(
                        state,
                        scaffoldState,
                        showBottomSheetState,
                        message,
                        onClick
                    )
                }
            )
        },
        content = {
            when (lazyPagingItems.loadState.refresh) {
                is LoadState.Error -> FailureState(onRetry = {
                    lazyPagingItems.refresh()
                })

                is LoadState.Loading -> LoadingIndicator()
                is LoadState.NotLoading -> {
                    // Only the refresh state picks the body, so append or prepend loading and
                    // errors do not replace a list that is already shown.
                    SuccessState(
                        lazyPagingItems,
                        onClick,
                        state.viewType
                    )
                }

                else -> {
                    // For any other refresh state, the body draws nothing.
                    Unit
                }
            }
        }
    )
}

@Composable
private fun FailureState(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The retry callback comes from the caller, which refreshes the paging items.
    ErrorView(
        onRetry = onRetry,
        modifier = modifier
    )
}

@Composable
private fun GridViewButton(onClick: () -> Unit) {
    // The icon shows the layout that a tap switches to. A null content description leaves the
    // button without a spoken label.
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(R.drawable.ic_grid),
            contentDescription = null
        )
    }
}

@Composable
private fun ListViewButton(onClick: () -> Unit) {
    // This mirrors GridViewButton, showing the list icon for switching back to a single column.
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(R.drawable.ic_list),
            contentDescription = null
        )
    }
}

@Composable
private fun SuccessState(
    lazyPagingItems: LazyPagingItems<ValdeNorProduct>,
    onClick: (UiEvent) -> Unit,
    viewType: FeedViewType,
    modifier: Modifier = Modifier,
) {
    val isExpanded = AppTheme.windowSize.isTablet
    // Example: on a tablet in GRID mode, columns is 4; on a phone in GRID mode it is 2; in LIST
    // mode it is 1 on any screen.
    val isGrid = viewType == FeedViewType.GRID
    // Grid: four columns on expanded screens, two otherwise; list: a single column.
    val columns = if (isGrid && isExpanded) 4 else if (isGrid) 2 else 1
    val topStart = Alignment.TopStart
    // The list is pinned to the top-start corner with 4dp of top padding.
    Box(modifier = modifier, contentAlignment = topStart) {
        ValdeNorList(
            lazyPagingItems,
            onClick,
            columns,
            Modifier.padding(top = 4.dp)
        )
    }
}

@Composable
private fun TopBarActions(
    state: ValdeNorState,
    scaffoldState: ShopScaffoldState,
    showBottomSheetState: SharedFlow<Boolean>,
    message: SharedFlow<OptInEffectEvent>,
    onClick: (UiEvent) -> Unit,
) {
    val notificationButtonViewState = state.notificationButtonViewState
    // The button is hidden when there is no notification view state or when opt-in is UNAVAILABLE.
    if (notificationButtonViewState != null && notificationButtonViewState.optInStatus != NotificationStatus.NotificationStatusValue.UNAVAILABLE) {
        // The value from the button's click is wrapped in PushOptInClick before it goes to the
        // screen callback.
        NotificationButton(
            state = notificationButtonViewState,
            snackBarHostState = scaffoldState,
            showBottomSheetState = showBottomSheetState,
            snackBarMessage = message,
            onClick = {
                onClick.invoke(UiEvent.PushOptInClick(it))
            }
        )
    }
    // The view toggle is always shown, after any notification button.
    ViewTypeButton(state.viewType, onClick)
}

@Composable
private fun ViewTypeButton(viewType: FeedViewType, onClick: (UiEvent) -> Unit) {
    when (viewType) {
        // Each mode shows the button for the other mode: LIST offers GRID, GRID offers LIST, and
        // any other view type shows no toggle.
        FeedViewType.LIST -> GridViewButton(onClick = {
            onClick.invoke(UiEvent.ChangeViewType(FeedViewType.GRID))
        })

        FeedViewType.GRID -> ListViewButton(onClick = {
            onClick.invoke(UiEvent.ChangeViewType(FeedViewType.LIST))
        })

        else -> {}
    }
}
