/*
 * A user logs in through the web flow and picks biometrics, and a second fixture session then
 * stands for the app starting again. Refreshing that session through the stored token lets a fresh
 * LoginViewModel offer the biometric prompt under the account's login name. Reporting a biometric
 * success then emits the pending-auth event. The test relies on the second fixture seeing the
 * token and method that the first one stored.
 */
package com.evsazo.shop.auth.ui.login

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.noTracking
import app.auth2.AuthenticationMethod
import app.login.LoginAnalytics
import app.session.AccountFixture
import app.session.SessionRefresher
import backend.Backend
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session2.SessionRefresherImpl

@RunWith(RobolectricTestRunner::class)
class BiometricLoginTest {
    /**
     * A new backend is started for each test instance, and tearDown stops it after each test.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aRecognisedUserWhoChoseBiometricsIsOfferedThePromptWhoseSuccessLogsIn() {
        val before = AccountFixture(backend, biometricHardware = true).startSession()
        // The account's password value, in its text form, is stripped of surrounding double quotes
        // before it is typed.
        webLogin(before, backend.shop.account["password"].toString().trim('"'))
        // The method is chosen only after the login, while a session exists for it to attach to.
        before.authentication.setAuthenticationMethod(AuthenticationMethod.BIOMETRIC)
        // The app starts again and recognises the user by the stored token.
        val accounts = AccountFixture(backend, biometricHardware = true).startSession()
        // Refreshing here logs the restarted session in with the stored token, so the view model
        // below finds a recognised user.
        SessionRefresherImpl(accounts.tokens, SessionRefresher(accounts.sessions, accounts.sessionLoader), accounts.tokenLogin).refreshSession()

        // The trampoline scheduler runs the Rx work at once on the calling thread, so results are
        // ready when each call returns.
        val viewModel = LoginViewModel(
            LoginAnalytics(noTracking), accounts.authentication, accounts.passwordLogin, accounts.tokenLogin, accounts.sessions,
            Schedulers.trampoline(), SavedStateHandle(),
        )
        assertEquals(LoginMethod.BIOMETRIC(backend.shop.account["loginName"].toString().trim('"')), viewModel.alternativeAuth.value)

        viewModel.onAlternativeMethodAuthenticated(AuthenticationMethod.BIOMETRIC)
        // Idling the main looper delivers the value that was posted after the biometric success,
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Unit, viewModel.getPendingAuthEvents().value)
    }
}
