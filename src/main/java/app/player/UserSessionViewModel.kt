/*
 * Turns the session store's flow into a UserState stream and exposes a one-slot stream of control
 * events. setMuted and onStop first write the union of visible and selected inbox categories to
 * the country selector, then emit an event. onStart and release only emit an event.
 */
package app.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inbox.CountrySelector
import app.inbox.InboxCategory
import app.session.Login
import app.session.SessionStore
import com.evsazo.shop.onboarding.ui.BasicFilter.NavigationEvent as Event
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class UserSessionViewModel(
    private val airshipRepository: CountrySelector,
    sessionState: SessionStore
) : ViewModel(), PlayerCallbacks {

    /**
     * A null session or a null login maps to Anonymous. Equal consecutive states are dropped.
     * WhileSubscribed collects upstream only while this flow has collectors, and Anonymous is the
     * value before the first emission.
     */
    private val _playerState = sessionState.sessionFlow
        .map { it?.login.toUserState() }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UserState.Anonymous)

    /**
     * tryEmit never suspends. One pending event can wait for a slow collector, and events after it
     * are dropped. With no collector, an event is lost because there is no replay.
     */
    private val _controls = MutableSharedFlow<Event>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    override val controls: Flow<Event> get() = _controls
    override val playerState: StateFlow<UserState> get() = _playerState

    override fun setMuted(muted: Boolean) {
        mergeSelectedSections()
        _controls.tryEmit(
            if (muted) Event.CompleteOnboarding else Event.ShowNotificationSettings
        )
    }

    override fun onStart() {
        _controls.tryEmit(Event.AskNotificationPermission(showOptInsSettings = false))
    }

    override fun onStop() {
        mergeSelectedSections()
        _controls.tryEmit(Event.CompleteOnboarding)
    }

    override fun release() {
        _controls.tryEmit(Event.AskNotificationPermission(showOptInsSettings = true))
    }

    /**
     * Example: if visibleCategories is {A} and only B is selected, the call stores {A, B}. The set
     * collapses any duplicates.
     */
    private fun mergeSelectedSections() {
        val selectedSections = InboxCategory.visibleCategories.toMutableSet()
        InboxCategory.entries.onEach { category ->
            if (airshipRepository.isCountrySelected(category)) {
                selectedSections += category
            }
        }
        airshipRepository.setAllowedCountries(selectedSections)
    }

    private fun Login?.toUserState(): UserState = when {
        this != null -> UserState.Recognized(name)
        else -> UserState.Anonymous
    }
}
