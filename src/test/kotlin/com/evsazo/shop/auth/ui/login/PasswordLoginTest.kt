/*
 * Drives password login through LoginViewModel with biometric hardware present and the biometric
 * opt-in switched on. A wrong password posts the invalid-password error and leaves the session
 * anonymous. The right password logs in, emits the pending-auth event, and makes biometrics the
 * preferred method.
 */
package com.evsazo.shop.auth.ui.login

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.noTracking
import app.auth2.AuthenticationMethod
import app.login.LoginAnalytics
import app.messages.MessageEvent
import app.session.AccountFixture
import backend.Backend
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.StringRes

@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aWrongPasswordShowsTheErrorAndTheRightOneLogsInAndOptsIntoBiometrics() {
        val accounts = AccountFixture(backend, biometricHardware = true).startSession()
        val viewModel = LoginViewModel(
            LoginAnalytics(noTracking), accounts.authentication, accounts.passwordLogin, accounts.tokenLogin, accounts.sessions,
            Schedulers.trampoline(), SavedStateHandle(),
        )
        // The opt-in is set before any submission, so the successful login below is what stores
        // biometrics as the preferred method.
        viewModel.getBiometricPreference().value = true

        viewModel.onPasswordSubmitted("wrong")
        // The error is checked without idling the looper, because the trampoline scheduler has
        // already set it.
        assertEquals(MessageEvent.Error(StringRes.invalidPassword), viewModel.getLoginState().value)
        assertTrue(accounts.sessions.isAnonymous())

        // The password comes from the backend's account, with the surrounding double quotes
        // removed from its text form.
        viewModel.onPasswordSubmitted(backend.shop.account["password"].toString().trim('"'))
        // Idling delivers the event that the successful login posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Unit, viewModel.getPendingAuthEvents().value)
        assertTrue(accounts.sessions.isPasswordLoggedIn())
        assertEquals(AuthenticationMethod.BIOMETRIC, accounts.authentication.getPreferredAuthenticationMethod())
    }
}
