// Stand-in for com.google.android.play.core.appupdate (Play app-update AAR): the store is not
// rebuilt; every check reports that no update is available, so no update flow ever starts.
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.gms.tasks.CompletedTask
import com.google.android.gms.tasks.Task
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallState

class AppUpdateInfo internal constructor(private val availability: Int, private val status: Int) {
    fun updateAvailability(): Int = availability

    fun installStatus(): Int = status

    /**
     * Fixed false whatever the type, where Play's info answers from the update's availability.
     */
    fun isUpdateTypeAllowed(appUpdateType: Int): Boolean = false
}

interface AppUpdateManager {
    val appUpdateInfo: Task<AppUpdateInfo>

    fun registerListener(listener: (InstallState) -> Unit)

    fun unregisterListener(listener: (InstallState) -> Unit)

    fun completeUpdate(): Task<Void?>

    fun startUpdateFlowForResult(info: AppUpdateInfo, appUpdateType: Int, starter: IntentSenderForResultStarter, requestCode: Int): Boolean
}

object AppUpdateManagerFactory {
    private const val UPDATE_NOT_AVAILABLE = 1
    private const val INSTALL_STATUS_UNKNOWN = 0

    @JvmStatic
    fun create(context: Context): AppUpdateManager = object : AppUpdateManager {
        override val appUpdateInfo: Task<AppUpdateInfo> get() = CompletedTask.of(AppUpdateInfo(UPDATE_NOT_AVAILABLE, INSTALL_STATUS_UNKNOWN))

        // Listeners are dropped, so none is told of install states as Play would report them.
        override fun registerListener(listener: (InstallState) -> Unit) = Unit

        override fun unregisterListener(listener: (InstallState) -> Unit) = Unit

        override fun completeUpdate(): Task<Void?> = CompletedTask.of(null)

        override fun startUpdateFlowForResult(info: AppUpdateInfo, appUpdateType: Int, starter: IntentSenderForResultStarter, requestCode: Int) = false
    }
}
