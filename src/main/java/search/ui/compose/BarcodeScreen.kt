/*
 * Shows a camera permission flow for the barcode screen, only while barcodeState reports it is
 * opened. BarcodeContent tracks the camera permission: once granted it calls onAcceptPermissions,
 * and while denied it hands off to PermissionNotGrantedContent. That helper shows a rationale
 * dialog that requests again, or requests right away and shows a dialog leading to app settings.
 */
package search.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import resources.StringRes
import androidx.compose.ui.res.stringResource
import com.evsazo.shop.search.ui.BarcodeState
import shop.compose.material.PermissionDialog

@Composable
fun BarcodeContent(
    barcodeState: BarcodeState,
    onAcceptPermissions: () -> Unit,
    onOpenSettings: () -> Unit
) {
    // Returning early skips remembering the permission state and any request while the screen is
    // closed.
    if (!barcodeState.isOpened) return

    val cameraPermissionState: PermissionState = rememberPermissionState("android.permission.CAMERA")

    when (cameraPermissionState.status) {
        is PermissionStatus.Granted -> {
            // Keying on Unit runs the callback once per entry into this branch, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                onAcceptPermissions()
            }
        }
        is PermissionStatus.Denied -> PermissionNotGrantedContent(
            shouldShowRationale = cameraPermissionState.status.shouldShowRationale,
            onRequestPermission = { cameraPermissionState.launchPermissionRequest() },
            onOpenAppSettings = onOpenSettings
        )
    }
}

@Composable
private fun PermissionNotGrantedContent(
    shouldShowRationale: Boolean,
    onRequestPermission: () -> Unit,
    onOpenAppSettings: () -> Unit
) {
    // When a rationale is due, the dialog button launches the request again.
    if (shouldShowRationale) {
        PermissionDialog(
            title = stringResource(StringRes.permission_title),
            message = stringResource(StringRes.permission_rationale_message),
            settings = stringResource(StringRes.permission_rationale_button),
            onClick = onRequestPermission
        )
    } else {
        // Fires the request once when this branch is entered, while the settings dialog below
        // stays shown.
        LaunchedEffect(Unit) {
            onRequestPermission()
        }
        PermissionDialog(
            title = stringResource(StringRes.permission_title),
            message = stringResource(StringRes.permission_denied_message),
            settings = stringResource(StringRes.open_settings_button),
            onClick = onOpenAppSettings
        )
    }
}
