package privacy.consent2

import app.consent.Consent

/**
 * The data-sharing popup for this consent.
 */
data class ShowDataSharing(val consentData: Consent) : ConsentState()
