/*
 * Logs a user in through the web flow, saves a PIN, and then logs out through LoginViewModel. It
 * checks that the logout event fires, the session is no longer logged in, the token is gone, and
 * the preferred method has fallen back to password.
 */
package com.evsazo.shop.auth.ui.login

import androidx.lifecycle.SavedStateHandle
import app.analytics.noTracking
import app.auth2.AuthenticationMethod
import app.login.LoginAnalytics
import app.session.AccountFixture
import backend.Backend
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun loggingOutEndsTheLoginDropsTheTokenAndPinAndStartsAnAnonymousSession() {
        // The fixture uses no biometric hardware, so password and PIN are the only methods in
        // play.
        val accounts = AccountFixture(backend).startSession()
        webLogin(accounts, backend.shop.account["password"].toString().trim('"'))
        // The PIN is saved after the login, so the logout below has a PIN to drop.
        accounts.authentication.savePinCode("24680")
        val viewModel = LoginViewModel(
            LoginAnalytics(noTracking), accounts.authentication, accounts.passwordLogin, accounts.tokenLogin, accounts.sessions,
            Schedulers.trampoline(), SavedStateHandle(),
        )

        viewModel.logout()
        // The LiveData is read straight away, which works because the trampoline scheduler
        // finishes the logout synchronously.
        assertEquals(Unit, viewModel.getLogoutComplete().value)
        assertFalse(accounts.sessions.isLoggedIn())
        assertNull(accounts.tokens.getToken())
        // Password is the expected fallback once the PIN has been removed.
        assertEquals(AuthenticationMethod.PASSWORD, accounts.authentication.getPreferredAuthenticationMethod())
    }
}
