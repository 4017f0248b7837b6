/*
 * Renders the look summary screen: the public entry collects the view model's state flow and
 * passes it, with the view model's event and category handlers, to a private overload that picks a
 * view for each state. In the success case the paged looks load state picks a list, error view or
 * spinner, while the category bar and back button are layered above it. The host state read from
 * LocalHostState is told on each refresh state whether to hide the category bar. Two saveable ids
 * decide whether a details sheet or a full details screen is drawn over the content.
 */
package look.summary.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.detail.compose.VeldeNorSheet
import app.detail.compose.VeldeNorScreen
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.wishlist.host.WishListHost
import com.evsazo.shop.shopdelook.summary.ui.CategoryAction
import com.evsazo.shop.shopdelook.summary.ui.LookSummaryEvent
import com.evsazo.shop.shopdelook.summary.ui.LookSummaryEvent.Back
import com.evsazo.shop.shopdelook.summary.ui.LookSummaryEvent.Product
import com.evsazo.shop.shopdelook.summary.ui.LookSummaryEvent.Retry
import com.evsazo.shop.shopdelook.summary.ui.LookSummaryUiState
import com.evsazo.shop.shopdelook.summary.ui.LookSummaryViewModel
import shop.compose.material.ShopScaffold

/**
 * Root composable for the LookSummary screen
 *
 * @param lookId - name or id defining the specific look
 * @param viewModel - the view model
 */
@Composable
fun LookSummaryScreen(
    lookId: String?,
    viewModel: LookSummaryViewModel,
) {
    // collectAsState recomposes this function on every new state the view model emits, so the
    // overload below always sees the latest one.
    val uiState: LookSummaryUiState by viewModel.state.collectAsState()

    LookSummaryScreen(
        lookId = lookId,
        state = uiState,
        onClickEvent = viewModel::onLookSummaryEvent,
        onCategoryChange = viewModel::onCategoryAction,
    )
}

@Composable
private fun LookSummaryScreen(
    lookId: String?,
    state: LookSummaryUiState,
    onClickEvent: (LookSummaryEvent) -> Unit,
    onCategoryChange: (CategoryAction) -> Unit,
) {
    // Remembered above the state switch, so scroll position survives moves between Loading, Error
    // and Success; the same state is handed to the host state and to the pager.
    val listState = rememberLazyListState()

    LookSummaryHost(rememberLookSummaryHostState(listState)) {
        WishListHost {
            ShopScaffold {
                // Any state other than the three handled draws nothing inside the scaffold.
                when (state) {
                    is LookSummaryUiState.Success -> {
                        SuccessState(lookId, state, listState, onClickEvent, onCategoryChange)
                    }

                    is LookSummaryUiState.Error -> {
                        ErrorView(
                            onRetry = { onClickEvent(Retry) },
                        )
                    }

                    is LookSummaryUiState.Loading -> {
                        LoadingIndicator()
                    }

                    else -> {
                        // EMPTY
                    }
                }
            }
        }
    }
}

@Composable
private fun SuccessState(
    lookId: String?,
    state: LookSummaryUiState.Success,
    listState: LazyListState,
    onClickEvent: (LookSummaryEvent) -> Unit,
    onCategoryChange: (CategoryAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // May be null when no host state is provided; every call on it uses a safe call, so the bar
    // updates are then skipped.
    val controller = LocalHostState.current
    val looks = state.looks.collectAsLazyPagingItems()
    // Look chosen from the list, cleared when its details are dismissed
    var selectedLookId by rememberSaveable { mutableStateOf<String?>(null) }
    // Look the screen was opened with
    val initialLookId by rememberSaveable { mutableStateOf(lookId) }

    Box(modifier = modifier.fillMaxSize()) {
        // Only the paging refresh state is checked, so append or prepend failures leave the list
        // shown.
        when (looks.loadState.refresh) {
            is LoadState.NotLoading -> {
                LookSummaryPager(
                    looks,
                    listState,
                    { look -> selectedLookId = look.id },
                    Modifier.fillMaxSize(),
                )
                // These host calls run during composition, so they repeat on every recomposition
                // of the branch; only a refresh error hides the bar.
                controller?.updateCategoryBarHidden(false)
            }

            is LoadState.Error -> {
                // Retry here reloads the paged looks directly rather than sending the view model's
                // Retry event.
                ErrorView(
                    modifier = Modifier.fillMaxSize(),
                    onRetry = { looks.retry() },
                )
                controller?.updateCategoryBarHidden(true)
            }

            is LoadState.Loading -> {
                LoadingIndicator(Modifier.fillMaxSize())
                controller?.updateCategoryBarHidden(false)
            }
        }
        showCategoryBar(state.selectedCategory, onCategoryChange, Modifier.align(Alignment.BottomCenter))
        BackButton(onClickEvent, Modifier.padding(16.dp).statusBarsPadding())
    }

    // The sheet stays while an id is selected; its dismiss callback clears the id, and product
    // clicks forward the product id and promo code.
    selectedLookId?.let { id ->
        VeldeNorSheet(
            id,
            { selectedLookId = null },
            { product, promoCode -> onClickEvent(Product(product.id, promoCode)) },
            controller?.getPageTitle(),
        )
    }
    // Captured from lookId on first composition and saved, so a later lookId is ignored; nothing
    // here clears it, and its back callback sends the Back event.
    initialLookId?.let { id ->
        VeldeNorScreen(
            id,
            { onClickEvent(Back) },
            { product, promoCode -> onClickEvent(Product(product.id, promoCode)) },
        )
    }
}
