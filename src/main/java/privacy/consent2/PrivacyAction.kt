/*
 * Lists the actions a consent screen can raise: opening a link, showing the adjust screen, saving,
 * accepting or denying all, and setting one key's consent.
 */
package privacy.consent2

import app.consent.Consent
import app.consent.ConsentKey

sealed class PrivacyAction {
    data class Link(val link: String) : PrivacyAction()
    data class ShowAdjustConsentScreen(val consentData: Consent) : PrivacyAction()
    data class SavePreferences(val consent: Consent) : PrivacyAction()
    data class AcceptAll(val consentData: Consent, val isFirstStep: Boolean) : PrivacyAction()
    data class ChangeSinglePreference(val consentData: Consent, val key: ConsentKey, val consentGiven: Boolean) : PrivacyAction()
    data class DenyAll(val consentData: Consent) : PrivacyAction()
}
