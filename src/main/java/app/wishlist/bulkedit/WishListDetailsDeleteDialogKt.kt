/*
 * Shows a confirmation dialog before deleting a wish list, with a localized title, description,
 * cancel button and confirm button.
 */
package app.wishlist.bulkedit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import resources.StringRes
import buttons.TextButton
import dialog.AlertDialog

@Composable
fun renderDeleteDialog(
    onConfirm: () -> Unit, onDismissRequest: () -> Unit, modifier: Modifier = Modifier
) {
    // Both the cancel button and the dialog's own dismiss request go to onDismissRequest, so only
    // the confirm button calls onConfirm. Cancel is tinted with the theme's primary colour, while
    // confirm passes no colour.
    AlertDialog(
        buttons = {
            TextButton(
                text = stringResource(StringRes.wishListDeleteDialogCancel),
                onClick = onDismissRequest,
                color = AppTheme.colors.primary
            )
            TextButton(text = stringResource(StringRes.wishListDeleteDialogConfirm), onClick = onConfirm)
        },
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        title = stringResource(StringRes.wishListDeleteDialogTitle),
        text = { Text(stringResource(StringRes.wishListDeleteDialogDescription)) },
    )
}
