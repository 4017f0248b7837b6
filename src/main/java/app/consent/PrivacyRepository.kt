package app.consent

import kotlinx.coroutines.flow.StateFlow

/**
 * The user's privacy consent as the backend holds it, and the way to change it.
 */
interface PrivacyRepository {
    val consentState: StateFlow<Consent>

    /** Asks for the consent to be fetched again. */
    fun start()

    suspend fun saveConsent(
        version: Int,
        language: String,
        country: String,
        preferences: Map<ConsentKey, Boolean>,
        isDataSharing: Boolean,
    )

    val consent: Consent get() = consentState.value
    val consentFlow: StateFlow<Consent> get() = consentState
    fun consentFlow(): StateFlow<Consent> = consentState
    fun consentState(): StateFlow<Consent> = consentState
    fun observeConsent(): StateFlow<Consent> = consentState
    fun consentEvents(): StateFlow<Consent> = consentState
    fun privacyState(): StateFlow<Consent> = consentState
}
