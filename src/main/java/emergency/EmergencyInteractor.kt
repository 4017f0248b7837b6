package emergency

import kotlinx.coroutines.flow.Flow

/** The emergency message to show, as it changes. */
interface EmergencyInteractor {
    fun observeEmergency(): Flow<EmergencyState>
}

/** Dismisses an emergency message. */
interface DismissEmergencyInteractor {
    fun dismiss(emergency: EmergencyInfo)
}
