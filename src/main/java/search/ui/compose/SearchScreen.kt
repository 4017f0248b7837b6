/*
 * Binds SearchViewModel flows to a scaffold: the query text comes from the view model, goes into
 * SearchBar, and each edit goes back through setQueryText. Whether the query is blank decides
 * three things: what the leading button does, which trailing button shows, and which suggestion
 * list the crossfade displays. Two pieces of state are held only here: the focus-driven expanded
 * flag, which sets the bar's shadow and the divider, and the saveable expand/collapse flag for the
 * initial suggestions. Barcode results and error events also arrive through view model flows, as
 * do the dismiss and clear requests sent back.
 */
package search.ui.compose

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.category.nav.ContentState
import app.compose.search.SearchBar
import app.theme.AppTheme
import app.barcode.BarcodeOptions
import app.barcode.BarcodeScanContract
import resources.StringRes
import com.evsazo.shop.search.ui.SearchViewModel
import shop.compose.material.Divider
import shop.compose.material.ShopScaffold
import shop.compose.material.rememberShopScaffoldState

/**
 * Search screen: a search bar with back/clear and barcode buttons, barcode scanning, error snackbars and
 * suggestions that switch between initial ones (empty query) and query-based ones.
 */
@Composable
internal fun SearchScreen(viewModel: SearchViewModel) {
    // Null when no dispatcher owner is provided; the back action for a blank query then does
    // nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val keyboardController = LocalSoftwareKeyboardController.current
    val scaffoldState = rememberShopScaffoldState()
    // Starts true and then follows focus. True gives a zero shadow plus a Divider; false uses the
    // theme's searchBar elevation and no divider.
    var isSearchExpanded by remember { mutableStateOf(true) }
    // Until the flow emits, an empty TextFieldValue is used, so the blank-query branches apply on
    // the first frame.
    val searchFieldValue by viewModel.getQueryText().collectAsState(initial = TextFieldValue())

    ShopScaffold(state = scaffoldState) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // onSearch hides the soft keyboard before passing the submitted text to
                // searchTyped.
                SearchBar(
                    searchInputText = searchFieldValue,
                    onSearchInputChanged = viewModel::setQueryText,
                    onSearch = {
                        keyboardController?.hide()
                        viewModel.searchTyped(it)
                    },
                    onFocusChanged = { isSearchExpanded = it },
                    modifier = Modifier
                        .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 3.dp)
                        .testTag("search_screen:search_bar"),
                    active = false,
                    containerColor = AppTheme.colors.surface,
                    shadowElevation = if (isSearchExpanded) 0.dp else AppTheme.elevations.searchBar,
                    placeholder = stringResource(StringRes.search_placeholder),
                    leadingIcon = {
                        IconButton(
                            onClick = {
                                viewModel.trackFocus(searchFieldValue.text.isBlank())
                                if (searchFieldValue.text.isBlank()) {
                                    // A blank query makes the leading button act as back.
                                    // trackFocus has already been called with the same blank flag
                                    // before this branch.
                                    dispatcher?.onBackPressed()
                                } else {
                                    // With text present, the same button clears the query instead
                                    // of leaving the screen.
                                    viewModel.clearQuery()
                                }
                            },
                            content = { ScreenContent() }
                        )
                    },
                    trailingIcon = {
                        if (searchFieldValue.text.isBlank()) {
                            // The trailing slot mirrors the leading one: a blank query gets a
                            // dismiss button, otherwise a clear button.
                            IconButton(
                                onClick = viewModel::emitDismiss,
                                content = { DismissContent() }
                            )
                        } else {
                            IconButton(onClick = viewModel::clearQuery, content = { ClearContent() })
                        }
                    }
                )

                if (isSearchExpanded) {
                    Divider()
                }

                // The launcher is remembered across recompositions, and each scan result goes
                // straight to onQueryConfirmed.
                val barcodeLauncher =
                    rememberLauncherForActivityResult(contract = BarcodeScanContract()) {
                        viewModel.onQueryConfirmed(it)
                    }
                // Collected without an initial value, which compiles only because this returns a
                // StateFlow; its current value is used immediately.
                val barcodeState by viewModel.getClearEvents().collectAsState()
                // Both callbacks call emitClear after their own action. Accepting permissions
                // first launches the scanner with default BarcodeOptions, and opening settings
                // first emits a dismiss.
                BarcodeContent(
                    barcodeState = barcodeState,
                    onAcceptPermissions = {
                        barcodeLauncher.launch(
                            BarcodeOptions()
                        )
                        viewModel.emitClear()
                    },
                    onOpenSettings = {
                        viewModel.emitDismissSearch()
                        viewModel.emitClear()
                    }
                )

                // Null until the first error event, so no snackbar appears on entry.
                val errorEvent by viewModel.getErrorEventsFlow().collectAsState(initial = null)
                errorEvent?.let { event ->
                    val message = stringResource(id = event.message)
                    // Keyed on the event, so recomposing with the same event does not show it
                    // again. A new event cancels the previous effect, which ends its pending
                    // showSnackbar call. The message is resolved outside the effect because
                    // stringResource is composable.
                    LaunchedEffect(event) {
                        scaffoldState.snackbarHostState.showSnackbar(
                            message,
                            event.type
                        )
                    }
                }

                val suggestions by viewModel.getSuggestions().collectAsState(initial = emptyList())
                // Category state starts as Loading until the view model emits.
                val searchSuggestionsState by viewModel.getSearchState().collectAsState(ContentState.Loading)

                // Query-based suggestions are collected separately from the history items above
                // and start empty.
                val searchSuggestions by viewModel.getSuggestionsFlow().collectAsState(initial = emptyList())
                // Saveable, so the show-all choice survives configuration changes; it starts
                // collapsed.
                var enabled by rememberSaveable { mutableStateOf(false) }
                // The target is the blank flag, so the fade runs only when the query crosses
                // between empty and non-empty, not on every keystroke.
                Crossfade(targetState = searchFieldValue.text.isBlank(), label = "Crossfade to SearchSuggestions") {
                    // Inside onClickExpandCollapse, it is the callback's new expanded value, which
                    // shadows the Crossfade's blank flag. That value is stored and also reported
                    // through trackKeyboard.
                    if (it) {
                        InitialSearchSuggestions(
                            searchHistoryItems = suggestions,
                            categoryState = searchSuggestionsState,
                            showAll = enabled,
                            onCategoryItemClick = viewModel::onItemClicked,
                            onClickSearchHistorySuggestion = viewModel::onSuggestionPicked,
                            onDeleteSearchHistoryItem = viewModel::deleteHistoryItem,
                            onClickExpandCollapse = {
                                enabled = it
                                viewModel.trackKeyboard(it)
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                    } else {
                        // The separator and apply-button flags are read as plain properties on
                        // each composition rather than collected from a flow.
                        SearchSuggestions(
                            searchInputText = searchFieldValue.text,
                            showSeparatorsAlways = viewModel.isOptedIn,
                            showApplyButton = viewModel.isOptedOut,
                            searchSuggestionItems = searchSuggestions,
                            onClickSearchSuggestion = {
                                viewModel.onSuggestionPicked(it)
                            },
                            onApplySearchSuggestion = {
                                viewModel.onSuggestionSelected(it)
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }

            }
        }
    }
}
