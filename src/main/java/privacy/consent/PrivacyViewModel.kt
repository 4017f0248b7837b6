/*
 * Watches the repository's consent on the IO dispatcher and posts each consent as a one-shot
 * event. A dialog event is posted when data-usage consent is required and the onboarding flag is
 * enabled. Otherwise a navigation event is posted when data-sharing consent is required, and
 * nothing is posted when neither holds.
 */
package privacy.consent

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.Consent
import app.consent.PrivacyRepository
import app.flags2.FlagRepository
import dispatchers.AppDispatchers
import kotlinx.coroutines.launch
import lifecycle.events.SingleEventLiveData
import onboarding.OnboardingPrefs

class PrivacyViewModel(
    private val privacyRepository: PrivacyRepository,
    private val oneTimeFlags: FlagRepository
) : ViewModel() {

    private val mutableDialogEvents = SingleEventLiveData<Consent>()
    val dialogEvents: LiveData<Consent> = mutableDialogEvents
    private val mutableNavigationEvents = SingleEventLiveData<Consent>()
    val navigationEvents: LiveData<Consent> = mutableNavigationEvents

    init {
        viewModelScope.launch(AppDispatchers.io()) {
            privacyRepository.consentFlow().collect { consent ->
                val isConsentRequired = consent.dataUsage.isConsentRequired &&
                        hasOneTimeFlag()
                // A missing data-sharing section counts as not required.
                val showDataSharingNavigation = consent.dataSharing?.isConsentRequired ?: false

                when {
                    // The dialog branch comes first, so a consent needing both only triggers the
                    // dialog. postValue is used because collection runs off the main thread.
                    isConsentRequired -> mutableDialogEvents.postValue(consent)
                    showDataSharingNavigation -> mutableNavigationEvents.postValue(consent)
                }
            }
        }
    }

    private fun hasOneTimeFlag() = oneTimeFlags.isFlagEnabled(OnboardingPrefs.instance.onboardingShownPref)
}
