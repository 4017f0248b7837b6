package consent

import app.consent.Consent
import app.consent.ConsentKey
import com.evsazo.shop.onboarding.ui.BasicFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import privacy.consent2.ConsentState

/**
 * The consent step of onboarding: the consent shown and the user's choices on it.
 */
interface ConsentViewModel {
    val consentState: StateFlow<ConsentState>

    fun actions(): Flow<BasicFilter.NavigationEvent>

    /** Changes one choice on the preferences page. */
    fun updateConsentOption(consentData: Consent, key: ConsentKey, enabled: Boolean)

    /** Accepts every kind of consent. */
    fun confirmConsent(consentData: Consent)

    /** The deny-all choice: stores every kind of consent as rejected. */
    fun acceptAllConsent(consentData: Consent)

    /** Opens the preferences page for this consent. */
    fun saveConsent(consentData: Consent)

    /** Stores the choices made on the preferences page for this consent version. */
    fun setConsentLocale(version: Int, language: String, country: String)
}
