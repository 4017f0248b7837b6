/*
 * Works out the notification permission state and, when the system dialog can still be shown,
 * launches it and reports the outcome to a callback. On API 33 and up, the state comes from the
 * granted check, the rationale check and a stored denial flag. Below that, only the policy's
 * isGranted is used and no dialog is launched. onCreate must run for the launcher to exist, and
 * onDestroy drops it together with the pending callback.
 */
package app.notifications2

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import preferences.PreferenceStore

class NotificationPermissionController(
    private val pref: PreferenceStore,
    private val sdkVersion: Int,
    private val notificationManager: PermissionPolicy,
) : PermissionRequester {
    private var resultCallback: ((PermissionResult) -> Unit)? = null
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * The rationale check is true only after an earlier denial, so it stores the denial flag; when
     * rationale is later false, that flag separates a permanent denial from a permission never
     * asked for.
     */
    private fun LifecycleOwner.checkPermissionStatus(): PermissionResult =
        when {
            isPermissionGranted() -> PermissionResult.GRANTED
            shouldShowPermissionRationale() -> {
                setPermissionDenied(true)
                PermissionResult.DENIED_ONCE
            }
            else -> {
                when {
                    wasPermissionDenied() -> PermissionResult.DENIED_PERMANENTLY
                    else -> PermissionResult.DISMISSED
                }
            }
        }

    private fun wasPermissionDenied(): Boolean = pref.get("KEY_NOTIFICATION_PERMISSION_DENIED", false)

    private fun checkLegacyPermission(): PermissionResult =
        when {
            notificationManager.isGranted() -> PermissionResult.GRANTED
            else -> PermissionResult.DENIED_PERMANENTLY
        }

    override fun onCreate(owner: LifecycleOwner) {
        registerPermissionLauncher(owner)
    }

    private fun setPermissionDenied(denied: Boolean) {
        pref.put("KEY_NOTIFICATION_PERMISSION_DENIED", denied)
    }

    private fun registerPermissionLauncher(owner: LifecycleOwner) {
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // The dialog's boolean is ignored; the status is read again from the owner, so it can
            // come back as DENIED_ONCE, DENIED_PERMANENTLY or DISMISSED as well as GRANTED.
            permissionLauncher =
                owner.registerForPermissionResult { activity, _ ->
                    resultCallback?.invoke(activity.checkPermissionStatus())
                }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        unregisterPermissionLauncher()
    }

    private fun unregisterPermissionLauncher() {
        permissionLauncher?.unregister()
        resultCallback = null
    }

    override fun requestPermission(owner: LifecycleOwner): PermissionResult =
        when {
            sdkVersion >= Build.VERSION_CODES.TIRAMISU -> owner.checkPermissionStatus()
            else -> checkLegacyPermission()
        }

    override fun observePermission(
        lifecycleOwner: LifecycleOwner,
        callback: ((PermissionResult) -> Unit)?,
    ) {
        requestPermission(lifecycleOwner).let {
            // Final states are reported at once; DENIED_ONCE and DISMISSED keep the callback and
            // show the dialog, whose result comes back through the launcher.
            if (it == PermissionResult.DENIED_PERMANENTLY || it == PermissionResult.GRANTED) {
                callback?.invoke(it)
            } else {
                resultCallback = callback
                permissionLauncher?.launch(POST_NOTIFICATIONS)
            }
        }
    }
}
