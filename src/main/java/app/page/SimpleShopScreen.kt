/*
 * Renders a shop page from a view model, where the collected page state picks the content, error
 * or loading view inside a Scaffold. Content receives the view model's event handler and the
 * current slot references as dialog state, and dismissing the dialog calls clearSlots. Error and
 * loading share a top bar with a back button and status and navigation bar padding. Loading can
 * drop that bar when its options ask.
 */
package app.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.priratro.mapping.SimplePageViewModel
import buttons.BackButton
import topbar.TopBarLayout

// Shows the custom loading page when one is set, otherwise the default indicator
@Composable
private fun LoadingOptions.LoadingOptions(modifier: Modifier = Modifier) {
    // The custom page is invoked without the modifier, so the caller's sizing only reaches the
    // default indicator.
    if (shimmerPage == null) {
        LoadingIndicator(modifier = modifier)
    } else {
        shimmerPage()
    }
}

@Composable
fun SimpleShopScreen(
    viewModel: SimplePageViewModel,
    onBackClicked: () -> Unit,
    loadingOptions: LoadingOptions,
) {
    // Page state collection pauses with the lifecycle, while slot references start as null, so no
    // dialog state reaches Content before the first emission.
    val pageState = viewModel.pageState.collectAsStateWithLifecycle()
    val slotReferences = viewModel.slotReferencesState.collectAsState(initial = null)

    // region General
    Scaffold {
        // Reading the value here recomposes the Scaffold body whenever the page state changes.
        when (val currentState = pageState.value) {
            is PageState.Content -> {
                Content(
                    content = currentState,
                    onBackClicked = onBackClicked,
                    onEvent = viewModel::handleEvent,
                    dialogState = slotReferences.value,
                    onDismissDialog = viewModel::clearSlots
                )
            }

            PageState.Error -> {
                Error(
                    onBackClicked = onBackClicked,
                    onRetry = { viewModel.retry() }
                )
            }

            is PageState.Loading -> {
                Loading(
                    onBackClicked = onBackClicked,
                    loadingOptions = loadingOptions
                )
            }
        }
    }
    // endregion
}

@Composable
private fun Loading(
    onBackClicked: () -> Unit,
    loadingOptions: LoadingOptions,
) {
    // With the bar, loading mirrors the error layout, so the back button stays reachable while
    // content loads.
    if (loadingOptions.showTopBar) {
        TopBarLayout(
            title = "",
            modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
            navigationIcon = {
                BackButton(onClick = onBackClicked)
            },
        ) {
            loadingOptions.LoadingOptions(modifier = Modifier.weight(1f))
        }
    } else {
        // Without the bar there is no back button and no system bar padding.
        loadingOptions.LoadingOptions(modifier = Modifier.fillMaxWidth())
    }
}

@Composable
private fun Error(
    onBackClicked: () -> Unit,
    onRetry: () -> Unit,
) {
    TopBarLayout(
        title = "",
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        navigationIcon = {
            BackButton(onClick = onBackClicked)
        },
    ) {
        ErrorView(
            modifier = Modifier.weight(1f),
            onRetry = onRetry,
        )
    }
}
