/*
 * Renders the confirmation dialog for the ShowConfirm share state. Every user choice goes back to
 * the caller through the single onClick callback as a WishListAction2, so the caller owns any
 * state change. Dismissing the dialog sends DismissShareMenu. Declining sends DeclineShare.
 * Accepting sends ConfirmShare with the shareUrl taken from the state passed in.
 */
package app.wishlist.bulkedit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import buttons.TextButton
import com.evsazo.shop.wishlist.details.ui.WishListAction2
import com.evsazo.shop.wishlist.details.ui.WishListState2
import dialog.AlertDialog
import resources.StringRes

/**
 * Dialog asking the user to confirm or decline sharing the wish list.
 */
@Composable
internal fun showShareConfirmDialog(
    shareMenuStateConfirm: WishListState2.ShareState.ShowConfirm,
    onClick: (WishListAction2) -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(StringRes.share_confirm_title)

    val text = stringResource(StringRes.share_confirm_text)

    // The decline button comes before the accept button and is drawn in the secondary text colour.
    // Only the accept action carries data.
    AlertDialog(
        onDismissRequest = { onClick(WishListAction2.DismissShareMenu) },
        buttons = {
            TextButton(
                text = stringResource(StringRes.share_decline),
                color = AppTheme.colors.secondaryText,
                onClick = { onClick(WishListAction2.DeclineShare) },
            )
            TextButton(
                text = stringResource(StringRes.share_confirm_accept),
                onClick = { onClick(WishListAction2.ConfirmShare(shareMenuStateConfirm.shareUrl)) },
            )
        },
        modifier = modifier,
        title = title,
        text = { Text(text) },
    )
}
