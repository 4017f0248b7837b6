package app.consent

import kotlinx.coroutines.flow.StateFlow

/**
 * The user's privacy consent as the backend holds it for the session: the current state, a refetch,
 * and saving the user's choices.
 */
interface PrivacyRepository {
    val consentState: StateFlow<Consent>

    fun start()

    suspend fun postConsentPreferences(
        id: Int,
        countryCode: String,
        screenType: String,
        preferences: Map<ConsentKey, Boolean?>,
        isDataSharing: Boolean,
    )
}
