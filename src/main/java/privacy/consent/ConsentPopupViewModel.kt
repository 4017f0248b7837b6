/*
 * Drives the consent popup. It mirrors each consent from the repository into a state flow, as
 * either a data-sharing screen or a consent screen, and turns user actions into saves, screen
 * updates, one-shot events and analytics. The data-sharing argument is read once from the saved
 * state and pushed into the analytics before any tracking, because the event names depend on it.
 * Local choices start all false and are edited per key. Saving writes them through the repository,
 * and a dismiss event is emitted only after that save returns.
 */
package privacy.consent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.Consent
import app.consent.ConsentKey
import app.consent.ConsentStatus
import app.consent.PrivacyRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger
import privacy.consent2.ConsentState
import privacy.consent2.PrivacyAction
import privacy.consent2.PrivacyEvent
import privacy.consent2.SetCustomPreferences
import privacy.consent2.ShowConsent
import privacy.consent2.ShowDataSharing

public class ConsentPopupViewModel(
    private val privacyRepository: PrivacyRepository,
    private val analytics: ConsentAnalytics,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val mutableState = MutableStateFlow<ConsentState>(ConsentState.Loading)
    val state: StateFlow<ConsentState> = mutableState

    private val dataSharing: Boolean = savedStateHandle.get<Boolean>("ARG_IS_DATA_SHARING_CONSENT") ?: false
    /**
     * With one extra slot and drop-oldest, tryEmit always succeeds. When a collector lags, the
     * oldest pending event is dropped.
     */
    private val events = MutableSharedFlow<PrivacyEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val getEvents: SharedFlow<PrivacyEvent> = events

    // current state of consent choices.
    private val choices: MutableMap<ConsentKey, Boolean> = ConsentKey.values().associateWith { false }.toMutableMap()

    init {
        // This must run before trackPopupView below, or the view would be tracked under the
        // non-data-sharing name.
        analytics.setDataSharing(dataSharing)
        viewModelScope.launch {
            privacyRepository.consentFlow().collect { consent ->
                if (dataSharing) {
                    mutableState.tryEmit(ShowDataSharing(consent))
                } else {
                    mutableState.tryEmit(ShowConsent(consent))
                }
            }
        }

        analytics.trackPopupView()
    }

    fun onClick(click: PrivacyAction) {
        when(click) {
            is PrivacyAction.AcceptAll -> handleAcceptAll(click.consentData, click.isFirstStep)
            is PrivacyAction.DenyAll -> handleDecline(click.consentData)
            is PrivacyAction.ChangeSinglePreference -> updateChoice(
                click.consentData,
                click.key,
                click.consentGiven
            )
            is PrivacyAction.ShowAdjustConsentScreen -> sendConsentState(click.consentData)
            is PrivacyAction.SavePreferences -> handleSave(click.consent)
            is PrivacyAction.Link -> handleLinkClick(click.link)
        }
    }

    /**
     * In data-sharing mode it returns the data-sharing section, logging an error but still
     * returning null when that section is missing. Otherwise it returns the data-usage section.
     */
    private fun selectConsentData(consent: Consent) = with(dataSharing) {
        when {
            this -> consent.dataSharing
                .apply { if (this == null) ErrorLogger.logError(Throwable("Data Sharing data shouldn't be null when isDataSharing is true")) }
            else -> consent.dataUsage
        }
    }

    /**
     * A null section skips both the save and the tracking. The second let still runs after a save
     * because sendConsentUpdate returns Unit, which is non-null.
     */
    private fun handleAcceptAll(consent: Consent, isFirstStep: Boolean) {
        selectConsentData(consent)?.getAllAcceptedPreferences()
            ?.let { sendConsentUpdate(consent, it) }
            ?.let { analytics.trackAcceptAll(isFirstStep) }
    }

    private fun handleDecline(consent: Consent) {
        selectConsentData(consent)?.getAllRejectedPreferences()
            ?.let { sendConsentUpdate(consent, it) }
            ?.let { analytics.trackDeclined() }
    }

    private fun handleSave(consent: Consent) {
        // Unlike accept and decline, save is tracked even when the selected section is null and
        // nothing is saved.
        sendConsentUpdate(consent, choices)
        analytics.trackSave(choices)
    }

    private fun handleLinkClick(link: String) {
        events.tryEmit(PrivacyEvent.OpenLinkInExternalBrowser(link))
        analytics.trackLinkClick(link)
    }

    private fun sendConsentUpdate(consent: Consent, prefs: Map<ConsentKey, Boolean>) {
        // The dismiss is emitted only after saveConsent returns inside the launched coroutine, so
        // an exception from the save means no dismiss.
        selectConsentData(consent)?.let {
            viewModelScope.launch {
                privacyRepository.saveConsent(
                    it.version,
                    consent.language,
                    consent.country,
                    prefs,
                    dataSharing
                )
                events.tryEmit(PrivacyEvent.Dismiss)
            }
        }
    }

    private fun sendConsentState(consent: Consent) {
        mutableState.tryEmit(SetCustomPreferences(
            consent, choices
        ))

        analytics.trackConfigure()
    }

    private fun updateChoice(consent: Consent, key: ConsentKey, value: Boolean) {
        // Example: setting key X to true makes its status ACCEPTED, while every untouched key
        // stays DECLINED because choices started all false.
        choices[key] = value

        val dataUsagePrefs = choices.mapValues {
            if (it.value) ConsentStatus.ACCEPTED else ConsentStatus.DECLINED
        }

        // Only the data-usage preferences are rewritten, even in data-sharing mode.
        sendConsentState(consent.copy(dataUsage = consent.dataUsage.copy(preferences = dataUsagePrefs)))
    }
}
