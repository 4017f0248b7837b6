/*
 * Decides what the screen does after a login and reports the user's choices to analytics. In
 * password verification mode it finishes at once. If more than one authentication method exists
 * and there was no session when the view model was built, it posts a dialog event listing the
 * methods. Otherwise it confirms the login and finishes. The screen observes two single-event
 * streams: auth events for dialog, PIN setup and finish, and navigation events for the
 * confirmation message.
 */
package com.evsazo.shop.auth.ui.login

import analytics.events.Analytics2
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth2.AuthenticationManager
import app.auth2.AuthenticationMethod
import app.messages.MessageEvent
import app.session.SessionManager
import lifecycle.events.savedStateProperty
import lifecycle.events.SingleEventLiveData
import resources.StringRes

internal class AuthMethodSelectionViewModel(
  private val authenticationManager: AuthenticationManager,
  private val sessionManager: SessionManager,
  private val firebaseAnalytics: Analytics2,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  private val isPasswordVerificationMode: Boolean by savedStateProperty(
    savedStateHandle,
    "ARG_IS_PASSWORD_VERIFICATION",
    false,
  )
  private val authEvents = SingleEventLiveData<AuthEvent>()
  private val navigationEvents = SingleEventLiveData<MessageEvent>()

  // Captured once, when the view model is created
  private val hasNoActiveSession: Boolean = !sessionManager.isLoggedIn()

  fun getNavigationEvents(): LiveData<MessageEvent> = navigationEvents

  fun getAuthEvents(): LiveData<AuthEvent> = authEvents

  /**
   * The checks run in order, so verification mode wins even when several methods exist.
   */
  fun onScreenStarted() {
    if (isPasswordVerificationMode) {
      authEvents.postValue(AuthEvent.Finish)
    } else if (shouldOfferAlternativeAuth()) {
      showAlternativeAuthDialog()
    } else {
      handleSuccessfulLogin()
    }
  }

  /**
   * Dismissal is logged as "dismiss" and then treated like a finished login, without setting any
   * authentication method.
   */
  fun onAlternativeDialogDismissed() {
    trackMethodSelection(null)
    handleSuccessfulLogin()
  }

  /**
   * BIOMETRIC and PASSWORD are stored on the manager and finish the login. PINCODE stores nothing
   * here and only asks the screen to start PIN setup.
   */
  fun onAuthenticationMethodSelected(selection: AuthenticationMethod) {
    trackMethodSelection(selection)

    when (selection) {
      AuthenticationMethod.BIOMETRIC -> {
        authenticationManager.setAuthenticationMethod(AuthenticationMethod.BIOMETRIC)
        handleSuccessfulLogin()
      }

      AuthenticationMethod.PINCODE -> {
        // Assigned directly rather than posted, unlike the other auth events in this class.
        authEvents.value = AuthEvent.StartPinSetup
      }

      AuthenticationMethod.PASSWORD -> {
        authenticationManager.setAuthenticationMethod(AuthenticationMethod.PASSWORD)
        handleSuccessfulLogin()
      }

      else -> {}
    }
  }

  /**
   * error() throws IllegalStateException if there is no session or it has no login name. Otherwise
   * it posts the confirmation with the name as its format argument, then Finish.
   */
  fun handleSuccessfulLogin() {
    val loginName = sessionManager.currentSession()?.login?.name
      ?: error("Missing login name after successful login")
    navigationEvents.postValue(MessageEvent.Confirm(StringRes.loggedInAs, listOf(loginName)))
    authEvents.postValue(AuthEvent.Finish)
  }

  /**
   * Both conditions are required, so a user who was already logged in when the view model was
   * built never sees the dialog.
   */
  private fun shouldOfferAlternativeAuth() = authenticationManager.hasMultipleAuthenticationMethods() && hasNoActiveSession

  private fun showAlternativeAuthDialog() {
    val availableMethods = authenticationManager.getAvailableAuthenticationMethods()
    trackAlternativeMethodsShown(availableMethods)
    authEvents.postValue(AuthEvent.ShowAlternativeAuthenticationDialog(availableMethods))
  }

  /**
   * The when has no else branch, so null and all three methods are covered. Null stands for a
   * dismissed dialog.
   */
  private fun trackMethodSelection(method: AuthenticationMethod?) {
    val option = when (method) {
      AuthenticationMethod.BIOMETRIC -> "fingerprint"
      AuthenticationMethod.PINCODE -> "pincode"
      AuthenticationMethod.PASSWORD -> "password"
      null -> "dismiss"
    }
    firebaseAnalytics.logEvent(
      DefaultFirebaseEvent(
        EventName.LoginDialogChoiceEvent,
        mapOf("option" to option),
      )
    )
  }

  /**
   * Only the presence of BIOMETRIC decides the value. For example, [PINCODE, PASSWORD] gives
   * "pincode_password", and any list containing BIOMETRIC gives "fingerprint_pincode_password".
   */
  private fun trackAlternativeMethodsShown(methods: List<AuthenticationMethod>) {
    val options = if (methods.contains(AuthenticationMethod.BIOMETRIC)) {
      "fingerprint_pincode_password"
    } else {
      "pincode_password"
    }
    firebaseAnalytics.logEvent(
      DefaultFirebaseEvent(
        EventName.LoginDialogOptionsEvent,
        mapOf("options" to options),
      )
    )
  }

  /**
   * These are the one-shot commands sent to the screen. Only the dialog event carries data: the
   * methods to offer.
   */
  internal sealed class AuthEvent {
    data object StartPinSetup : AuthEvent()

    data object Finish : AuthEvent()

    data class ShowAlternativeAuthenticationDialog(
      val availableMethods: List<AuthenticationMethod>,
    ) : AuthEvent()
  }
}
