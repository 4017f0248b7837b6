package app.consent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The user's privacy consent choices.
 */
interface PrivacyInteractor {
    /** Emits the current consent choices and each change of them. */
    fun observeConsent(): Flow<*>

    /** Each consent change as it arrives. */
    val events: Flow<Consent>

    /** The data-usage status of each consent key, as last received. */
    val consentStatuses: Map<ConsentKey, ConsentStatus>

    /** The data-sharing status after each consent change. */
    val consentStatusFlow: SharedFlow<ConsentStatus>

    /** Starts following the consent changes in the given scope. */
    fun startCollecting(scope: CoroutineScope)
}
