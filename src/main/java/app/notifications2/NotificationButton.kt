/*
 * Draws the notification bell, swapping its icon for the opted-in state, and turns two
 * caller-supplied event streams into UI: snackbar messages and requests to open the permission
 * bottom sheet. Bell taps and the sheet's action both go back through the single onClick callback
 * as distinct NotificationButtonAction values.
 */
package app.notifications2

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import resources.IconResources
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shop.compose.material.ShopScaffoldState
import app.theme.AppTheme

@Composable
internal fun NotificationButton(
    state: NotificationButtonViewState,
    snackBarHostState: ShopScaffoldState,
    snackBarMessage: SharedFlow<OptInEffectEvent>,
    showBottomSheetState: SharedFlow<Boolean>,
    onClick: (NotificationButtonAction) -> Unit
) {
    val context = LocalContext.current
    // Keyed on Unit, so it starts once on entering composition and keeps the first flow and host
    // state even if new ones are passed later; collectLatest cancels a still-showing snackbar when
    // a newer message arrives.
    LaunchedEffect(Unit) {
        snackBarMessage.collectLatest {
            snackBarHostState.snackbarHostState.showSnackbar(context.resources.getString(it.messageRes))
        }
    }

    // Only OPTED_IN gets the opted-in bell; every other status, including UNAVAILABLE, shows the
    // plain one.
    val iconResource = if (state.optInStatus == NotificationStatus.NotificationStatusValue.OPTED_IN) {
        IconResources.bellOptedIn
    } else {
        IconResources.bell
    }

    var sheetVisible by remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // The collector is launched in this effect's scope, so it is cancelled when the effect
    // leaves composition.
    LaunchedEffect(Unit) {
        // Only react to bottom sheet requests while the screen is at least started
        launch {
            showBottomSheetState.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                // Any emission opens the sheet; the Boolean value is not read, and the sheet
                // closes only through its own dismiss or click callbacks.
                sheetVisible = true
            }
        }
    }

    if (sheetVisible) {
        NotificationsPermissionBottomSheet(
            onBottomSheetDismiss = { sheetVisible = false },
            onClick = {
                sheetVisible = false
                onClick(NotificationButtonAction.PermissionRationale)
            }
        )
    }

    IconButton(onClick = { onClick(NotificationButtonAction.Bell) }) {
        Icon(
            painterResource(iconResource),
            contentDescription = null,
            tint = AppTheme.colors.icon
        )
    }
}
