package app.sheet

import alertbanner.toAlertBannerState
import emergency.EmergencyInfo
import emergency.EmergencyState as Info
import ui.state.AlertState as SheetState

class SheetMapper {

    /**
     * Only EmergencyInfo produces a sheet. A null item or any other Info type returns null.
     */
    fun mapToSheet(item: Info?, onDismiss: (EmergencyInfo) -> Unit): SheetState? {
        return when (item) {
            is EmergencyInfo -> SheetState(item.toAlertBannerState(onDismiss))
            else -> null
        }
    }
}
