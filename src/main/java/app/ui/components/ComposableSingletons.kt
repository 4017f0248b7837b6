/*
 * Holds one shared composable lambda that renders a SnackbarMessage with MessageSnackbar.
 */
package app.ui.components

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val lambda1: @Composable (SnackbarMessage) -> Unit = {
        MessageSnackbar(
            message = it,
        )
    }
}
