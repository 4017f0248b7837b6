package emergency

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The emergency message the pages show. No service in the app names an emergency endpoint, so it
 * holds None until a message is set; dismissing the shown message clears it.
 */
class EmergencyStore : EmergencyInteractor, DismissEmergencyInteractor {

    private val state = MutableStateFlow<EmergencyState>(EmergencyState.None)

    override fun observeEmergency(): StateFlow<EmergencyState> = state

    override fun dismiss(emergency: EmergencyInfo) {
        state.compareAndSet(emergency, EmergencyState.None)
    }
}
