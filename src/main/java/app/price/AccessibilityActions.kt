/*
 * Builds a remembered accessibility action, labelled from a string resource, that runs the given
 * callback.
 */
package app.price

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import tm.R

@Composable
internal fun rememberShowListPriceDialogAction(
    onClick: () -> Unit,
): CustomAccessibilityAction {
    val label = stringResource(R.string.show_list_price_dialog)
    // Rebuilt only when the label or the callback changes; returning true reports the action as
    // handled.
    return remember(label, onClick) {
        CustomAccessibilityAction(
            label = label,
            action = {
                onClick()
                true
            },
        )
    }
}
