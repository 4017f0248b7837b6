// Stand-in for com.google.accompanist.permissions (accompanist-permissions AAR): a permission's state
// read from the context (granted, or denied with the activity's rationale flag), asked for through the
// activity-result RequestPermission contract and read again when the answer comes back.
package com.google.accompanist.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

@Stable
sealed interface PermissionStatus {
    data object Granted : PermissionStatus
    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

val PermissionStatus.isGranted: Boolean get() = this == PermissionStatus.Granted

val PermissionStatus.shouldShowRationale: Boolean
    get() = when (this) {
        PermissionStatus.Granted -> false
        is PermissionStatus.Denied -> shouldShowRationale
    }

@Stable
interface PermissionState {
    val permission: String
    val status: PermissionStatus
    fun launchPermissionRequest()
}

private class MutablePermissionState(
    override val permission: String,
    private val context: Context,
) : PermissionState {
    override var status: PermissionStatus by mutableStateOf(readStatus())
    var launcher: ActivityResultLauncher<String>? = null

    /**
     * Status is read again only after a request's answer; accompanist also rereads it on each
     * activity resume, so a change made in settings shows here only after a new request.
     */
    fun refresh() {
        status = readStatus()
    }

    private fun readStatus(): PermissionStatus =
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionStatus.Granted
        } else {
            PermissionStatus.Denied(context.findActivity()?.shouldShowRequestPermissionRationale(permission) == true)
        }

    override fun launchPermissionRequest() {
        checkNotNull(launcher) { "launchPermissionRequest called before the launcher was set" }.launch(permission)
    }
}

/**
 * Without an activity this gives null, so the rationale flag reads false; accompanist throws
 * instead.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

@Composable
fun rememberPermissionState(
    permission: String,
    onPermissionResult: (Boolean) -> Unit = {},
): PermissionState {
    val context = LocalContext.current
    val state = remember(permission) { MutablePermissionState(permission, context) }
    state.launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        state.refresh()
        onPermissionResult(granted)
    }
    return state
}
