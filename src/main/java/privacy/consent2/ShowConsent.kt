package privacy.consent2

import app.consent.Consent

/**
 * The data-usage popup for this consent.
 */
data class ShowConsent(val consent: Consent) : ConsentState()
