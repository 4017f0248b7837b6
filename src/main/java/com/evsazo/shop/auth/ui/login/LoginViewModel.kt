/*
 * Runs the login screen's two paths, password submission and token login after an alternative
 * method succeeds. Each path subscribes to an Rx Single on the main scheduler and holds loading
 * true until the Single ends. Each result becomes either an error message through loginState or a
 * completion that records analytics and fires pendingAuthEvents. Alongside this, it mirrors the
 * session's login into loginName. On creation it works out which alternative method to offer and
 * whether one is offered at all. Every subscription is added to the inherited disposables.
 */
package com.evsazo.shop.auth.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthenticationManager
import app.auth2.AuthenticationMethod
import app.login.LoginAnalytics
import app.messages.MessageEvent
import app.session.Login
import app.session.SessionManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import lifecycle.events.BaseViewModel
import lifecycle.events.savedStateProperty
import lifecycle.events.SingleEventLiveData
import lifecycle.events.trigger
import logging.Logger
import login.LoginWithPasswordInteractor
import login.LoginWithTokenInteractor
import resources.StringRes

internal class LoginViewModel(
  private val loginAnalytics: LoginAnalytics,
  private val authenticationManager: AuthenticationManager,
  private val loginWithPasswordInteractor: LoginWithPasswordInteractor,
  private val loginWithTokenInteractor: LoginWithTokenInteractor,
  private val sessionManager: SessionManager,
  private val mainThreadScheduler: Scheduler,
  savedStateHandle: SavedStateHandle
) : BaseViewModel() {

  /**
   * Read from saved state and false when the key is absent. It is declared before the fields that
   * read it, so it is ready when they are initialized.
   */
  private val isPasswordVerificationMode: Boolean by savedStateProperty(
    savedStateHandle,
    "ARG_IS_PASSWORD_VERIFICATION",
    false
  )
  private val logoutCompleted = SingleEventLiveData<Unit>()
  private val retryEvents = SingleEventLiveData<Unit>()
  private val loginSuccessEvents = SingleEventLiveData<Unit>()
  private val loading = MutableLiveData<Boolean>()
  private val loginState = SingleEventLiveData<MessageEvent>()
  private val loginNameState = MutableLiveData<Login?>()
  private val pendingAuthEvents = SingleEventLiveData<Unit>()
  private val alternativeMethod = SingleEventLiveData<LoginMethod>()
  /**
   * Computed once at construction. It is true only outside verification mode, when BIOMETRIC is
   * among the available methods and is not already the preferred method.
   */
  private val isAlternativeAuthAvailable = !isPasswordVerificationMode &&
    AuthMethodResolver.supportsBiometric(authenticationManager) &&
    !AuthMethodResolver.isUsingBiometricMethod(authenticationManager)

  /**
   * Exposed as mutable so the screen can write it. A password submission reads it as the
   * save-token flag, and an unset value counts as false.
   */
  private val biometricPreference = MutableLiveData<Boolean>()

  val loginName: LiveData<Login?>
    get() = loginNameState

  val alternativeAuth: LiveData<LoginMethod>
    get() = alternativeMethod

  /**
   * Runs after every property initializer above, so alternativeMethod and the disposables exist
   * before they are used here.
   */
  init {
    updateAlternativeAuthMethod()
    observeSessionChanges()
  }

  fun getPendingAuthEvents(): LiveData<Unit> = pendingAuthEvents

  fun getLoginState(): LiveData<MessageEvent> = loginState

  fun getLoginSuccessEvents(): LiveData<Unit> = loginSuccessEvents

  fun getRetryEvents(): LiveData<Unit> = retryEvents

  fun getLogoutComplete(): LiveData<Unit> = logoutCompleted

  fun isAlternativeAuthAvailable() = isAlternativeAuthAvailable

  fun getBiometricPreference(): MutableLiveData<Boolean> = biometricPreference

  fun getLoading(): LiveData<Boolean> = loading

  /**
   * A null or empty password is ignored silently and sends no event.
   */
  fun onPasswordSubmitted(password: String?) {
    if (!password.isNullOrEmpty()) loginWithPassword(password, biometricPreference.value ?: false)
  }

  fun onRetry() {
    retryEvents.value = Unit
  }

  /**
   * Loading is set true on subscribe and cleared in doFinally on either outcome. A failure shows
   * logoutError, and only completion fires logoutCompleted.
   */
  fun logout() {
    sessionManager.logoutAndRefreshSession(true)
      .observeOn(mainThreadScheduler)
      .doOnSubscribe { loading.value = true }
      .doFinally { loading.value = false }
      .subscribeBy(
        onError = {
          Logger.warn(it, "Failed to log out when changing accounts")
          loginState.value = MessageEvent.Error(StringRes.logoutError)
        },
        onComplete = {
          logoutCompleted.value = Unit
        }
      )
      .addTo(disposables)
  }

  /**
   * Only non-password methods may reach the token login. PASSWORD throws IllegalArgumentException
   * before any request is made.
   */
  fun onAlternativeMethodAuthenticated(authenticationMethod: AuthenticationMethod) {
    if (authenticationMethod == AuthenticationMethod.PASSWORD) throw IllegalArgumentException("Password is not alternative authentication")
    Logger.debug("Authenticated via $authenticationMethod")
    loginWithToken(authenticationMethod)
  }

  /**
   * There are three result cases. Success completes the login with the given method, and Error,
   * like a failed stream, shows the generic loginError. LoggedOut shows the loggedOut message
   * without completing.
   */
  private fun loginWithToken(authenticationMethod: AuthenticationMethod) {
    loginWithTokenInteractor.login()
      .observeOn(mainThreadScheduler)
      .doOnSubscribe { loading.value = true }
      .doFinally { loading.value = false }
      .subscribeBy(onError = {
        onLoginError(it)
      }, onSuccess = {
        when (it) {
          is LoginWithTokenInteractor.LoginResult.Success -> {
            completeLogin(it.login, authenticationMethod)
          }
          is LoginWithTokenInteractor.LoginResult.Error -> {
            onLoginError(it.error)
          }
          is LoginWithTokenInteractor.LoginResult.LoggedOut -> {
            showBiometricErrorPrompt()
          }
        }
      }).addTo(disposables)
  }

  /**
   * passwordSaveToken is passed through to decide later whether biometric becomes the stored
   * method.
   */
  private fun loginWithPassword(
    password: String,
    passwordSaveToken: Boolean
  ) {
    loginWithPasswordInteractor.login(password)
      .observeOn(mainThreadScheduler)
      .doOnSubscribe { loading.value = true }
      .doFinally { loading.value = false }
      .subscribeBy(onError = {
        onLoginError(it)
      }, onSuccess = {
        when (it) {
          is LoginWithPasswordInteractor.LoginResult.Success -> {
            completePasswordLogin(it.login, passwordSaveToken)
          }
          is LoginWithPasswordInteractor.LoginResult.InvalidPassword -> {
            showPinSetupPrompt()
          }
          is LoginWithPasswordInteractor.LoginResult.Error -> {
            onLoginError(it.error)
          }
        }
      }).addTo(disposables)
  }

  /**
   * Each session state replaces loginName, including with a null login. A stream error is only
   * logged, and no further updates arrive after it.
   */
  private fun observeSessionChanges() {
    sessionManager
      .sessionStates
      .observeOn(mainThreadScheduler)
      .subscribeBy(
        onNext = {
          loginNameState.value = it.login
        },
        onError = {
          Logger.error(it, "Failed observing login")
        }
      )
      .addTo(disposables)
  }

  /**
   * Emits nothing in verification mode, when there is no session, or when the session is not
   * logged in. Otherwise the preferred method is mapped. For example, BIOMETRIC becomes
   * LoginMethod.BIOMETRIC carrying the session's login name.
   */
  private fun updateAlternativeAuthMethod() {
    if (isPasswordVerificationMode) return
    val session = sessionManager.currentSession() ?: return
    if (session.isLoggedIn) {
      val alt = authenticationManager.getPreferredAuthenticationMethod()
      alternativeMethod.value = AuthMethodResolver.buildAlternativeAuth(alt, session.login?.loginName)
    }
  }

  /**
   * Both completion paths end here, so observers of getPendingAuthEvents hear of every successful
   * login, whether by password or by token.
   */
  private fun clearPendingEvents() {
    pendingAuthEvents.trigger()
  }

  private fun onLoginError(e: Throwable) {
    Logger.error(e, "Error during login")
    loginState.value = MessageEvent.Error(StringRes.loginError)
  }

  private fun showPinSetupPrompt() {
    loginState.value = MessageEvent.Error(StringRes.invalidPassword)
    loginSuccessEvents.value = Unit
  }

  private fun showBiometricErrorPrompt() {
    loginState.value = MessageEvent.Error(StringRes.loggedOut)
  }

  /**
   * Biometric becomes the stored method only if it is available and the user asked to save the
   * token. Either way, analytics records the login as PASSWORD.
   */
  private fun completePasswordLogin(login: Login, saveToken: Boolean) {
    if (AuthMethodResolver.supportsBiometric(authenticationManager) && saveToken) {
      authenticationManager.setAuthenticationMethod(AuthenticationMethod.BIOMETRIC)
    }
    loginAnalytics.trackLogin(login, AuthenticationMethod.PASSWORD)
    clearPendingEvents()
  }

  private fun completeLogin(login: Login, authenticationMethod: AuthenticationMethod) {
    loginAnalytics.trackLogin(login, authenticationMethod)
    clearPendingEvents()
  }

  /**
   * A named companion of stateless helpers that take the manager as an argument. Although private,
   * they can be called from the outer class's initializers.
   */
  companion object AuthMethodResolver {

    private fun isUsingBiometricMethod(authenticationManager: AuthenticationManager) =
      authenticationManager.getPreferredAuthenticationMethod() == AuthenticationMethod.BIOMETRIC

    private fun supportsBiometric(authenticationManager: AuthenticationManager) =
      authenticationManager.getAvailableAuthenticationMethods().contains(AuthenticationMethod.BIOMETRIC)

    /**
     * The when is exhaustive over the three methods. Only BIOMETRIC carries the login name, which
     * may be null.
     */
    private fun buildAlternativeAuth(
      alt: AuthenticationMethod,
      loginName: String?
    ) = when (alt) {
      AuthenticationMethod.PINCODE -> LoginMethod.PINCODE
      AuthenticationMethod.PASSWORD -> LoginMethod.PASSWORD
      AuthenticationMethod.BIOMETRIC -> LoginMethod.BIOMETRIC(loginName)
    }
  }
}
