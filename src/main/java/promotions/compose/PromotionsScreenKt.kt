/*
 * Renders the promotions screen from a view model's UI state. PromotionsScreen collects the state
 * flow and, inside a scaffold whose top bar has a back button, shows either a loading indicator or
 * the content. ContentState turns the state's paging flow into lazy paging items and picks a
 * loading, error-with-retry or list view from the refresh load state. SuccessState builds the list
 * with an optional EvleRix banner first and one card per loaded promotion. Clicks are passed on as
 * PromotionEvent values to the view model's handleEvent.
 */
package promotions.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.feed.ErrorView
import app.feed.LoadingIndicator
import buttons.BackButton
import com.evsazo.shop.promotions.ui.PromotionEvent
import com.evsazo.shop.promotions.ui.PromotionsUiState
import com.evsazo.shop.promotions.ui.PromotionsViewModel
import evlerix.ui.EvleRix
import solvovel.SolvoVel
import solvovel.rememberSavedLazyListState
import promotions.data.PromotionsCategoryData
import resources.R
import shop.compose.material.ShopScaffold
import shop.compose.material.rememberShopScaffoldState
import topbar.TopBar

@Composable
private fun ContentState(
    content: PromotionsUiState.Content,
    listStateSaver: SolvoVel,
    onItemClick: (PromotionEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The cast is unchecked because of type erasure, so nothing here verifies the element type;
    // the items are read as PromotionsCategoryData further down.
    @Suppress("UNCHECKED_CAST")
    val promotionItems = (content.pagingDataFlow as Flow<PagingData<PromotionsCategoryData>>).collectAsLazyPagingItems()
    // While no items are loaded, a plain remembered state is used. Once itemCount exceeds zero,
    // the state comes from rememberSavedLazyListState, keyed by SCREEN_NAME with the view model as
    // the saver.
    val listState =
        if (promotionItems.itemCount > 0) {
            rememberSavedLazyListState(SCREEN_NAME, listStateSaver)
        } else {
            rememberLazyListState()
        }

    // Only the refresh state chooses the view, so append progress never replaces the list. On
    // error, the ErrorView action calls retry on the paging items.
    when (promotionItems.loadState.refresh) {
        is LoadState.NotLoading -> SuccessState(content, listState, promotionItems, onItemClick, modifier = modifier)
        is LoadState.Error -> ErrorView(modifier = modifier) { promotionItems.retry() }
        is LoadState.Loading -> LoadingIndicator(modifier = modifier)
        else -> Unit
    }
}

@Composable
fun PromotionsScreen(viewModel: PromotionsViewModel) {
    // Reading the collected state makes the screen recompose on every new emission.
    val state = viewModel.uiStateFlow.collectAsState().value
    ShopScaffold(
        state = rememberShopScaffoldState(),
        topBar = {
            TopBar(
                title = stringResource(R.string.promotions_title),
                showDivider = false,
                actions = {
                    BackButton(onClick = { viewModel.handleEvent(PromotionEvent.Back) })
                }
            )
        },
        content = {
            when (val contentState = state) {
                is PromotionsUiState.Content -> ContentState(contentState, viewModel, { viewModel.handleEvent(it) })
                is PromotionsUiState.Loading -> LoadingIndicator()
                else -> Unit
            }
        }
    )
}

@Suppress("MagicNumber")
@Composable
private fun SuccessState(
    content: PromotionsUiState.Content,
    listState: LazyListState,
    promotionItems: LazyPagingItems<PromotionsCategoryData>,
    onItemClick: (PromotionEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // The banner is the list's first item only when evleRixData is non-null. Its click event
        // carries the banner's url and promoParameter.
        content.evleRixData?.let {
            item {
                EvleRix(
                    evleRix = it,
                    onClick = { onItemClick(PromotionEvent.EvleRix(it.url, it.promoParameter)) },
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isVisible = content.isEvleRixResizeEnabled
                )
            }
        }

        // promotionItems[index] can be null for a position that isn't loaded yet, and then that
        // slot draws nothing.
        items(promotionItems.itemCount) { index ->
            promotionItems[index]?.let {
                // The index counts promotions only, not the banner, so the colour cycle and the
                // index-2 check don't shift when the banner is present.
                val accentColor = getAccentColor(index)
                // The carousel and the card share one Column so that they form a single lazy item.
                // Its 24.dp spacing matches the list's own spacing.
                if (content.isPersonalDealsEnabled && index == 2) {
                    // Personal deals are shown right before the third promotion
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        PromotionsPersonalDealsCarousel(onClick = onItemClick)
                        PromotionsCard(
                            category = it,
                            containerColor = accentColor,
                            onClick = onItemClick,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }
                } else {
                    PromotionsCard(
                        category = it,
                        containerColor = accentColor,
                        onClick = onItemClick,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
            }
        }
    }
}

/**
 * Cycles through the default background colours by position. For example, with 3 colours, index 4
 * gives 4 rem 3 = 1, the second colour. The list must be non-empty, since rem by zero throws.
 */
fun getAccentColor(index: Int): Color {
    val colors = PromotionsCardDefaults.backgroundColors
    return colors[index.rem(colors.size)]
}

/**
 * Key under which the list scroll state is saved and restored.
 */
private const val SCREEN_NAME = "promotions"
