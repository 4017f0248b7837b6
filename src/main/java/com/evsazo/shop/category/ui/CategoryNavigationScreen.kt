/*
 * Renders the category tree from a CategoryNavigationState: a full-size loading indicator, an
 * error view with retry, or a scrolling list. The view-model overload collects the state and
 * passes each snapshot, with the view model's onEvent, to the stateless overload. Retry sends
 * TryAgain to the view model; tapping an entry runs the entry's own click handler instead of going
 * through onEvent.
 */
package com.evsazo.shop.category.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.theme.AppTheme
import com.evsazo.shop.navigation.model.NavigationItem
import navigation.NavigationEntry

@Composable
fun CategoryNavigationScreen(viewModel: CategoryNavigationViewModel) {
    // Recomposes whenever the view model's state flow emits a new value.
    val state by viewModel.state.collectAsState()
    CategoryNavigationScreen(state = state, onEvent = viewModel::onEvent)
}

/**
 * The category's title, then each subcategory section: its title and its entries, which open on
 * a tap.
 */
@Composable
fun CategoryNavigationScreen(
    state: CategoryNavigationState,
    onEvent: (CategoryNavigationEvent.ScreenState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Loading fills the whole area; Error uses the caller's modifier as given.
    when (state) {
        is CategoryNavigationState.Loading -> LoadingIndicator(modifier = modifier.fillMaxSize())
        is CategoryNavigationState.Error -> ErrorView(
            modifier = modifier,
            onRetry = { onEvent(CategoryNavigationEvent.ScreenState.TryAgain) },
        )
        is CategoryNavigationState.Content -> LazyColumn(modifier = modifier.fillMaxSize()) {
            // The category title is the first list item, so it scrolls away with the sections.
            item {
                Text(
                    text = state.title,
                    style = AppTheme.typography.headline,
                    modifier = Modifier.padding(16.dp),
                )
            }
            // Each section adds one header item followed by one item per entry. A section without
            // entries still shows its header.
            state.items.forEach { section ->
                item {
                    Text(
                        text = section.headerItem.title,
                        style = AppTheme.typography.sectionTitle,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    )
                }
                // Content items that are not NavigationEntry are dropped, so only navigable
                // entries appear.
                items(section.contentItems.filterIsInstance<NavigationEntry>()) { entry ->
                    Text(
                        text = entry.navigationItem.title,
                        style = AppTheme.typography.body,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The unchecked cast assumes entry.onClick accepts a
                                // NavigationItem. It is called with the entry's own item, and a
                                // handler expecting another type would fail at the call, not here.
                                @Suppress("UNCHECKED_CAST")
                                (entry.onClick as (NavigationItem) -> Unit)(entry.navigationItem)
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                    )
                    // The divider sits inside each entry's item, so every entry, including the
                    // last of a section, is followed by a line.
                    Divider()
                }
            }
        }
    }
}
