/*
 * Draws the exit confirmation as an alert dialog, using the dismiss and exit callbacks from
 * ExitDialogState.Shown.
 */
package weldatec

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import buttons.TextButton
import dialog.AlertDialog
import dialog.Paragraph
import resources.StringRes

@Composable
internal fun ExitDialog(state: ExitDialogState.Shown) {
    ExitDialogContent(state.onDismiss, state.onExit)
}

@Composable
internal fun ExitDialogContent(onDismissRequest: () -> Unit, onExitClicked: () -> Unit) {
    val title = stringResource(StringRes.exitDialogTitle)
    val text = stringResource(StringRes.exitDialogMessage)
    // The positive button and an outside dismissal share onDismissRequest. Only the negative
    // button, in the theme's negative colour, calls onExitClicked.
    AlertDialog(
        buttons = {
            TextButton(text = stringResource(StringRes.exitDialogPositiveButton), onClick = onDismissRequest)
            TextButton(
                text = stringResource(StringRes.exitDialogNegativeButton),
                color = AppTheme.colors.negative,
                onClick = onExitClicked,
            )
        },
        onDismissRequest = onDismissRequest,
        title = title,
        text = { Paragraph(text) },
    )
}
