/*
 * Renders the initial search screen as a single lazy column: recent search history entries first,
 * then an optional expand/collapse row, then a category section. InitialSearchSuggestions decides
 * how many history entries to show and whether the toggle row appears.
 * InitialSearchSuggestionItems holds the scroll state and builds the rows through the
 * searchHistoryItems and addCategoryItems extensions on LazyListScope. The expanded state is owned
 * by the caller: the toggle row asks for the opposite state through onClickExpandCollapse, and the
 * caller passes the result back in as showAll.
 */
package search.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import categories.CategoryItem
import app.category.nav.ContentState
import app.category.nav.ItemState
import shop.compose.material.Divider
import app.repository.SearchSuggestion
import resources.IconResources
import com.evsazo.shop.navigation.model.NavigationItem
import resources.StringRes
import app.theme.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CollapseExpand(
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Animates between 0 and 180 degrees, so the chevron points down while collapsed and flips to
    // point up once expanded.
    val angle by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
    )
    // Uses the clickable Surface overload, which is why this function opts into
    // ExperimentalMaterialApi.
    Surface(
        onClick = onClick,
        modifier = modifier,
        color = AppTheme.colors.surface,
    ) {
        val label = if (expanded) {
            stringResource(StringRes.COLLAPSE_LABEL)
        } else {
            stringResource(StringRes.EXPAND_LABEL)
        }
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                style = AppTheme.typography.body,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The icon has no content description because the text label next to it already names
            // the action.
            Icon(
                painter = painterResource(IconResources.CHEVRON_DOWN),
                contentDescription = null,
                modifier = Modifier.rotate(angle),
                tint = AppTheme.colors.textPrimary,
            )
        }
    }
}

@Composable
private fun InitialSearchSuggestionItems(
    showHistory: Boolean,
    showCategory: Boolean,
    historyItems: List<SearchSuggestion>,
    categoryState: ContentState,
    onClickSearchHistorySuggestion: (SearchSuggestion) -> Unit,
    onDeleteSearchHistoryItem: (SearchSuggestion) -> Unit,
    onClickExpandCollapse: (Boolean) -> Unit,
    onCategoryItemClick: (ItemState.SelectedItemState.Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    val lazyListState = rememberLazyListState()
    // Keyed on the history count, so this runs on first composition and whenever entries are
    // added, deleted or revealed by expanding. Each time it jumps back to the first row, unless
    // the user is scrolling at that moment.
    LaunchedEffect(historyItems.size) {
        if (!lazyListState.isScrollInProgress) {
            lazyListState.scrollToItem(0)
        }
    }
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
    ) {
        searchHistoryItems(
            showHistory,
            showCategory,
            historyItems,
            onClickExpandCollapse,
            onClickSearchHistorySuggestion,
            onDeleteSearchHistoryItem,
        )
        // The category section is added only once categories are loaded as Content; in any other
        // state, only the history rows appear. Items that are not NavigationItem are dropped.
        if (categoryState is ContentState.Content) {
            addCategoryItems(categoryState.items.filterIsInstance<NavigationItem>(), onCategoryItemClick)
        }
    }
}

@Composable
fun InitialSearchSuggestions(
    searchHistoryItems: List<SearchSuggestion>,
    categoryState: ContentState,
    showAll: Boolean,
    onClickSearchHistorySuggestion: (SearchSuggestion) -> Unit,
    onDeleteSearchHistoryItem: (SearchSuggestion) -> Unit,
    onCategoryItemClick: (ItemState.SelectedItemState.Item) -> Unit,
    onClickExpandCollapse: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The toggle row appears only when there are more than two history entries. For example, with
    // 5 entries and showAll false, the first 2 are shown with the toggle; with showAll true, all 5
    // are shown with the toggle. With 2 entries, both are shown and there is no toggle.
    val showCategory = searchHistoryItems.size > 2
    val historyItems = if (!showAll && showCategory) {
        searchHistoryItems.take(2)
    } else {
        searchHistoryItems
    }
    // showAll is passed on as showHistory, so the toggle row's label and chevron follow the
    // expanded state.
    InitialSearchSuggestionItems(
        showAll,
        showCategory,
        historyItems,
        categoryState,
        onClickSearchHistorySuggestion,
        onDeleteSearchHistoryItem,
        onClickExpandCollapse,
        onCategoryItemClick,
        modifier,
    )
}

private fun LazyListScope.searchHistoryItems(
    showHistory: Boolean,
    showCategory: Boolean,
    items: List<SearchSuggestion>,
    onClickExpandCollapse: (Boolean) -> Unit,
    onClickSearchHistorySuggestion: (SearchSuggestion) -> Unit,
    onDeleteSearchHistoryItem: (SearchSuggestion) -> Unit,
) {
    // Keys come from the suggestion text, so texts must be unique within the list, because
    // LazyColumn needs a distinct key for each item.
    items(
        items = items,
        key = { item -> "search_${item.text}" },
    ) { item ->
        Column(modifier = Modifier.fillParentMaxWidth()) {
            SearchSuggestionItemWithIcons(
                text = AnnotatedString(item.text),
                leadingIcon = {
                    SearchIcon()
                },
                trailingIcon = {
                    IconButton(onClick = {
                        onDeleteSearchHistoryItem(item)
                    }) {
                        DeleteSearchIcon()
                    }
                },
                onClick = {
                    onClickSearchHistorySuggestion(item)
                },
            )
            // A divider follows every history row, including the last, so the history block stays
            // separated from the toggle row or the category header.
            Divider(startIndent = 16.dp)
        }
    }
    if (showCategory) {
        item(key = "collapse_expand") {
            // Remembered per callback and state, so the lambda is rebuilt when either changes. It
            // always requests the opposite of the current expanded state.
            val onClick = remember(onClickExpandCollapse, showHistory) {
                {
                    onClickExpandCollapse(!showHistory)
                }
            }
            CollapseExpand(
                showHistory,
                onClick,
                Modifier.fillMaxWidth().fillParentMaxWidth(),
            )
        }
    }
}

private fun LazyListScope.addCategoryItems(
    list: List<NavigationItem>,
    onCategoryItemClick: (ItemState.SelectedItemState.Item) -> Unit,
) {
    // The header is emitted whenever this function runs, even if the list is empty.
    item(
        key = "category_header",
        content = {
            CategoryHeader()
        },
    )
    itemsIndexed(
        items = list,
        key = { _, item -> "category_${item.id}" },
    ) { idx, item ->
        Column(modifier = Modifier.fillParentMaxWidth()) {
            // A tap is turned into a selected-item state that carries only the item id.
            CategoryItem(item.title, item.imageUrl) {
                onCategoryItemClick(ItemState.SelectedItemState.Item(item.id))
            }
            // No divider follows the last category; for example, with three items, only indexes 0
            // and 1 get one.
            if (idx < list.lastIndex) {
                Divider(startIndent = 16.dp)
            }
        }
    }
}
