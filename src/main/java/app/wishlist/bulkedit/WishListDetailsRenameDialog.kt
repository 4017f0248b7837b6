/*
 * Shows a rename dialog whose text field is prefilled with the wish list's current name. Edits are
 * kept in local state. Confirming passes the raw field text to onSubmit, with no trimming or
 * checks. The dismiss button and dismissing the dialog itself both call onDismissRequest.
 */
package app.wishlist.bulkedit

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.AppTheme
import buttons.TextButton
import dialog.AlertDialog
import dialog.DialogDefaults
import resources.StringRes
import app.ui.components.UniverseOutlinedTextField

@Composable
fun WishListDetailsRenameDialog(
    wishListName: String,
    onSubmit: (name: String) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // TextFieldValue keeps cursor and selection as well as text. It is seeded once, so a changed
    // wishListName does not overwrite edits while the dialog stays composed.
    var nameField: TextFieldValue by remember {
        mutableStateOf(TextFieldValue(text = wishListName))
    }

    // The confirm button only calls onSubmit; whether the dialog closes afterwards is up to the
    // caller.
    AlertDialog(
        buttons = {
            TextButton(
                text = stringResource(StringRes.wishlist_details_rename_dismiss),
                color = AppTheme.colors.textError,
                onClick = onDismissRequest
            )
            TextButton(
                text = stringResource(StringRes.wishlist_details_rename_confirm),
                onClick = {
                    onSubmit(nameField.text)
                }
            )
        },
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        title = stringResource(StringRes.wishlist_details_rename_title)
    ) {
        // singleLine keeps the name on one line, so the field does not grow inside the dialog.
        UniverseOutlinedTextField(
            value = nameField,
            onValueChange = { nameField = it },
            label = stringResource(StringRes.wishlist_details_rename_label),
            modifier = Modifier.padding(horizontal = DialogDefaults.horizontalPadding),
            singleLine = true
        )
    }
}
