/*
 * Renders a paged product list screen from one view model. The screen collects the model's flows,
 * chooses a layout from the paging refresh state, and sends clicks and view events back to the
 * model. The refresh error is kept in remembered state that the content branch writes and the top
 * bar reads, so the bar's background and its view-type toggle follow the latest error. Unless the
 * list is a top list, content sits under a collapsing toolbar that holds the filter ribbon. Errors
 * map to a no-results or generic state layout through toStyle, which both the top bar and the
 * error view use.
 */
package productlist.compose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.evsazo.shop.productlist.domain.exception.ProductListNoResultsException
import com.evsazo.shop.productlist.ui.ProductListAction as ProductListClick
import com.evsazo.shop.productlist.ui.ProductListViewEvent
import com.evsazo.shop.productlist.ui.ProductListViewModel
import com.evsazo.shop.productlist.ui.viewtype.ListViewType
import kotlinx.coroutines.flow.StateFlow
import app.product.list.AdBannerDisplayable
import com.evsazo.shop.productlist.ui.ProductListState as FilterRibbonState
import app.basket.summary.FilterRibbon
import app.caltanix.CollapsingToolbar
import app.caltanix.CollapsingToolbarState
import app.caltanix.ToolbarScrollConnection
import app.productimage.ExplicitContentBottomSheet
import app.feed.ErrorView
import app.feed.StateLayoutData
import app.feed.StateLayoutDefaults
import app.modifier.withSearchQuery
import app.theme.AppTheme
import shop.compose.material.Divider as ShopDivider
import shop.compose.material.ShopScaffold
import shimmer.ShimmerFilterRibbon
import shimmer.ShimmerProductList

/**
 * Reads all screen state from the view model; the paging items come from the pagingDataFlow inside
 * the current view state, not from the view model directly.
 */
@Composable
internal fun ProductListScreen(viewModel: ProductListViewModel, modifier: Modifier = Modifier) {
    // The query is null until searchQueries first emits, and it is only used through
    // withSearchQuery on the content modifier.
    val query by viewModel.searchQueries.collectAsState(initial = null)
    val viewState by viewModel.productListStateFlow.collectAsState()
    val items = viewState.pagingDataFlow.collectAsLazyPagingItems()
    val filters by viewModel.toolbarState.collectAsState()
    // Both values start as false, so the bottom sheet stays closed and isExplicit is false until
    // the view model's flows emit.
    val isAdultEnabled by viewModel.dialogEvents.collectAsState(initial = false)
    val hasFilters by viewModel.explicitContentState.collectAsState(initial = false)
    // Kept across recompositions; the Crossfade branches below write it and TopBar reads it, which
    // is how the top bar learns of a refresh error that the content area is showing.
    val error = remember { mutableStateOf<Throwable?>(null) }

    ShopScaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                toolbarState = filters,
                state = viewState,
                error = error.value,
                onViewTypeChange = viewModel::setViewType,
                onBack = { viewModel.onClick(ProductListClick.Back) },
                modifier = Modifier.fillMaxWidth()
            )
        },
        content = {
            Crossfade(targetState = items.loadState.refresh, label = "Cross fade from loading to content/error") { loadState ->
                when (loadState) {
                    is LoadState.Error -> {
                        // Storing the refresh error lets TopBar use the error style's background
                        // and hide the view-type toggle.
                        error.value = loadState.error
                        // Retry re-runs the failed paging load through the lazy items, not through
                        // the view model.
                        ProductListErrorLayout(
                            error = loadState.error,
                            onRetry = { items.retry() },
                        )
                    }
                    is LoadState.Loading -> {
                        // Loading and loaded states both clear the error, so the top bar goes back
                        // to the theme background and shows the toggle again.
                        error.value = null
                        // Passing the column count keeps the shimmer's layout in step with the
                        // real grid's columns.
                        LoadingLayout(viewState.columnCount)
                    }
                    else -> {
                        error.value = null
                        // Any refresh state other than Error or Loading lands here, and the search
                        // query is applied to the whole content area.
                        ContentLayout(
                            items = items,
                            state = viewState,
                            uiEvents = viewModel.filterRibbonState,
                            hasFilters = hasFilters,
                            onClick = viewModel::onClick,
                            onView = viewModel::onEvent,
                            modifier = Modifier.fillMaxSize().withSearchQuery(query)
                        )

                        // The sheet can only appear over loaded content, never over the loading or
                        // error layouts; dismissal and the explicit-content toggle go back to the
                        // view model.
                        if (isAdultEnabled) {
                            ExplicitContentBottomSheet(
                                isExplicit = hasFilters,
                                onDismissRequest = viewModel::dismissDialog,
                                onToggleExplicitContent = viewModel::setExplicitContentEnabled
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Chooses between a search bar and a browse toolbar from state.isSearch; both share the same
 * toggle visibility and back action.
 */
@Composable
private fun TopBar(
    toolbarState: ProductListToolbarState,
    state: ProductListState,
    error: Throwable?,
    onViewTypeChange: (ListViewType) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is needed to format the toolbar title into text.
    val context = LocalContext.current
    // The view-type toggle is hidden on top lists and whenever a refresh error is showing.
    val isBackVisible = !state.isTopList && error == null
    // This is null when there is no error, which lets the theme background below apply.
    val errorStyle = error?.toStyle()
    // The error style's background wins over the theme background
    val background = errorStyle?.backgroundColor ?: AppTheme.colors.background

    Surface(
        modifier = modifier,
        color = background,
    ) {
        if (state.isSearch) {
            // The formatted title becomes the query text; a toggle passes !state.activeViewType,
            // the active view type with ListViewType's not operator applied, to onViewTypeChange.
            ProductListSearchBar(
                query = toolbarState.title.format(context).toString(),
                productCountDescription = toolbarState.productCountDescription,
                showViewTypeToggle = isBackVisible,
                activeViewType = state.activeViewType,
                onViewTypeToggle = { onViewTypeChange(!state.activeViewType) },
                onBackPressed = onBack,
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 4.dp),
            )
        } else {
            // Browse mode adds the product count as a subtitle and the share action from the
            // toolbar state; unlike the search branch, the title may be null.
            BrowseToolbar(
                title = toolbarState.title.format(context)?.toString(),
                showViewTypeToggle = isBackVisible,
                viewType = state.activeViewType,
                onViewTypeToggle = { onViewTypeChange(!state.activeViewType) },
                subtitle = toolbarState.productCountDescription,
                onAction = toolbarState.onShareButtonClicked,
                onBackPressed = onBack,
            )
        }
    }
}

/**
 * Top lists get the plain list; all other lists are wrapped in a collapsing toolbar that holds the
 * filter ribbon.
 */
@Composable
private fun ContentLayout(
    items: LazyPagingItems<AdBannerDisplayable>,
    state: ProductListState,
    uiEvents: StateFlow<FilterRibbonState>,
    hasFilters: Boolean,
    onClick: (ProductListClick) -> Unit,
    onView: (ProductListViewEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    if (state.isTopList) {
        // This branch has no toolbar or filter ribbon, and the modifier goes to the list itself.
        HybridProductList(items, hasFilters, onClick, onView, modifier, columns = state.columnCount)
    } else {
        // A single list state is shared by the scroll connection and the list, so scrolling the
        // list is what drives the toolbar.
        val gridState = rememberLazyListState()
        val density = LocalDensity.current
        // Lower and upper bound are the same, so the toolbar keeps a fixed height
        val scrollRange = with(density) {
            // For example, a 48.dp header at density 2.0 gives the range 96..96.
            ProductListDefaults.headerHeight.roundToPx()..ProductListDefaults.headerHeight.roundToPx()
        }
        val scrollable = CollapsingToolbarState.rememberState(scrollRange)
        // Remembered without keys, so the connection keeps the first gridState and scrollable it
        // was given.
        val scrollState = remember { ToolbarScrollConnection(gridState, scrollable) }
        // In this branch the screen modifier goes to the toolbar container, not to the list.
        CollapsingToolbar(
            scrollState = scrollState,
            scrollableState = scrollable,
            toolbar = {
                Column {
                    // The ribbon reads its own state from the view model's flow, and opening
                    // filters sends the Filter action.
                    FilterRibbon(
                        filterRibbonStateFlow = uiEvents,
                        onOpenFiltersClicked = { onClick(ProductListClick.Filter) },
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 16.dp)
                            .fillMaxWidth()
                    )

                    // The divider shows only while the toolbar's current height differs from its
                    // maximum height.
                    if (scrollable.maxHeight != scrollable.height) {
                        ShopDivider(Modifier.fillMaxWidth())
                    }
                }
            },
            content = {
                HybridProductList(
                    items,
                    hasFilters,
                    onClick,
                    onView,
                    columns = state.columnCount,
                    listState = gridState
                )
            },
            modifier = modifier
        )
    }
}

/**
 * Placeholder for the first load: a shimmer filter ribbon above a shimmer grid.
 */
@Composable
private fun LoadingLayout(columnCount: Int) {
    Column {
        ShimmerFilterRibbon()
        ShimmerProductList(columns = columnCount)
    }
}

/**
 * Full-screen error view whose layout data comes from toStyle, with retry passed in by the caller.
 */
@Composable
private fun ProductListErrorLayout(error: Throwable, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    val errorStyle = error.toStyle()
    ErrorView(
        modifier = modifier.fillMaxSize(),
        stateLayoutData = errorStyle,
        onRetry = onRetry
    )
}

/**
 * Maps a throwable to state layout data: ProductListNoResultsException gets the no-results layout
 * and anything else gets the generic one. TopBar and the error layout both use it, so the bar's
 * background matches the error shown.
 */
@Composable
fun Throwable.toStyle(): StateLayoutData {
    return if (this is ProductListNoResultsException) {
        StateLayoutDefaults.noResults()
    } else {
        StateLayoutDefaults.generic()
    }
}
