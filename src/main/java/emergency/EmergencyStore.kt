package emergency

import com.evsazo.shop.emergency.data.response.EmergencyResponse
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * The emergency message the pages show: loaded from the backend when first observed (None when the
 * backend shows none or cannot be reached); dismissing the shown message clears it. It can be
 * dismissed when the flag EMERGENCY_MESSAGE_DISMISSAL is on.
 */
class EmergencyStore(
    private val api: EmergencyApi,
    private val featureFlags: FeatureFlags,
) : EmergencyInteractor, DismissEmergencyInteractor {

    private val state = MutableStateFlow<EmergencyState?>(null)

    override fun observeEmergency(): Flow<EmergencyState> = flow {
        if (state.value == null) {
            val loaded = runCatching { api.getEmergency().toState() }.getOrDefault(EmergencyState.None)
            state.compareAndSet(null, loaded)
        }
        emitAll(state.filterNotNull())
    }

    /** A null or unknown urgency is a MEDIUM one. */
    private fun EmergencyResponse.toState(): EmergencyState = if (!isDisplayed) EmergencyState.None else EmergencyInfo(
        title = title,
        message = message,
        level = EmergencyLevel.entries.firstOrNull { it.name.equals(urgency, ignoreCase = true) } ?: EmergencyLevel.MEDIUM,
        hasCloseAction = featureFlags.isEnabled(Feature.EMERGENCY_MESSAGE_DISMISSAL),
    )

    override fun dismiss(emergency: EmergencyInfo) {
        state.compareAndSet(emergency, EmergencyState.None)
    }
}
