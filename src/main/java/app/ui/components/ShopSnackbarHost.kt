package app.ui.components

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The snackbar controller of a scaffold; its type starts as a confirmation.
 */
@Composable
fun rememberSnackbarHostState(): SnackbarController =
    remember { SnackbarController(SnackbarHostState(), FeedbackType.Confirm) }

/**
 * Shows the controller's snackbars; an error snackbar takes the theme's error colour.
 */
@Composable
fun ShopSnackbarHost(
    state: SnackbarController,
    modifier: Modifier = Modifier,
) {
    SnackbarHost(hostState = state.snackbarHostState, modifier = modifier) { data ->
        Snackbar(
            backgroundColor = if (state.currentType == FeedbackType.Error) AppTheme.colors.error else AppTheme.colors.textPrimary,
            contentColor = AppTheme.colors.surface,
            elevation = 6.dp,
        ) {
            Text(data.message)
        }
    }
}
