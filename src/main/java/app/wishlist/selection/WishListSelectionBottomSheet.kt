/*
 * Shows a bottom sheet for choosing wish lists, driven by the view model's selection state. The
 * entry composable collects that state and passes it to a stateless content function, along with
 * the view model's refresh and toggle callbacks. The content always draws a handle first, then one
 * body: a retry prompt for Empty, a spinner for Loading, or the selection sheet for Success.
 */
package app.wishlist.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.feed.LoadingIndicator
import resources.StringRes
import app.theme.AppTheme
import androidx.compose.material3.Button as BolContentButton
import app.wishlist.host.WishListSelectionSheet
import bottomsheet.BottomSheetHandle
import wishlist.WishList
import com.evsazo.shop.wishlist.ui.add.AddWishListViewModel
import com.evsazo.shop.wishlist.ui.add.WishListSelectionState

@Composable
internal fun WishListSelectionBottomSheet(
    viewModel: AddWishListViewModel,
    onDismissClicked: () -> Unit,
    onCreateWishListClicked: () -> Unit
) {
    // Loading is shown until the flow emits its first value, and collection pauses while the
    // lifecycle is below started.
    val state by viewModel.wishLists.collectAsStateWithLifecycle(initialValue = WishListSelectionState.Loading)
    showWishListSelectionContent(
        state = state,
        onRetry = viewModel::refresh,
        onDismiss = onDismissClicked,
        onCreate = onCreateWishListClicked,
        onWishListClicked = viewModel::toggleWishList
    )
}

@Composable
private fun showWishListSelectionContent(
    state: WishListSelectionState,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    onCreate: () -> Unit,
    onWishListClicked: (WishList) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetHandle(onDismiss)
        when (state) {
            // Empty and Loading both use a 250 dp height, so the sheet keeps its size when
            // switching between them.
            WishListSelectionState.Empty -> showEmptyState(Modifier.height(250.dp), onRetry)
            WishListSelectionState.Loading -> LoadingIndicator(Modifier.height(250.dp))
            is WishListSelectionState.Success -> showSuccessState(state, onCreate, onWishListClicked)
        }
    }
}

@Composable
private fun showSuccessState(state: WishListSelectionState.Success, onCreateWishListClicked: () -> Unit, onWishListClicked: (WishList) -> Unit) {
    // The product id and lists come from Success, and tapping a list calls toggleWishList on the
    // view model.
    WishListSelectionSheet(
        state.productId,
        state.wishLists,
        onCreateWishListClicked,
        onWishListClicked
    )
}

@Composable
private fun showEmptyState(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
) {
    // The caller's 250 dp height is applied before the padding, so the padding sits inside that
    // height.
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(bottom = 16.dp),
            text = stringResource(StringRes.emptyWishList),
            style = AppTheme.typography.body
        )

        // Retry calls the view model's refresh, so an empty result can be loaded again.
        BolContentButton(
            onClick = onRetry,
            content = {
                Text(text = stringResource(StringRes.retry))
            }
        )
    }
}
