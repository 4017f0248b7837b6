/*
 * Shows a paged list of wishlist summaries whose layout depends on whether the view model state is
 * recognized or anonymous. The screen collects the state, turns its paging data into lazy paging
 * items, and works out refresh loading and error flags from the refresh load state. Content shows
 * the error view first whenever the refresh has failed. Otherwise a recognized state gets a
 * pull-to-refresh list with load rows at both ends. An anonymous state gets only the first loaded
 * summary and a login prompt. Retry and refresh callbacks come from the state, or from the paging
 * items for prepend and append failures.
 */
package wishlist.overview.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import wishlist.overview.WishListOverviewState
import com.evsazo.shop.wishlist.overview.ui.WishListOverviewViewModel
import app.theme.AppTheme
import app.feed.ErrorView
import app.feed.LoadingIndicator
import shop.compose.material.ShopScaffold
import app.ui.components.AppTextButton
import resources.R

@Composable
fun WishListOverviewScreen(viewModel: WishListOverviewViewModel) {
    // Collected with the lifecycle, so updates are only gathered while the lifecycle is at least
    // started.
    val state: WishListOverviewState by viewModel.state.collectAsStateWithLifecycle()
    val pagingItems: LazyPagingItems<WishlistSummaryState> = state.pagingData.collectAsLazyPagingItems()
    val isRefreshing = pagingItems.loadState.refresh is LoadState.Loading
    // Only the top bar uses this flag; Content checks the refresh error again by itself.
    val isError = pagingItems.loadState.refresh is LoadState.Error

    ShopScaffold(
        topBar = { WishListOverviewTopBar(state, isError) },
        content = {
            Content(
                state = state,
                pagingItems = pagingItems,
                isRefreshing = isRefreshing
            )
        }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Content(state: WishListOverviewState, pagingItems: LazyPagingItems<WishlistSummaryState>, isRefreshing: Boolean) {
    // The error branch comes first, so a failed refresh shows ErrorView for both state types. A
    // state that is neither Recognized nor Anonymous renders nothing.
    when {
        pagingItems.loadState.refresh is LoadState.Error -> ErrorView(onRetry = state.onRetry)
        state is WishListOverviewState.Recognized -> RecognizedContent(
            pagingItems = pagingItems,
            swipeState = rememberPullRefreshState(isRefreshing, state.onRefresh)
        )
        state is WishListOverviewState.Anonymous -> AnonymousContent(state, pagingItems)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RecognizedContent(pagingItems: LazyPagingItems<WishlistSummaryState>, swipeState: PullRefreshState) {
    Box(
        modifier = Modifier.fillMaxSize().pullRefresh(swipeState),
        contentAlignment = Alignment.TopCenter
    ) {
        LazyColumn {
            // The prepend status row goes above the items and the append row below them. Each row
            // calls retry, which retries the failed load.
            loadStateItem(pagingItems.loadState.prepend, pagingItems::retry)
            items(pagingItems.itemCount) { index ->
                val item = pagingItems[index]
                // A null item is a placeholder that has not loaded yet, and its slot renders
                // nothing. Reading by index also lets Paging load more pages as the user scrolls.
                item?.let { WishListSummary(state = it) }
            }
            loadStateItem(pagingItems.loadState.append, pagingItems::retry)
        }
        // This is worked out again from the paging items, so the indicator stays spinning until
        // the refresh load state leaves Loading.
        val isRefreshing = pagingItems.loadState.refresh is LoadState.Loading
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = swipeState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppTheme.colors.primary
        )
    }
}

@Composable
private fun AnonymousContent(
    state: WishListOverviewState.Anonymous,
    pagingItems: LazyPagingItems<WishlistSummaryState>,
    scrollState: ScrollState = rememberScrollState()
) {
    // Anonymous users get a plain loading indicator during a refresh instead of pull-to-refresh.
    if (pagingItems.loadState.refresh is LoadState.Loading) {
        LoadingIndicator()
    } else {
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(scrollState)
                .background(AppTheme.colors.background),
            verticalArrangement = Arrangement.Top
        ) {
            // The snapshot list holds only loaded items, and reading it does not start more page
            // loads. If nothing has loaded, only the login prompt appears.
            pagingItems.itemSnapshotList.items.firstOrNull()?.let {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .background(AppTheme.colors.surface)
                ) {
                    WishListSummary(state = it)
                }
            }
            WishListLogin(
                onLoginClick = state.onLoginClick,
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 24.dp)
            )
        }
    }
}

// Adds a progress row while loading and a retry button when loading failed.
private fun LazyListScope.loadStateItem(loadState: LoadState, onRetry: () -> Unit) {
    // Only the Loading and Error states add a row. NotLoading, whether idle or at the end of the
    // list, adds nothing, so the list ends at its last item.
    when (loadState) {
        LoadState.Loading -> {
            item { LoadingMoreItemsProgressIndicator() }
        }
        is LoadState.NotLoading -> {
        }
        is LoadState.Error -> {
            item {
                RetryLoadMoreButton(onClick = onRetry)
            }
        }
    }
}

@Composable
fun RetryLoadMoreButton(onClick: () -> Unit) {
    // Uses the same full-width box with 16 dp vertical padding as the progress row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        AppTextButton(
            text = stringResource(R.string.retry),
            onClick = onClick,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
fun LoadingMoreItemsProgressIndicator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
