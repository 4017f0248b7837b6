/*
 * Shows a dialog built from settings string ids that the user cannot cancel; its positive button
 * is the only way to close it, and it unregisters the update observer's listener.
 */
package appupdate3

import androidx.fragment.app.Fragment
import app.settings3.SettingsStringIds
import appupdate2.AppUpdateLifecycleObserver
import dialogs.AppDialogBuilder

object AppUpdateDialog {

    fun showUpdateDialog(fragment: Fragment, appUpdate: AppUpdateLifecycleObserver) {
        val context = fragment.requireContext()
        AppDialogBuilder(context)
            .title(SettingsStringIds.settingsRetry)
            .message(SettingsStringIds.settingsReject)
            .cancelable(false)
            .setPositiveButton(SettingsStringIds.settingsConfirm) { _, _ ->
                appUpdate.unregisterListener()
            }
            .create()
            .show()
    }
}
