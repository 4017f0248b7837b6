/*
 * Draws a filter ribbon: a fixed filter button followed by a horizontally scrolling row of chips
 * built from the product list state. The public overload collects the StateFlow, creates the
 * LazyListState, and derives from scroll position a visibility flag for the button, then hands all
 * of it to the private overload, which lays out the rows. Chip clicks call back into handlers held
 * on the Content state.
 */
package app.basket.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evsazo.shop.productlist.ui.ProductListState
import kotlinx.coroutines.flow.StateFlow
import app.theme.AppTheme

@Composable
internal fun FilterRibbon(
    filterRibbonStateFlow: StateFlow<ProductListState>,
    onOpenFiltersClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val ribbonState by filterRibbonStateFlow.collectAsState()
    val listState = rememberLazyListState()
    // Starts true so the button begins expanded; the derived block below both reads and rewrites
    // this flag, so its next result depends on its last one.
    var isFilterOpen by remember { mutableStateOf(true) }
    // Collapses once the list leaves its first item; expands again only when scrolled fully back to the start.
    val isFilterVisible by remember(listState) {
        derivedStateOf {
            // Example: while open, scrolling to index 0 offset 40 keeps it open and reaching index
            // 1 closes it; scrolling back to index 0 offset 40 keeps it closed until the offset
            // hits 0.
            isFilterOpen = if (isFilterOpen) {
                listState.firstVisibleItemIndex == 0
            } else {
                listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
            }
            isFilterOpen
        }
    }
    // The same listState goes to the LazyRow, so the scroll position read above is that row's.
    FilterRibbon(
        ribbonState,
        isFilterVisible,
        onOpenFiltersClicked,
        modifier,
        listState,
    )
}

@Composable
private fun FilterRibbon(
    state: ProductListState,
    isFilterVisible: Boolean,
    onOpenFiltersClicked: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    Row(modifier = modifier) {
        // The button and its 8dp gap sit outside the LazyRow, so they stay in place while the
        // chips scroll.
        Row(modifier = Modifier.background(AppTheme.colors.background)) {
            FilterButton(state, isFilterVisible, onOpenFiltersClicked)
            Spacer(Modifier.width(8.dp))
        }
        // Only Content supplies chips; any other state shows just the button.
        if (state is ProductListState.Content) {
            LazyRow(
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                filterRibbonItems(state)
            }
        }
    }
}

/**
 * Both FilterItemModel and FilterButtonModel route clicks to onFilterItemClick, and unmatched item
 * types draw nothing.
 */
private fun LazyListScope.filterRibbonItems(state: ProductListState.Content) {
    items(state.items) { item ->
        when (item) {
            is FilterItemModel -> FilterItemChip(item.groupName, { state.onFilterItemClick(item) })
            is FilterButtonModel -> FilterItemChip(item.groupName, { state.onFilterItemClick(item) })
            is FilterActiveItemModel -> ActiveFilterItemChip(item.groupName, item.title, { state.onActiveFilterItemClick(item) })
            is InfoFilterItem -> InfoFilterChip(item.info, state.infoState)
            else -> {}
        }
    }
}
