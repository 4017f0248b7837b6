/*
 * Backs the settings screen by turning preference taps into analytics calls, one-shot navigation
 * actions or background work, and by keeping one Compose-observable SettingsState current. In the
 * init block, a combined flow rebuilds that state from the theme settings, the explicit-content
 * flow, the session's logged-in flag and a loading flag, and onResume forces an extra rebuild.
 * Navigation actions from this class and from the delegated SettingsScreen are merged into one
 * presenterState flow. Cache clearing, history loading and app reset run in viewModelScope, and
 * each reports failure through its own exception handler that logs the error and posts an error
 * message.
 */
package com.evsazo.shop.settings.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import id.AppResetContract as AppReset
import app.auth2.AuthenticationManager
import app.auth2.AuthenticationMethod
import authlabels.AuthenticationLabels
import app.cache.CacheClearing
import app.country.switcher.labelResource
import dispatchers.AppDispatchers
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.language.LanguageSettings
import logging.Logger
import app.messages.MessageDispatcher
import app.messages.MessageEvent
import app.settings6.SettingsAnalytics
import app.settings6.SettingsState
import resources.StringRes as SettingsStringResources
import app.producthistory.ProductHistoryRepository
import resources.StringRes as CommonStrings
import com.evsazo.shop.settings.ui.SettingsAction as Action
import app.review.data.ReviewStore
import app.session.SessionManager
import app.theme2.ThemeMode
import app.settings2.UserSettings

class SettingsViewModel(
    private val versionCode: Int,
    private val versionName: String,
    private val analytics: SettingsAnalytics,
    private val appReset: AppReset,
    private val authenticationManager: AuthenticationManager,
    private val clearCacheInteractor: CacheClearing,
    private val languageSettings: LanguageSettings,
    private val messageDisplay: MessageDispatcher,
    private val productHistoryRepository: ProductHistoryRepository,
    private val searchHistoryRepository: ReviewStore,
    private val sessionManager: SessionManager,
    private val themeViewModel: SettingsScreen,
    private val userSettings: UserSettings,
) : ViewModel(), DefaultLifecycleObserver, SettingsScreen by themeViewModel, UserSettings by userSettings {

    /**
     * Filled from createUiState's defaults during construction, so createUiState must not read
     * events, uiStateEvents or uiStateLoading, which are declared after this property and are
     * still null at that point.
     */
    var uiState: SettingsState by mutableStateOf(createUiState())
        private set
    /**
     * With one buffer slot and DROP_OLDEST, tryEmit never suspends or fails. If two actions arrive
     * before the collector takes the first, only the newer one is kept, and with no collector at
     * all the action is discarded.
     */
    private val events = MutableSharedFlow<Action.NavigationAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Has no value of its own; each emission only makes combine run its transform again.
     */
    private val uiStateEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val uiStateLoading = MutableStateFlow(false)
    /**
     * Overrides the delegated member so that collectors receive this class's navigation actions as
     * well as those of themeViewModel.
     */
    override val presenterState: Flow<Action.NavigationAction> =
        merge(events, themeViewModel.presenterState)

    init {
        // Rebuilds the UI state whenever one of its sources changes; uiStateEvents forces a rebuild on resume.
        viewModelScope.launch(AppDispatchers.IO.get()) {
            // combine waits until every source has emitted once, so onStart emits a first trigger
            // and uiStateLoading starts at false. A fresh emission re-reads the values that have
            // no flow, such as the authentication method, country and language. The
            // explicit-content value ends up in isExplicitContentChecked and the session flag in
            // isLoginPreferenceEnabled, and distinctUntilChanged skips states equal to the last
            // one.
            combine(
                uiStateEvents.onStart { emit(Unit) },
                settingsLiveData.asFlow(),
                observeExplicitContent(),
                sessionManager.sessionFlow().map { it?.isLoggedIn == true },
                uiStateLoading
            ) { _, theme, loggedIn, editPinCodeShown, loading ->
                createUiState(theme, loggedIn, editPinCodeShown, loading)
            }.distinctUntilChanged()
                .collect { uiState = it }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Lets settings changed on other screens, such as the preferred authentication method,
        // appear when this screen returns.
        uiStateEvents.tryEmit(Unit)
    }

    override fun refresh() {
        // Also reached from the Theme preference tap.
        themeViewModel.refresh()
    }

    public override fun onCleared() {
        super.onCleared()
        // themeViewModel is held only as a delegate, so its own cleanup has to be forwarded here.
        themeViewModel.onCleared()
    }

    /**
     * true opens password verification; false only shows an informational message.
     */
    fun onConfirmResult(result: Boolean) {
        if (result) {
            events.tryEmit(Action.NavigationAction.OpenPasswordVerification)
        } else {
            messageDisplay.dispatch(MessageEvent.Info(CommonStrings.confirmationRequired))
        }
    }

    /**
     * Actions that are not listed here fall through to the else branch and are ignored.
     */
    fun onItemClick(event: Action) {
        when (event) {
            is Action.PreferenceAction.Accessibility -> events.tryEmit(Action.NavigationAction.OpenAccessibilitySettings)
            is Action.PreferenceAction.Notifications -> emitNotificationRequest()
            is Action.PreferenceAction.NavigateUp -> emitNavigateUpRequest()
            is Action.PreferenceAction.Country -> emitCountryRequest()
            is Action.PreferenceAction.LoginPreference -> emitLoginPreferenceRequest()
            is Action.PreferenceAction.EditPinCode -> emitEditPinCodeRequest()
            is Action.PreferenceAction.Language -> emitLanguageRequest()
            is Action.PreferenceAction.ExplicitContent -> saveExplicitContent(event)
            is Action.PreferenceAction.Theme -> refresh()
            is Action.PreferenceAction.CookiePolicy -> emitCookiePolicyRequest()
            is Action.PreferenceAction.Version -> emitVersionRequest()
            is Action.PreferenceAction.Licenses -> emitLicensesRequest()
            is Action.PreferenceAction.Legal -> emitLegalRequest()
            is Action.PreferenceAction.ClearHistory -> emitHistoryClearRequest()
            is Action.PreferenceAction.ClearCache -> emitCacheClearRequest()
            is Action.PreferenceAction.ResetDefaults -> emitResetDefaultsRequest()
            else -> Unit // Do nothing
        }
    }

    fun onResetApp(context: Context) {
        analytics.trackResetLocalData()
        // Shown as isResetting in the state. After a successful reset the flag stays true because
        // the app restarts; only the error handler sets it back to false.
        uiStateLoading.tryEmit(true)
        viewModelScope.launch(ResetAppExceptionHandler()) {
            appReset.resetAll().await()
            // Runs only after resetAll completes. If resetAll fails, the handler receives the
            // error and restartApp is skipped.
            appReset.restartApp(context)
        }
    }

    /**
     * The defaults read current values directly, which is how the first state is built before any
     * flow emits. The version reads as, for example, "2.3.0 (230)" for name 2.3.0 and code 230,
     * and the edit-PIN entry is shown only while the preferred method is PINCODE.
     */
    private fun createUiState(
        theme: ThemeMode = themeViewModel.settingsModel,
        loggedIn: Boolean = isExplicitContentEnabled,
        editPinCodeShown: Boolean = sessionManager.currentSession()?.isLoggedIn == true,
        loading: Boolean = false
    ) = SettingsState(
        selectedAuthMethod = AuthenticationLabels.labelResource(authenticationManager.getPreferredAuthenticationMethod()),
        selectedCountry = userSettings.country.labelResource(),
        selectedTheme = theme.labelRes,
        selectedLanguage = languageSettings.getLanguage().code,
        version = "$versionName ($versionCode)",
        isEditPinCodeShown = authenticationManager.getPreferredAuthenticationMethod() == AuthenticationMethod.PINCODE,
        isLoginPreferenceEnabled = editPinCodeShown,
        isResetting = loading,
        isExplicitContentChecked = loggedIn,
        isThemeSettingShown = themeViewModel.isLoading
    )

    private fun emitResetDefaultsRequest() {
        events.tryEmit(Action.NavigationAction.ShowResetDialog)
    }

    private fun emitVersionRequest() {
        analytics.trackVersion()
        events.tryEmit(Action.NavigationAction.OpenDebug)
    }

    private fun emitCookiePolicyRequest() {
        analytics.trackAccountCookiePolicy()
        events.tryEmit(Action.NavigationAction.OpenCookiePolicy)
    }

    private fun emitEditPinCodeRequest() {
        analytics.trackEditPinCode()
        events.tryEmit(Action.NavigationAction.OpenPinCodeSetup)
    }

    private fun emitCountryRequest() {
        analytics.trackCountry()
        events.tryEmit(Action.NavigationAction.OpenCountrySelection)
    }

    private fun emitLoginPreferenceRequest() {
        analytics.trackLoginPreference()
        events.tryEmit(Action.NavigationAction.OpenLoginPreference)
    }

    private fun emitLicensesRequest() {
        analytics.trackLicenses()
        events.tryEmit(Action.NavigationAction.OpenLicenses)
    }

    private fun emitLanguageRequest() {
        analytics.trackLanguage()
        events.tryEmit(Action.NavigationAction.OpenLanguageSelection)
    }

    private fun emitLegalRequest() {
        analytics.trackLegal()
        events.tryEmit(Action.NavigationAction.OpenLegalInfo)
    }

    private fun emitNavigateUpRequest() {
        events.tryEmit(Action.NavigationAction.NavigateUp)
    }

    private fun emitNotificationRequest() {
        analytics.trackNotifications()
        events.tryEmit(Action.NavigationAction.OpenNotificationsSettings)
    }

    private fun emitHistoryClearRequest() {
        events.tryEmit(Action.NavigationAction.ShowClearHistoryDialog)
    }

    /**
     * Only stores the value; the UI state updates when observeExplicitContent emits it.
     */
    private fun saveExplicitContent(event: Action.PreferenceAction.ExplicitContent) {
        analytics.trackEroticFilter()
        userSettings.setExplicitContent(event.isChecked)
    }

    private fun emitCacheClearRequest() {
        // The success message is posted only after clear() completes; a failure goes to
        // ClearCacheExceptionHandler instead.
        viewModelScope.launch(ClearCacheExceptionHandler()) {
            clearCacheInteractor.clear().await()
            messageDisplay.dispatch(MessageEvent.Info(SettingsStringResources.cacheCleared))
        }
    }

    fun loadCartHistory() {
        // Runs refreshHistory and then load in order, and posts the historyCleared message only if
        // neither throws.
        viewModelScope.launch(ClearHistoryExceptionHandler()) {
            productHistoryRepository.refreshHistory()
            searchHistoryRepository.load()
            messageDisplay.dispatch(MessageEvent.Info(SettingsStringResources.historyCleared))
        }
    }

    /**
     * An inner class so it can use messageDisplay. Because it is keyed as
     * CoroutineExceptionHandler, launch finds it in the context, and it receives uncaught failures
     * of the coroutine it is passed to.
     */
    private inner class ClearHistoryExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, error: Throwable) {
            Logger.instance.error(error, "Failed to clear history")
            messageDisplay.dispatch(MessageEvent.Error(CommonStrings.genericError))
        }
    }

    /**
     * Passed only to the cache-clear coroutine. It shows a cache-specific error text instead of
     * the generic one.
     */
    private inner class ClearCacheExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, error: Throwable) {
            Logger.instance.error(error, "Failed to clear cache")
            messageDisplay.dispatch(MessageEvent.Error(CommonStrings.cacheClearError))
        }
    }

    /**
     * Clears the loading flag before posting the error, so the screen stops showing the reset in
     * progress.
     */
    private inner class ResetAppExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, error: Throwable) {
            Logger.instance.error(error, "Failed to reset app")
            uiStateLoading.tryEmit(false)
            messageDisplay.dispatch(MessageEvent.Error(CommonStrings.genericError))
        }
    }
}
