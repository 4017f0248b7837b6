package app.consent

import kotlinx.coroutines.flow.Flow

/**
 * The user's privacy consent choices.
 */
interface PrivacyInteractor {
    /** Emits the current consent choices and each change of them. */
    fun observeConsent(): Flow<*>
}
