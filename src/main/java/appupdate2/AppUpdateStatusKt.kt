/*
 * Converts update info and install state into AppUpdateStatus values, sharing one install-code
 * table between both sources.
 */
package appupdate2

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState

// Update type 0 leads to FLEX_AVAILABLE, update type 1 to IMMEDIATE_AVAILABLE.
fun AppUpdateInfo.toAvailabilityStatus(): AppUpdateStatus {
    // Only availability 2 can yield an available status; every other value gives
    // NO_UPDATE_AVAILABLE.
    return when (updateAvailability()) {
        2 -> when {
            isUpdateTypeAllowed(0) -> AppUpdateStatus.FLEX_AVAILABLE
            isUpdateTypeAllowed(1) -> AppUpdateStatus.IMMEDIATE_AVAILABLE
            else -> AppUpdateStatus.NO_UPDATE_AVAILABLE
        }

        else -> AppUpdateStatus.NO_UPDATE_AVAILABLE
    }
}

/**
 * Codes 5 and 6 both map to FAILED; any code not listed returns null, which the observer skips.
 */
private fun mapInstallStatusCode(code: Int): AppUpdateStatus? {
    return when (code) {
        1 -> AppUpdateStatus.NO_UPDATE_AVAILABLE
        2 -> AppUpdateStatus.DOWNLOADING
        11 -> AppUpdateStatus.READY_FOR_INSTALL
        3 -> AppUpdateStatus.INSTALLING
        4 -> AppUpdateStatus.FINISHED
        5 -> AppUpdateStatus.FAILED
        6 -> AppUpdateStatus.FAILED
        else -> null
    }
}

fun InstallState.toInstallStatus(): AppUpdateStatus? = mapInstallStatusCode(installStatus())

fun AppUpdateInfo.toAppUpdateStatus(): AppUpdateStatus? = mapInstallStatusCode(installStatus())
