/*
 * Describes how the update entry looks in each view state: a label string id, plus flags for
 * showing progress, allowing a tap and being dismissed.
 */
package appupdate3

import app.settings3.SettingsStringIds

/**
 * The defaults go unused, because each constant sets every argument itself.
 */
enum class AppUpdateState(
    val labelRes: Int? = null,
    private val inProgress: Boolean = false,
    private val actionable: Boolean = false,
    private val dismissed: Boolean = true
) {
    DOWNLOADING(
        labelRes = SettingsStringIds.settingsLogout,
        inProgress = true,
        actionable = false,
        dismissed = true
    ),
    READY_TO_INSTALL(
        labelRes = SettingsStringIds.settingsCancel,
        inProgress = false,
        actionable = true,
        dismissed = true
    ),
    AVAILABLE(
        labelRes = SettingsStringIds.settingsSummary,
        inProgress = false,
        actionable = true,
        dismissed = true
    ),
    INSTALLING(
        labelRes = SettingsStringIds.settingsSave,
        inProgress = true,
        actionable = false,
        dismissed = true
    ),
    FAILED(
        labelRes = SettingsStringIds.settingsDelete,
        inProgress = false,
        actionable = false,
        dismissed = true
    ),
    /**
     * This is the only state with no label and with isDismissed false. Only READY_TO_INSTALL and
     * AVAILABLE are actionable, which matches the statuses openAppUpdate acts on.
     */
    GONE(
        labelRes = null,
        inProgress = false,
        actionable = false,
        dismissed = false
    );

    val isInProgress: Boolean get() = inProgress
    val isActionable: Boolean get() = actionable
    val isDismissed: Boolean get() = dismissed
}
