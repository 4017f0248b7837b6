/*
 * Tracks in-app update availability and install progress from the AppUpdateManager and publishes
 * each result on the status stream. onCreate registers the install-state listener and fetches
 * update info, onResume re-reads pending install state, and onDestroy unregisters the listener.
 * startUpdateFlow uses the info cached by the latest check, and the launched flow reports back
 * only when the fragment's results are passed to onActivityResult.
 */
package appupdate2

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.subjects.BehaviorSubject
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallState
import io.reactivex.rxjava3.core.Observable
import logging.Logger

class AppUpdateLifecycleObserver(
    private val appUpdateManager: AppUpdateManager,
) : DefaultLifecycleObserver {

    /**
     * Set by each successful check and cleared once a flow starts; while null, startUpdateFlow
     * emits FINISHED instead of launching a flow.
     */
    @Volatile
    private var appUpdateInfo: AppUpdateInfo? = null

    /**
     * Starts at NO_UPDATE_AVAILABLE and replays the latest status to each new subscriber; status
     * hides the subject so outside code cannot push values.
     */
    private val statusSubject = BehaviorSubject.createDefault(AppUpdateStatus.NO_UPDATE_AVAILABLE)
    val status: Observable<AppUpdateStatus> = statusSubject.hide()

    override fun onDestroy(owner: LifecycleOwner) {
        appUpdateManager.unregisterListener(installStateListener)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Registered before the first check so install progress from the manager is heard from
        // creation on.
        appUpdateManager.registerListener(installStateListener)
        checkForUpdate()
    }

    override fun onResume(owner: LifecycleOwner) {
        checkPendingInstall()
    }

    fun startUpdateFlow(fragment: Fragment) {
        val info = appUpdateInfo
        if (info == null) {
            emitFinished()
            return
        }

        // Update type 0 is started with the flexible request code, update type 1 with the immediate one.
        val (updateType, requestCode) = when {
            // The flexible branch is tried first, so info that allows both types starts type 0
            // with request code 4244.
            info.isUpdateTypeAllowed(0) -> 0 to UPDATE_FLEXIBLE_REQUEST_CODE
            info.isUpdateTypeAllowed(1) -> 1 to UPDATE_IMMEDIATE_REQUEST_CODE
            else -> {
                emitNoUpdate()
                return
            }
        }
        appUpdateManager.startUpdateFlowForResult(info, updateType, createIntentStarter(fragment), requestCode)
        // A second call before a new successful check therefore emits FINISHED.
        appUpdateInfo = null // Clean up state
    }

    fun unregisterListener() {
        // Calls completeUpdate only; installStateListener stays registered until onDestroy.
        appUpdateManager.completeUpdate()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Results with other request codes are ignored. Cancelling re-checks, which also refills
        // the info that startUpdateFlow cleared; RESULT_OK emits nothing and leaves progress to
        // the listener; any other code, e.g. 2, emits FAILED.
        if (requestCode == UPDATE_IMMEDIATE_REQUEST_CODE || requestCode == UPDATE_FLEXIBLE_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_CANCELED -> checkForUpdate()
                // Result code of a failed in-app update
                1 -> {
                    Logger.LogInstance.log("App update failed.")
                    statusSubject.onNext(AppUpdateStatus.FAILED)
                }

                Activity.RESULT_OK -> {}
                else -> {
                    Logger.LogInstance.log("App update result NOT! OK")
                    statusSubject.onNext(AppUpdateStatus.FAILED)
                }
            }
        }
    }

    private val installStateListener: (InstallState) -> Unit = { state: InstallState ->
        publishStatus(state.toInstallStatus())
    }

    private fun checkForUpdate() {
        // Only success is handled; a failed task leaves both the cached info and the current
        // status unchanged.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                appUpdateInfo = info
                statusSubject.onNext(info.toAvailabilityStatus())
            }
    }

    private fun checkPendingInstall() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                publishStatus(info.toAppUpdateStatus())
            }
    }

    private fun emitFinished() = statusSubject.onNext(AppUpdateStatus.FINISHED)

    private fun emitNoUpdate() = statusSubject.onNext(AppUpdateStatus.NO_UPDATE_AVAILABLE)

    private fun publishStatus(newVal: AppUpdateStatus?) {
        // Null results from unmapped install codes are skipped, since RxJava rejects null items.
        newVal?.let {
            statusSubject.onNext(it)
        }
    }

    companion object {

        private const val UPDATE_IMMEDIATE_REQUEST_CODE = 1867
        private const val UPDATE_FLEXIBLE_REQUEST_CODE = 4244

        private fun createIntentStarter(fragment: Fragment) =
            IntentSenderForResultStarter(fragment::startIntentSenderForResult)
    }
}
