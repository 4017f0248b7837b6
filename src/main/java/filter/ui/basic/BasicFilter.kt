/*
 * Renders filter options in two layouts: a vertical checkbox-style list with an optional inline
 * search field, and a horizontal row of chips with an optional search bar that only reports a tap.
 * Neither layout changes selection itself. Each one reads `selected` from the `FilterItemViewData`
 * it is given and reports clicks upward, so the caller must supply updated items for the selection
 * to change on screen. Search text in the column layout lives in local Compose state and is pushed
 * to the caller on every edit.
 */
package filter.ui.basic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.unit.dp
import app.events.FilterItemViewData
import app.compose.modifier.clickableWithRole
import app.compose.search.SearchBar
import app.compose.search.SearchTextField
import app.icons.R as IconsR
import app.resources.R
import filter.ui.compose.BaseFilter
import filter.ui.compose.BaseFilterDefaults
import shop.compose.material.Divider
import app.theme.AppTheme

@Composable
fun BasicFilterColumn(
    basicFilterItems: List<FilterItemViewData>,
    showSearchBar: Boolean,
    searchBarPlaceholderText: String,
    onSearchTextChanged: (String) -> Unit,
    onFilterClick: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The text is held here as a `TextFieldValue`, so cursor and selection survive recomposition.
    // Plain `remember` loses it on configuration change.
    var searchField by remember {
        mutableStateOf(TextFieldValue())
    }
    Column(
        modifier = modifier,
    ) {
        // The state is declared outside this branch, so hiding and re-showing the bar keeps
        // whatever text was typed.
        if (showSearchBar) {
            SearchTextField(
                query = searchField,
                onQueryChange = {
                    searchField = it
                    onSearchTextChanged(it.text)
                },
                onSearch = {},
                onFocusChange = {},
                modifier = Modifier.padding(8.dp),
                autoFocus = false,
                placeholder = searchBarPlaceholderText,
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                },
                trailingIcon = {
                    // The clear button is only offered while there is text to clear
                    if (searchField.text.isNotBlank()) {
                        // Clearing resets both the local field and the caller's query, with an
                        // empty string, so the two stay in sync.
                        IconButton(
                            onClick = {
                                searchField = TextFieldValue()
                                onSearchTextChanged("")
                            }
                        ) {
                            Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                        }
                    }
                },
            )
        }
        LazyColumn {
            // Keying by id keeps each row's identity across list updates. Ids must be unique,
            // since lazy list keys may not repeat.
            items(items = basicFilterItems, key = { it.id }) {
                BasicFilterColumnItem(
                    it,
                    onFilterClick
                )
            }
        }
    }
}

@Composable
private fun BasicFilterColumnItem(
    item: FilterItemViewData,
    onClick: (String, Boolean) -> Unit
) {
    val selected = item.selected
    // Screen readers get a selected or not-selected description. The visible title is not part of
    // it.
    val description = if (selected) {
        stringResource(R.string.filter_item_selected)
    } else {
        stringResource(R.string.filter_item_not_selected)
    }
    Row(
        modifier = Modifier
            .clickableWithRole(role = Role.Checkbox) {
                // The current selection is passed, not the toggled one. For example, tapping a row
                // with selected = true calls onClick(id, true), and the caller decides what that
                // means.
                onClick(item.id, item.selected)
            }
            .semantics {
                contentDescription = description
            }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            style = if (selected) BasicFilterTextStyles.selected() else BasicFilterTextStyles.unselected()
        )
        if (item.selected) {
            Icon(
                painter = painterResource(IconsR.drawable.ic_check),
                contentDescription = null,
                tint = AppTheme.colors.selectedIcon
            )
        }
    }
    // The divider is emitted inside each item, so it also follows the last row. It is inset by
    // 16dp to line up with the row padding.
    Divider(startIndent = 16.dp)
}

@Composable
fun BasicFilterSection(
    showSearchBar: Boolean,
    onClickSearchBar: () -> Unit,
    basicFilterItems: List<FilterItemViewData>,
    onClickFilterItem: (FilterItemViewData) -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState()
) {
    Column(
        modifier = modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        if (showSearchBar) {
            // This bar holds no text. It only forwards the tap through onClickSearchBar, which
            // leaves any search screen or field to the caller.
            SearchBar(
                onClick = onClickSearchBar,
                modifier = Modifier.padding(horizontal = 16.dp),
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                },
                trailingIcon = {
                    Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
                }
            )
        }
        // The scroll state is a parameter, so a caller can hoist it and keep the chip row's scroll
        // position across recompositions or screens.
        LazyRow(
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Unlike the column layout, the whole item is handed back on click rather than an id
            // and flag.
            items(items = basicFilterItems, key = { it.id }) { item ->
                BasicFilterSectionItem(
                    item,
                    selected = item.selected,
                    onClick = { onClickFilterItem(item) })
            }
        }
    }
}


@Composable
fun BasicFilterSectionItem(
    filterViewData: FilterItemViewData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false
) {
    // Selection styling and click handling are delegated to `BaseFilter` with its default colors.
    // This composable only lays out the text inside it.
    BaseFilter(
        colors = BaseFilterDefaults.colors(),
        onClick = onClick,
        modifier = modifier,
        selected = selected,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = filterViewData.title,
                style = AppTheme.typography.title.copy(
                    color = LocalContentColor.current,
                    fontWeight = if (selected) FontWeight.Medium else FontWeight.Light
                )
            )
            // A null subtitle adds no second line, so the chip shrinks to the title alone.
            filterViewData.subtitle?.let { subtitle ->
                Text(text = subtitle, style = AppTheme.typography.subtitle)
            }
        }
    }
}
