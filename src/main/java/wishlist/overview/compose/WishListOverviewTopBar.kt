/*
 * Draws the wish list overview header: an app bar with action icons, the screen title below it,
 * and a create dialog in the same Box. The icons appear only for a Recognized state when
 * hideActions is false. A saved flag links the create icon to the dialog. The dialog passes the
 * entered name to the state's createAction and then clears the flag.
 */
package wishlist.overview.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.productselection.WishListCreateDialog
import app.theme.AppTheme
import wishlist.overview.WishListOverviewState
import resources.R

@Composable
fun WishListOverviewTopBar(
    state: WishListOverviewState,
    hideActions: Boolean
) {
    // rememberSaveable keeps an open dialog open across configuration changes and activity
    // recreation. The create icon sets the flag, and creating or dismissing clears it.
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .background(color = AppTheme.colors.background)
            .padding(bottom = 16.dp)
    ) {
        Column {
            TopAppBar(
                title = {},
                actions = {
                    if (state is WishListOverviewState.Recognized && !hideActions) {
                        Row {
                            NotificationsIconButton(notificationsAction = state.notificationsAction)
                            // This click only opens the dialog; the actual creation happens in the
                            // dialog's onCreate below.
                            CreateWishListIconButton(onClick = { isExpanded = true })
                        }
                    }
                },
                backgroundColor = AppTheme.colors.background,
                elevation = 0.dp
            )
            // The screen title is shown below the app bar rather than inside it.
            Text(
                text = stringResource(id = R.string.wishlist_overview_title),
                modifier = Modifier.padding(start = 16.dp),
                style = AppTheme.typography.headline
            )
        }

        // The flag and the state are checked separately. If the state leaves Recognized while the
        // flag is true, the dialog vanishes and returns once the state is Recognized again.
        // hideActions hides only the icons, so an open dialog stays up.
        if (isExpanded && state is WishListOverviewState.Recognized) {
            WishListCreateDialog(
                onCreate = { name ->
                    state.createAction(name)
                    isExpanded = false
                },
                onDismissRequest = { isExpanded = false }
            )
        }
    }
}
