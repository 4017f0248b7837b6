package consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.Consent
import app.consent.ConsentKey
import app.consent.PrivacyRepository
import com.evsazo.shop.onboarding.ui.BasicFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import privacy.consent2.ConsentState
import privacy.consent2.SetCustomPreferences
import privacy.consent2.ShowConsent

/**
 * The consent step on the backend's consent: shows it, and posts accept all, deny all or the
 * single choices. Tracking is left to the onboarding view model.
 */
class OnboardingConsentViewModel(
    private val privacyRepository: PrivacyRepository,
) : ViewModel(), ConsentViewModel {

    private val mutableState = MutableStateFlow<ConsentState>(ConsentState.Loading)
    override val consentState: StateFlow<ConsentState> = mutableState

    // Every key starts rejected, so saving without toggling anything rejects all.
    private val choices: MutableMap<ConsentKey, Boolean> = ConsentKey.values().associateWith { false }.toMutableMap()

    init {
        viewModelScope.launch {
            privacyRepository.consentFlow().collect { consent -> mutableState.value = ShowConsent(consent) }
        }
    }

    // The step's links and moves are the onboarding view model's own actions.
    override fun actions(): Flow<BasicFilter.NavigationEvent> = emptyFlow()

    override fun updateConsentOption(consentData: Consent, key: ConsentKey, enabled: Boolean) {
        choices[key] = enabled
        mutableState.value = SetCustomPreferences(consentData, choices.toMap())
    }

    override fun confirmConsent(consentData: Consent) {
        save(consentData.dataUsage.version, consentData.language, consentData.country, consentData.dataUsage.getAllAcceptedPreferences())
    }

    override fun acceptAllConsent(consentData: Consent) {
        save(consentData.dataUsage.version, consentData.language, consentData.country, consentData.dataUsage.getAllRejectedPreferences())
    }

    override fun saveConsent(consentData: Consent) {
        mutableState.value = SetCustomPreferences(consentData, choices.toMap())
    }

    override fun setConsentLocale(version: Int, language: String, country: String) {
        save(version, language, country, choices.toMap())
    }

    private fun save(version: Int, language: String, country: String, preferences: Map<ConsentKey, Boolean>) {
        viewModelScope.launch {
            privacyRepository.saveConsent(version, language, country, preferences, false)
        }
    }
}
