/*
 * Shows a look's detail screen. The public VeldeNorScreen gets a Hilt view model, starts loading
 * the look, collects its state and passes it to a private stateless overload. That overload
 * chooses an error, loading or success view. The success view shows the look's image with back and
 * show buttons and toggles a sheet of the look's details, keeping a saveable flag for whether the
 * sheet is open.
 */
package app.detail.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import look.LookDetails as VeldeNor
import look.LookProduct as ProductDetails
import veldenor.LookUiState
import veldenor.LookViewModel
import app.theme.AppTheme
import app.feed.ErrorView
import app.feed.LoadingIndicator
import app.ui.layout.ScreenSurface
import app.tooling.clickable
import coil.compose.AsyncImage

/**
 * Stateless overload that only renders the given state and forwards callbacks, so it can be shown
 * with any LookUiState without a view model.
 */
@Composable
private fun VeldeNorScreen(
    state: LookUiState,
    onBackClick: () -> Unit,
    onRetry: () -> Unit,
    onProductClick: (ProductDetails, String) -> Unit
) {

    AppTheme {
        ScreenSurface {

            // Any LookUiState other than error, loading or success renders nothing inside the
            // surface.
            when (state) {
                is LookUiState.ErrorState -> {
                    ErrorView(
                        onRetry = onRetry
                    )
                }

                is LookUiState.LoadingState -> {
                    LoadingIndicator()
                }

                is LookUiState.SuccessState -> {
                    SuccessState(
                        details = state.details,
                        onBackClick = onBackClick,
                        onProductClick = onProductClick,
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * Stateful entry point; retry reloads with the same lookId and productId that the first load used.
 */
@Composable
fun VeldeNorScreen(
    lookId: String,
    onBackClick: () -> Unit,
    onProductClick: (ProductDetails, String) -> Unit,
    productId: String? = null
) {
    val viewModel: LookViewModel = hiltViewModel()
    // Collecting the view model's state flow recomposes this screen each time a new LookUiState is
    // emitted.
    val state by viewModel.getState().collectAsState()
    // The effect is keyed only on lookId, so a change to productId alone does not start a new
    // load.
    LaunchedEffect(lookId) {
        viewModel.loadLook(lookId, productId)
    }

    VeldeNorScreen(
        state = state,
        onBackClick = onBackClick,
        onRetry = { viewModel.loadLook(lookId, productId) },
        onProductClick = onProductClick,
    )
}

/**
 * productId here is a Boolean that tracks whether the sheet is shown, not an identifier.
 */
@Composable
private fun SuccessState(
    details: VeldeNor,
    onBackClick: () -> Unit,
    onProductClick: (ProductDetails, String) -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps the sheet's open or closed state across recreation, such as a
    // configuration change.
    var productId by rememberSaveable { mutableStateOf(false) }
    // A tap anywhere on the box toggles the sheet, so a second tap closes it.
    Box(modifier = modifier.clickable(onClick = { productId = !productId })) {
        AsyncImage(
            model = details.image.url,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        if (productId) {
            // Dismissing the sheet sets the flag to false rather than toggling it, so it always
            // ends closed.
            VeldeNorSheet(details, onDismissRequest = { productId = false }, onProductClick = onProductClick)
        }
        // Declared after the image and sheet, so in the Box it is placed above them; status bar
        // padding keeps it below the system bar.
        BackButton(onBackClick, Modifier.padding(16.dp).statusBarsPadding())
        // Performs the same toggle as tapping the box, from a button fixed to the bottom-end
        // corner.
        ShowButton({ productId = !productId }, modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp))

    }
}
