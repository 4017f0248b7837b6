/*
 * Converts an EmergencyInfo into AlertBannerState, choosing style from its level.
 */
package alertbanner

import emergency.EmergencyInfo
import emergency.EmergencyLevel

fun EmergencyInfo.toAlertBannerState(
    onCloseEmergency: (EmergencyInfo) -> Unit
): AlertBannerState {
    // MEDIUM shows as Info, HIGH as Warning.
    val style = when (level) {
        EmergencyLevel.MEDIUM -> AlertBannerStyle.Info
        EmergencyLevel.HIGH -> AlertBannerStyle.Warning
    }
    // Closing is offered only when hasCloseAction is true; the callback then receives this
    // emergency.
    return AlertBannerState(
        style = style,
        title = title,
        message = message,
        onCloseClicked = if (hasCloseAction) CloseEmergencyAction(this, onCloseEmergency) else null,
    )
}
