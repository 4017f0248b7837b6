package app.sheet

import alertbanner.toAlertBannerState
import emergency.EmergencyInfo
import emergency.EmergencyState as Info
import ui.state.AlertState

class SheetMapper {

    /**
     * Only EmergencyInfo produces an alert. A null item or any other Info type returns null.
     */
    fun mapToSheet(item: Info?, onDismiss: (EmergencyInfo) -> Unit): AlertState? {
        return when (item) {
            is EmergencyInfo -> AlertState(item.toAlertBannerState(onDismiss))
            else -> null
        }
    }
}
