/*
 * Turns session, logout progress and consent data into one screen state, and turns user actions
 * into one-off navigation events plus analytics calls. uiState combines the session's logged-in
 * flag, loadingState and the repository's consent. onAction is the single entry point for actions.
 * Logging out takes two actions: LOG_OUT_CLICKED only emits an event, and logout runs on
 * LOGOUT_CONFIRMED. Events reach collectors through eventFlow.
 */
package com.evsazo.shop.account.settings.ui

import actions.AccountAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.PrivacyRepository
import dispatchers.AppDispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import logging.Logger
import app.session.SessionManager
import app.fennerix.AccountTracker
import app.fennerix.WebshopUrlProvider

internal class AccountSettingsViewModel(
    private val sessionManager: SessionManager,
    private val analytics: AccountTracker,
    private val urlGenerator: WebshopUrlProvider,
    private val privacyRepository: PrivacyRepository,
) : ViewModel() {
    // Emits whether the current session is logged in.
    private val consentFlow = sessionManager.observeSession().map { it.isLoggedIn }
    /**
     * True only while logout() runs, and it outranks the logged-in flag in uiState.
     */
    private val loadingState = kotlinx.coroutines.flow.MutableStateFlow(false)

    /**
     * combine emits only after all three sources have emitted, so until then collectors see the
     * Anonymous initial value.
     */
    val uiState: StateFlow<AccountSettingsState> =
        combine(
            consentFlow,
            loadingState,
            privacyRepository.observeConsent(),
        ) { isLoggedIn, isLoading, consent ->
            when {
                isLoading -> AccountSettingsState.LoggingOut
                // If the dataSharing block or its flag is missing, the data-sharing menu option
                // stays hidden.
                isLoggedIn ->
                    AccountSettingsState.Recognized(
                        consent.dataSharing?.showDataSharingMenuOption ?: false,
                    )
                else -> AccountSettingsState.Anonymous
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            AccountSettingsState.Anonymous,
        )

    /**
     * The unbounded buffer lets tryEmit succeed for slow collectors, but events emitted while
     * nobody collects are not kept.
     */
    private val events = MutableSharedFlow<AccountSettingsEvent>(extraBufferCapacity = Int.MAX_VALUE)

    val eventFlow: SharedFlow<AccountSettingsEvent> = events

    private fun logout() {
        // Errors are logged and turned into completion, so await does not throw, and finally
        // clears the flag on success, failure or cancellation.
        viewModelScope.launch(AppDispatchers.io) {
            loadingState.value = true
            try {
                sessionManager
                    .logoutAndRefreshSession(true)
                    .doOnError { error -> Logger.error(error, "Error logging out") }
                    .onErrorComplete()
                    .await()
            } finally {
                loadingState.value = false
            }
        }
    }

    private fun emitDataSharingChoice(action: AccountAction) {
        events.tryEmit(AccountSettingsEvent.OpenUrlEvent(urlGenerator.resolveUrl(action)))
        analytics.trackDataSharingAccount()
    }

    private fun emitDataUsageChoice(action: AccountAction) {
        events.tryEmit(AccountSettingsEvent.OpenUrlEvent(urlGenerator.resolveUrl(action)))
        analytics.trackDataUsage()
    }

    private fun emitPrivacyRightsChoice(action: AccountAction) {
        events.tryEmit(AccountSettingsEvent.OpenPrivacyUrlEvent(urlGenerator.resolveUrl(action)))
        analytics.trackPrivacyRights()
    }

    fun onAction(action: AccountAction) {
        // Every action gets generic tracking first, and three branches add their own tracking
        // call.
        analytics.trackAction(action)
        when (action) {
            AccountAction.LOG_OUT_CLICKED -> events.tryEmit(AccountSettingsEvent.LogOutClicked)
            AccountAction.LOGOUT_CONFIRMED -> logout()
            // Uses OpenUrlEvent with no extra tracking, unlike the privacy-rights and fallback
            // branches.
            AccountAction.PRIVACY_SETTINGS_CLICKED -> {
                events.tryEmit(AccountSettingsEvent.OpenUrlEvent(urlGenerator.resolveUrl(action)))
            }
            AccountAction.PRIVACY_DATA_USAGE_CHOOSE_SETTINGS_CLICKED -> emitDataUsageChoice(action)
            AccountAction.PRIVACY_DATA_SHARING_CHOOSE_SETTINGS_CLICKED -> emitDataSharingChoice(action)
            AccountAction.PRIVACY_RIGHTS_CLICKED -> emitPrivacyRightsChoice(action)
            else ->
                events.tryEmit(
                    AccountSettingsEvent.OpenPrivacyUrlEvent(
                        urlGenerator.resolveUrl(action),
                    ),
                )
        }
    }
}
