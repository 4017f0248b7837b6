/*
 * Builds an accessibility action that toggles a product's wish list membership: it collects the
 * membership flow from a source, chooses an add or remove label from the current value, and
 * launches the host's toggle on the given scope.
 */
package wishlist.icon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.wishlist.host.BasketButtonStateHolder
import app.wishlist.host.LocalWishListHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import strings.R

@Composable
fun rememberToggleWishListAction(
    productId: String,
    productName: String?,
    scope: CoroutineScope = rememberCoroutineScope(),
    source: WishListSource =
        when {
            // Previews skip the Hilt view model, so the product always reads as in the list and
            // shows the remove label.
            LocalInspectionMode.current -> AlwaysInWishListSource()
            else -> hiltViewModel<WishListViewModel>()
        },
    hostState: BasketButtonStateHolder? = LocalWishListHostState.current,
): CustomAccessibilityAction {
    val isInWishList by source.isInWishList(productId).collectAsStateWithLifecycle()
    // The label describes what the action will do for the current wish list state
    val label =
        stringResource(
            when {
                isInWishList -> R.string.wishlist_remove_action
                else -> R.string.wishlist_add_action
            }
        )
    // Keyed on label and product only, so a new scope or hostState keeps the earlier lambda.
    return remember(label, productId, productName) {
        CustomAccessibilityAction(label = label) {
            scope.launch { hostState?.toggle(productId, productName) }
            // Reports the action as handled at once, before the launched toggle finishes; a null
            // hostState does nothing.
            true
        }
    }
}
