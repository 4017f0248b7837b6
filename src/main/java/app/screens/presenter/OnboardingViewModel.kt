/*
 * Presents country and language choices, keeping the current pair in a Compose state seeded from
 * the stored user country and language settings, and sending one-shot navigation events through a
 * shared flow. Applying a language runs the language source on a background dispatcher, then
 * stores the new language and emits a recreate event. A country change calls the switch interactor
 * first and updates the state only if that call returns without throwing; any failure is logged by
 * a local exception handler.
 */
package app.screens.presenter

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import countryswitch.CountrySwitchInteractor
import dispatchers.AppDispatchers
import app.flow.SuspendSource
import app.language.Language
import app.language.LanguageSettings
import logging.Logger
import app.settings2.UserSettings
import com.evsazo.shop.onboarding.ui.BasicFilter.NavigationEvent as Event
import com.evsazo.shop.user.country.Country
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class OnboardingViewModel(
    private val countrySelectionInteractor: CountrySwitchInteractor,
    private val languageSelectionInteractor: SuspendSource<Language>,
    private val languageSettings: LanguageSettings,
    private val userSettings: UserSettings
) : ViewModel(), ScreenPresenter {

    private val state = mutableStateOf(createInitialState())
    /**
     * A collector that is absent misses the event. For a slow collector, one extra slot and
     * DROP_OLDEST keep tryEmit from failing, and the older pending event is discarded.
     */
    private val events = MutableSharedFlow<Event>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private fun createInitialState(): OnboardingLanguageState {
        return OnboardingLanguageState(
            selectedCountry = userSettings.country,
            selectedLanguage = languageSettings.getLanguage()
        )
    }

    private fun updateState(newState: OnboardingLanguageState) {
        state.value = newState
    }

    override val store: Flow<Event>
        get() = events

    override val settings: OnboardingLanguageState
        get() = state.value

    override fun bindDetails(language: Language) {
        viewModelScope.launch(AppDispatchers.Dispatchers.background()) {
            // The state update and the recreate event both run inside the block handed to
            // awaitWith, so they happen only when the source invokes it.
            languageSelectionInteractor.awaitWith(language) {
                updateState(settings.copy(selectedLanguage = language))
                // The state is written before the event, so a collector reacting to
                // RecreateActivity already reads the new language from settings.
                events.tryEmit(Event.RecreateActivity)
            }
        }
    }

    override fun reset() {
        // Every Language value is offered, with the current selection passed along as preselected.
        events.tryEmit(Event.ShowLanguageSelection(Language.values().toList(), settings.selectedLanguage))
    }

    override fun selectCountry(country: Country) {
        // This handler only logs an exception thrown by switchCountry. Because the exception
        // aborts the coroutine, the state write below is skipped and the old country remains
        // selected.
        viewModelScope.launch(AppDispatchers.Dispatchers.background() + object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Logger.LogInstance.error(exception, "Failed to switch country")
            }
        }) {
            countrySelectionInteractor.switchCountry(country)
            updateState(settings.copy(selectedCountry = country))
        }
    }

    override fun refresh() {
        // Every Country value is offered, with the current selection passed along as preselected.
        events.tryEmit(Event.ShowCountrySelection(Country.values().toList(), settings.selectedCountry))
    }
}
