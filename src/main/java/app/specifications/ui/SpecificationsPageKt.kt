/*
 * Renders a searchable specifications page with a top bar and close button, a search bar, an
 * empty-state panel, and a lazy list of specification sections followed by documents. The page
 * reads its content from SpecificationsPageState and the current filter text. Search bar and
 * document interactions go out as SearchAction values through onAction. Whether sections and
 * documents exist is tracked as derived state, and every section and the documents get the same
 * expansion flag.
 */
package app.specifications.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import buttons.CloseButton
import components.ContentContainer
import app.theme.AppTheme
import resources.IconResources
import app.infopanel.InfoPanel
import app.infopanel.InfoPanelDefaults
import app.ui.components.PainterIcon2
import resources.StringRes
import app.search.analytics.SearchAction
import app.specifications.documentsSection
import app.specifications.specificationsSection
import topbar.TopBar

/**
 * Shows an info panel with the empty-state icon and the no-results message, formatted with the
 * given query.
 */
@Composable
fun EmptyState(
    query: String
) {
    InfoPanel(
        body = stringResource(
            id = StringRes.noSearchResults,
            query
        ),
        modifier = Modifier.padding(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        colors = InfoPanelDefaults.colors(),
        icon = PainterIcon2(
            painter = painterResource(IconResources.emptyStateIcon),
        )
    )
}

@Composable
fun SpecificationsPage(
    state: SpecificationsPageState,
    filterTextFieldValue: TextFieldValue,
    onAction: (SearchAction) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Keyed on the list instance, so a new list from state rebuilds the flag. The flag is true
    // while the list has at least one entry.
    val hasSpecifications by remember(state.specificationsSections) {
        derivedStateOf {
            state.specificationsSections.any()
        }
    }
    val hasDocuments by remember(state.documents) {
        derivedStateOf {
            state.documents.any()
        }
    }

    // Read once and kept for the page's lifetime, so editing the search query
    // does not reset the expand/collapse status of the sections.
    val expandedByDefault = SpecificationsPageDefaults.expandedByDefault()
    val isExpanded by remember {
        derivedStateOf {
            expandedByDefault
        }
    }

    val backgroundColor = AppTheme.colors.background

    Scaffold(
        modifier = Modifier
            .pointerInput(Unit) {
                // Clears focus on any press on the page.
                detectTapGestures(
                    onPress = { focusManager.clearFocus() },
                )
            },
        topBar = {
            TopBar(
                title = state.title ?: "",
                showNavigationIcon = false,
                actions = {
                    CloseButton(
                        onClick = state.onClose,
                    )
                },
                containerColor = AppTheme.colors.background,
            )
        },
        backgroundColor = backgroundColor,
        content = {
            Column {
                // The search bar always shows and is told whether any specifications exist.
                SpecificationsSearchBar(filterTextFieldValue, hasSpecifications, onAction)

                // The empty panel depends only on specifications. A page with documents but no
                // sections shows both the panel and the document list.
                if (!hasSpecifications) {
                    EmptyState(filterTextFieldValue.text)
                }

                // With neither sections nor documents, the list is skipped and only the search bar
                // and empty panel remain.
                if (hasSpecifications || hasDocuments) {
                    ContentContainer {
                        LazyColumn(
                            contentPadding = PaddingValues(bottom = 32.dp),
                        ) {
                            if (hasSpecifications) {
                                state.specificationsSections.forEach { section ->
                                    specificationsSection(section, isExpanded)
                                }
                            }

                            // Documents come after all specification sections and use the same
                            // expansion flag.
                            if (hasDocuments) {
                                documentsSection(state.documents, onAction, isExpanded)
                            }
                        }
                    }
                }
            }
        }
    )
}
