/*
 * Renders the seller details screen from the view model's state stream. SellerDetailsScreen
 * collects uiState with lifecycle awareness and passes each snapshot to SellerDetails.
 * SellerDetails builds a scaffold whose back button and body both come from that snapshot.
 */
package com.evsazo.shop.seller

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.ThemedContainer
import buttons.BackButton
import com.evsazo.shop.seller.SellerDetailsState.ContentState
import shop.compose.material.ShopScaffold
import topbar.TopBar

/**
 * Root composable for the seller details screen.
 */
@Composable
fun SellerDetailsScreen(viewModel: SellerDetailsViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and a StateFlow is needed here
    // because no initial value is given.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    ThemedContainer {
        SellerDetails(state = state.value)
    }
}

/**
 * Content composable for the seller details screen.
 * Observes an immutable [SellerDetailsState].
 */
@Composable
private fun SellerDetails(state: SellerDetailsState) {
    // User actions go through callbacks stored in the state rather than through direct calls on
    // the view model.
    ShopScaffold(
        topBar = {
            TopBar(
                showDivider = false,
                navigationIcon = { BackButton(onClick = state.onNavigateBack) }
            )
        },
        content = {
            when (val contentState = state.contentState) {
                is ContentState.LoadingState -> Loading()
                is ContentState.SuccessState -> Success(state = contentState)
                is ContentState.ErrorState -> Error(state = contentState)
            }
        }
    )
}
