/*
 * Draws the basket by collecting a BasketState flow and showing one view per state, with the
 * success view split into tablet and mobile layouts. Retry and pull-to-refresh are sent as
 * BasketEvent through the host state from LocalBasketHostState. A separate Boolean flow drives the
 * refresh indicator.
 */
package app.basket.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.theme.AppTheme
import com.evsazo.shop.basket2.ui.BasketEvent
import com.evsazo.shop.basket2.ui.BasketState
import kotlinx.coroutines.flow.StateFlow

@Composable
fun BasketScreen(stateFlow: StateFlow<BasketState>, refreshFlow: StateFlow<Boolean>) {
    BasketHost(rememberBasketHostState()) {
        // Each new state recomposes this block. Only the success view gets refreshFlow, so
        // pull-to-refresh exists only when there is content.
        when (val state = stateFlow.collectAsState().value) {
            is BasketState.Success -> SuccessState(state, refreshFlow)
            is BasketState.Error -> ErrorState()
            is BasketState.Empty -> BasketEmptyState(state)
            is BasketState.Loading -> LoadingIndicator()
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SuccessState(
    state: BasketState.Success,
    refreshFlow: StateFlow<Boolean>,
    modifier: Modifier = Modifier,
) {
    if (AppTheme.windowSize.isTablet) {
        BasketScreenTablet(state = state, refreshFlow = refreshFlow, modifier = modifier)
    } else {
        BasketScreenMobile(state = state, refreshFlow = refreshFlow, modifier = modifier)
    }
}

@Composable
private fun ErrorState(modifier: Modifier = Modifier) {
    val basketHostState = LocalBasketHostState.current
    ErrorView(
        modifier = modifier.fillMaxWidth(),
    ) {
        // If no host state is provided, the safe call drops the event and the retry tap does
        // nothing.
        basketHostState?.sendEvent(BasketEvent.Retry)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BasketSwipeRefresh(
    refreshFlow: StateFlow<Boolean>,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    val basketHostState = LocalBasketHostState.current

    val isRefreshing by refreshFlow.collectAsState()

    // Refreshing follows the flow, not the gesture. onRefresh only sends an event, and the spinner
    // stays only while refreshFlow holds true.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { basketHostState?.sendEvent(BasketEvent.SwipeToRefresh) }
    )

    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // Content is drawn first so that the indicator, declared after it, sits on top.
        content()
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppTheme.colors.infoEmphasis
        )
    }
}
