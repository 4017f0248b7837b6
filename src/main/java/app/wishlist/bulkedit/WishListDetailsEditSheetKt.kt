/*
 * Shows a bottom sheet of settings for one wish list, with an edit row, a public/private toggle
 * and, when editable, a remove row. Each tap either goes straight to the caller's onClick as a
 * WishListAction, or opens a local rename or delete-confirmation dialog that forwards its result
 * only on submit or confirm. Two remembered flags track which dialog is open. Each flag is cleared
 * before the matching action is sent, and dismissing a dialog clears its flag without sending
 * anything.
 */
package app.wishlist.bulkedit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evsazo.shop.wishlist.details.ui.WishListAction2 as WishListAction
import com.evsazo.shop.wishlist.details.ui.WishListAction2.DeleteWishList
import com.evsazo.shop.wishlist.details.ui.WishListAction2.DismissEditMenu
import com.evsazo.shop.wishlist.details.ui.WishListAction2.RenameWishList
import com.evsazo.shop.wishlist.details.ui.WishListAction2.ToggleVisibility
import bottomsheet.BolBottomSheet as AppBottomSheet
import shop.compose.material.Divider
import resources.IconResources
import resources.StringRes
import app.theme.AppTheme
import toggles.AppSwitch

/**
 * Clickable comes first in the modifier chain, so the 24 by 16 dp padding is part of the tap area.
 * The caller's modifier is chained after the padding.
 */
@Composable
private fun EditButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription keeps the icon out of accessibility output, so the label text
        // alone describes the row.
        Icon(
            painter = painterResource(IconResources.edit),
            contentDescription = null,
            tint = AppTheme.colors.primary,
        )
        Text(
            text = stringResource(StringRes.editLabel),
            style = AppTheme.typography.body,
        )
    }
}

/**
 * Same layout as EditButton, but both the icon tint and the label colour use the critical colour.
 */
@Composable
private fun RemoveButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(IconResources.delete),
            contentDescription = null,
            tint = AppTheme.colors.critical,
        )
        Text(
            text = stringResource(StringRes.removeLabel),
            style = AppTheme.typography.body.copy(color = AppTheme.colors.critical),
        )
    }
}

/**
 * The row's semantics report isPublic as the toggle state, because the switch inside has no
 * handler of its own and the whole row takes the click.
 */
@Composable
private fun VisibilityToggle(isPublic: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .then(modifier)
            .semantics { toggleableState = ToggleableState(isPublic) },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(IconResources.visibility),
            contentDescription = null,
            tint = AppTheme.colors.primary,
        )
        // The 1f weight gives the text column all the width left over by the icon and switch,
        // which keeps the switch at the row's end. The description is cut to two lines with an
        // ellipsis.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = stringResource(StringRes.visibilityTitle),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.body,
            )
            Text(
                text = stringResource(StringRes.visibilityDescription),
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.caption.copy(color = AppTheme.colors.secondary),
            )
        }

        // Display only; the whole row handles the click
        AppSwitch(checked = isPublic, onCheckedChange = null)
    }
}

/**
 * Renders the sheet and its two dialogs. isEditable decides only whether the remove row appears,
 * while wishListName and isPublic are passed into the actions sent to onClick. Both the close
 * button and the sheet's dismiss request send DismissEditMenu.
 */
@Composable
fun WishListDetailsEditSheet(
    wishListName: String,
    isPublic: Boolean,
    isEditable: Boolean,
    onClick: (WishListAction) -> Unit,
) {
    // Uses remember rather than rememberSaveable, so the flag survives recomposition but resets if
    // the composition is recreated.
    var isEditSectionOpen by remember {
        mutableStateOf(false)
    }

    var isRemoveSectionOpen by remember {
        mutableStateOf(false)
    }

    AppBottomSheet(
        onDismissRequest = {
            onClick(DismissEditMenu)
        },
        content = {
            Column {
                // The title is centred in the full-width Box rather than beside the close button,
                // so it stays centred whatever the button's width.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    IconButton(onClick = { onClick(DismissEditMenu) }) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                        )
                    }
                    Text(
                        text = stringResource(StringRes.sheetTitle),
                        modifier = Modifier.align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.title,
                    )
                }
                Column {
                    EditButton(
                        onClick = { isEditSectionOpen = true },
                        modifier = Modifier.fillMaxWidth(),
                    )

                    Divider(Modifier.padding(vertical = 24.dp))
                    // ToggleVisibility carries isPublic as it was when this composition ran, which
                    // is the current value, not the toggled one.
                    VisibilityToggle(
                        isPublic = isPublic,
                        onClick = {
                            onClick(ToggleVisibility(wishListName, isPublic))
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )

                    // Only the remove row and its divider depend on isEditable. The edit and
                    // visibility rows always show.
                    if (isEditable) {
                        Divider(Modifier.padding(vertical = 24.dp))

                        RemoveButton(
                            onClick = { isRemoveSectionOpen = true },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        },
    )

    // The dialogs are composed after the sheet rather than inside its content, so they can appear
    // while the sheet stays composed.
    if (isEditSectionOpen) {
        // On submit, the flag is cleared first and RenameWishList is then sent with the entered
        // value and the unchanged isPublic. Dismissing only closes the dialog.
        WishListDetailsRenameDialog(
            wishListName = wishListName,
            onSubmit = { value ->
                isEditSectionOpen = false
                onClick(RenameWishList(value, isPublic))
            },
            onDismissRequest = {
                isEditSectionOpen = false
            },
        )
    }

    // Confirming sends DeleteWishList, which carries no name. Dismissing closes the dialog without
    // sending any action.
    if (isRemoveSectionOpen) {
        renderDeleteDialog(
            onConfirm = {
                isRemoveSectionOpen = false
                onClick(DeleteWishList)
            },
            onDismissRequest = {
                isRemoveSectionOpen = false
            },
        )
    }
}
