package appupdate3

import appupdate2.AppUpdateStatus

/**
 * Reports the app update's statuses as the account tab's update entry receives them.
 */
interface AppUpdateTracker {
    fun onUpdateStatus(updateStatus: AppUpdateStatus)
}
