/*
 * Shows a paged product history. The refresh load state of the view model's paging flow picks
 * between a shimmer placeholder, a generic error view and the list. Two LiveData values feed the
 * item-count title and decide whether the list appears.
 */
package app.producthistory.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.feed.ErrorView
import app.feed.StateLayoutDefaults
import app.product.action2.ProductHistoryViewModel
import shimmer.ShimmerProductList
import shop.compose.material.ShopScaffold as AppScaffold

@Composable
fun ProductHistoryScreen(
    viewModel: ProductHistoryViewModel,
    hideControls: Boolean,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsLazyPagingItems keeps the paging items alive across recompositions. Only the
    // refresh state drives the crossfade, so loading further pages does not swap out the list.
    val pagingItems = viewModel.uiState.collectAsLazyPagingItems()
    val loadState = pagingItems.loadState.refresh
    // observeAsState yields null until the LiveData first emits, so hasItems is a nullable
    // Boolean.
    val hasItems by viewModel.pagingLiveData.observeAsState()
    val itemCount by viewModel.itemCountLiveData.observeAsState()

    AppScaffold(
        modifier = modifier,
        topBar = {
            ProductHistoryTopBar(
                title = itemCount,
                hideControls = hideControls,
                onBackPressed = onBackPressed,
                onDeletePressed = viewModel::clearHistory,
            )
        },
    content = {
            Crossfade(
                targetState = loadState,
                label = "Cross fade from loading to content/error",
            ) { state ->
                when (state) {
                    is LoadState.Loading -> LoadingLayout()
                    is LoadState.Error -> ErrorLayout()
                    else -> {
                        // Only show the list once the view model reports that there are items
                        if (hasItems == true) {
                            ProductHistoryList(pagingItems)
                        } else {
                            // Also reached after a successful refresh while hasItems is null or
                            // false, so an empty history shows the generic error view.
                            ErrorLayout()
                        }
                    }
                }
            }
        },
    )
}

@Composable
private fun LoadingLayout() {
    Column {
        // A single-column shimmer stands in for the list while the first or a refreshed page
        // loads.
        ShimmerProductList(columns = 1)
    }
}

@Composable
private fun ErrorLayout() {
    ErrorView(
        stateLayoutData = StateLayoutDefaults.generic(),
    )
}
