/*
 * Keeps the latest data-usage preferences from the repository's consent events and publishes a
 * status derived from them. Nothing updates until startCollecting launches a collector on the
 * default dispatcher. After that, each consent replaces consentStatuses and then emits to
 * consentStatusFlow. Until the first consent arrives, the statuses stay all UNKNOWN and the flow
 * emits nothing.
 */
package app.consent

import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ConsentManager(
    private val privacyRepository: PrivacyRepository,
) : PrivacyInteractor {

    /**
     * There is no replay, so an emission made while nothing is subscribed is lost. The one-slot
     * buffer lets tryEmit succeed without suspending, dropping the oldest pending status.
     */
    private val statusEvents = MutableSharedFlow<ConsentStatus>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val events: Flow<Consent>
        get() = privacyRepository.consentEvents()

    @Volatile
    override var consentStatuses: Map<ConsentKey, ConsentStatus> = mapOf(
        ConsentKey.INTERNAL_BEHAVIOURAL to ConsentStatus.UNKNOWN,
        ConsentKey.INTERNAL_TRANSACTIONAL to ConsentStatus.UNKNOWN,
        ConsentKey.EXTERNAL_BEHAVIOURAL to ConsentStatus.UNKNOWN,
        ConsentKey.EXTERNAL_TRANSACTIONAL to ConsentStatus.UNKNOWN,
    )
        private set

    override val consentStatusFlow = statusEvents as SharedFlow<ConsentStatus>

    override fun observeConsent(): Flow<Consent> = privacyRepository.observeConsent()

    override fun startCollecting(scope: CoroutineScope) {
        collectConsentUpdates(scope)
    }

    private fun collectConsentUpdates(scope: CoroutineScope) {
        scope.launch(context = AppDispatchers.default) {
            privacyRepository.consentEvents().collectLatest {
                updateConsent(it)
            }
        }
    }

    private fun updateConsent(consent: Consent) {
        consent.dataUsage.preferences.also {
            // This is assigned before emitting, so a subscriber that reads consentStatuses on a
            // new status sees the matching map.
            consentStatuses = it
            statusEvents.tryEmit(it.toDataSharingStatus())
        }
    }
}
