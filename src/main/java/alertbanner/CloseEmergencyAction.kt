/*
 * Binds an EmergencyInfo to its callback as a no-argument close action.
 */
package alertbanner

import emergency.EmergencyInfo

internal data class CloseEmergencyAction(
    private val emergency: EmergencyInfo,
    private val onClick: (EmergencyInfo) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onClick.invoke(emergency)
    }
}
