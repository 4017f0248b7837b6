/*
 * A ConsentState holding the consent and each key's chosen on or off value.
 */
package privacy.consent2

import app.consent.Consent
import app.consent.ConsentKey

data class SetCustomPreferences(val consent: Consent, val consentChoices: Map<ConsentKey, Boolean>): ConsentState()
