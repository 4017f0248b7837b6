/*
 * Fetches an auth token for this device and shopping session when the observing lifecycle is
 * created, stores it in authToken and emits its URL so the UI can open the OAuth page. The UI then
 * passes each redirect URL to handleRedirectUrl. A success redirect saves the token's private
 * token and starts the token login. An error redirect posts a failure message, and other URLs are
 * left unhandled, though a forgot-password URL publishes a message. Results reach the UI as
 * one-shot LiveData events, and the success path needs setToken to have run first, or nothing is
 * saved.
 */
package com.evsazo.shop.auth.ui.login

import app.login.LoginAnalytics
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth2.AuthenticationMethod
import app.device.DeviceInfo
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import loading.LoadingDelegate
import loading.LoadingHandler
import logging.Logger
import login.LoginWithTokenInteractor
import app.messages.MessageEvent
import resources.StringRes
import app.session.Login
import app.session.SessionManager
import text.FormattedText
import app.auth3.AuthToken
import app.auth3.TokenStorage
import lifecycle.events.BaseViewModel
import lifecycle.events.SingleEventLiveData
import lifecycle.events.trigger

/**
 * LoadingHandler members are forwarded to loadingDelegate through interface delegation, and being
 * a DefaultLifecycleObserver lets a lifecycle owner call onCreate.
 */
class LoginViewModel2(
    private val mainThreadScheduler: Scheduler,
    private val device: DeviceInfo,
    private val loginAnalytics: LoginAnalytics,
    private val loginWithTokenInteractor: LoginWithTokenInteractor,
    private val tokenRepository: TokenStorage,
    private val sessionManager: SessionManager,
    private val loadingDelegate: LoadingDelegate
) : BaseViewModel(),
    LoadingHandler by loadingDelegate,
    DefaultLifecycleObserver {
    /**
     * Null until setToken runs, either from a successful requestToken or from outside; read only
     * when handling an OAuth success.
     */
    private var authToken: AuthToken? = null

    /**
     * Each event source stays private and mutable, and only a read-only LiveData view of it is
     * exposed.
     */
    private val messageEventsSource = SingleEventLiveData<MessageEvent>()
    val messageEvents: LiveData<MessageEvent> = messageEventsSource

    private val loadingFinishedEventsSource = SingleEventLiveData<Unit>()
    val loadingFinishedEvents: LiveData<Unit> = loadingFinishedEventsSource

    private val loginSuccessEventsSource = SingleEventLiveData<Unit>()
    val loginSuccessEvents: LiveData<Unit> = loginSuccessEventsSource

    private val goToOAuthEventsSource = SingleEventLiveData<GoToOAuthEvent>()
    val goToOAuthEvents: LiveData<GoToOAuthEvent> = goToOAuthEventsSource

    // Message shown when the OAuth page links to the forgot-password page; cleared on every redirect
    private val forgotPasswordEventsSource = MutableLiveData<FormattedText?>()
    val forgotPasswordEvents: LiveData<FormattedText?> = forgotPasswordEventsSource

    /**
     * Starts the token request when the observing lifecycle reaches created.
     */
    override fun onCreate(owner: LifecycleOwner) {
        requestToken()
    }

    /**
     * Returns true if the redirect URL is handled; otherwise false
     */
    fun handleRedirectUrl(url: String?): Boolean {
        // A null URL returns false without clearing the forgot-password message.
        if (url == null) {
            return false
        }

        Logger.d("Digesting url: $url")
        forgotPasswordEventsSource.value = null

        // Checks run in order, so a URL with the success prefix returns true and never reaches the
        // registration or forgot-password checks.
        return if (url.startsWith("bolcom://oauth_success")) {
            handleOAuthSuccess()
        } else if (url.startsWith("bolcom://oauth_error")) {
            handleOAuthError()
        } else if (url.contains("/nl/account/registreren")) {
            loginAnalytics.markRegistered()

            // Register URLs are never intercepted
            false
        } else {
            // The page still loads normally, and only a message is published.
            if (url.contains("/account/forgotpassword")) {
                forgotPasswordEventsSource.value = FormattedText.Message(StringRes.forgotPasswordMessage)
            }

            false
        }
    }

    /**
     * Results are delivered on mainThreadScheduler so the LiveData writes happen there, and the
     * subscription is kept in disposables from BaseViewModel.
     */
    private fun observeLoginWithToken() {
        loginWithTokenInteractor.login()
            .observeOn(mainThreadScheduler)
            .withLoading()
            .subscribeBy(
                onError = ::onAuthenticationError,
                onSuccess = { loginResult ->
                    when (loginResult) {
                        is LoginWithTokenInteractor.LoginResult.Success -> handleLoginSuccess(loginResult.login)
                        is LoginWithTokenInteractor.LoginResult.Error -> onAuthenticationError(loginResult.error)
                        // LoggedOut right after OAuth success means the fresh token was not
                        // accepted, so it is reported as a token request failure.
                        LoginWithTokenInteractor.LoginResult.LoggedOut -> handleTokenRequestError(
                            IllegalStateException("Token was invalid immediately after successful OAuth")
                        )
                    }
                }
            ).addTo(disposables)
    }

    /**
     * Used for stream errors, Error results and OAuth error redirects; logs the error and posts
     * one authentication-failed message.
     */
    private fun onAuthenticationError(error: Throwable) {
        Logger.e(error, "Authentication failed")

        messageEventsSource.value = MessageEvent.Error(StringRes.authenticationFailed)
    }

    /**
     * Records the login with the PASSWORD method, then fires the one-shot success event.
     */
    private fun handleLoginSuccess(login: Login) {
        loginAnalytics.trackLogin(login, AuthenticationMethod.PASSWORD)
        loginSuccessEventsSource.trigger()
    }

    /**
     * Returns true so the error redirect counts as handled.
     */
    private fun handleOAuthError(): Boolean {
        onAuthenticationError(Throwable("OAuth error"))

        return true
    }

    /**
     * Returns true so the success redirect counts as handled.
     */
    private fun handleOAuthSuccess(): Boolean {
        Logger.d("oAuth success")

        loginAnalytics.trackScreenView()

        // Stores the private token the token login sends; nothing is stored if no token was set.
        clearStoredToken()
        observeLoginWithToken()
        return true
    }

    /**
     * Unlike onAuthenticationError, this also fires loadingFinishedEvents after posting the
     * message.
     */
    private fun handleTokenRequestError(e: Throwable) {
        Logger.e(e, "Error requesting token")
        messageEventsSource.value = MessageEvent.Error(StringRes.tokenRequestFailed)
        loadingFinishedEventsSource.value = Unit
    }

    /**
     * startLoading runs before the fetch and stopLoading after it, whichever way the result goes.
     */
    private fun requestToken() {
        viewModelScope.launch {
            startLoading()

            val result = runCatching {
                tokenRepository.fetchToken(
                    uuid = device.installationId,
                    deviceName = device.model,
                    shoppingSessionId = sessionManager.sessionId ?: error("Missing shopping session ID")
                )
            }

            result.onSuccess { authToken: AuthToken ->
                setToken(authToken)
                val url = authToken.url
                if (url != null) {
                    goToOAuthEventsSource.value = GoToOAuthEvent(url)
                } else {
                    handleTokenRequestError(
                        IllegalArgumentException("Missing required token URL in response")
                    )
                }
            }.onFailure(::handleTokenRequestError)

            stopLoading()
        }
    }

    /**
     * Does nothing when no token has been set or the token has no private token.
     */
    private fun clearStoredToken() {
        val privateToken = authToken?.privateToken
        if (privateToken != null) {
            tokenRepository.saveToken(privateToken)
        }
    }

    /**
     * Replaces any earlier token; the OAuth success path reads the most recent one.
     */
    fun setToken(token: AuthToken) {
        authToken = token
    }

    /**
     * Carries the OAuth page URL taken from the fetched token.
     */
    data class GoToOAuthEvent(val url: String)

    companion object
}
