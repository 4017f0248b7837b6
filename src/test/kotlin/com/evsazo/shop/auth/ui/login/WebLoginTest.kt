/*
 * webLogin drives LoginViewModel2 through the web flow: it starts the view model, waits for the
 * login page URL, submits the password to that page, and hands the resulting redirect back. The
 * test runs this helper twice on one fixture, first with a wrong password and then with the right
 * one. It checks the error event and the anonymous session after the first run, and the success
 * event, logged-in session and customer name after the second. Other login tests reuse the helper
 * to get a logged-in fixture.
 */
package com.evsazo.shop.auth.ui.login

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.analytics.noTracking
import app.login.LoginAnalytics
import app.messages.MessageEvent
import app.session.AccountFixture
import app.session.submitWebLogin
import backend.Backend
import io.reactivex.rxjava3.schedulers.Schedulers
import loading.LoadingDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.StringRes

/** Logs [accounts] in through the web login view model as the web page's redirects drive it; the page's URL is opened with [password]. */
fun webLogin(accounts: AccountFixture, password: String): LoginViewModel2 {
    // Each call builds a fresh view model, so events from an earlier call cannot leak into this
    // one.
    val viewModel = LoginViewModel2(
        Schedulers.trampoline(), accounts.device, LoginAnalytics(noTracking), accounts.tokenLogin, accounts.tokens, accounts.sessions, LoadingDelegate(),
    )
    // createUnsafe skips the main-thread checks that a LifecycleRegistry otherwise makes, which
    // lets this plain object act as the owner.
    val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
    // onCreate is what starts the fetch of the page URL that the loop below waits for.
    viewModel.onCreate(owner)
    val end = System.currentTimeMillis() + 10_000
    // The loop idles the main looper until the URL event arrives or 10 seconds pass. On a timeout
    // the !! on the next line throws.
    while (viewModel.goToOAuthEvents.value == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
    // submitWebLogin posts the password to the page and returns the redirect URL. The view model
    // must report that it handled that URL.
    assertTrue(viewModel.handleRedirectUrl(submitWebLogin(accounts.backend, viewModel.goToOAuthEvents.value!!.url, password)))
    shadowOf(Looper.getMainLooper()).idle()
    return viewModel
}

@RunWith(RobolectricTestRunner::class)
class WebLoginTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theWebPagesRedirectLogsInWithTheTokenAndAWrongPasswordShowsTheError() {
        val accounts = AccountFixture(backend).startSession()

        // A wrong password still produces a handled redirect, so the helper's assertion passes and
        // the failure shows up only as an error message.
        val refused = webLogin(accounts, "wrong")
        assertEquals(MessageEvent.Error(StringRes.authenticationFailed), refused.messageEvents.value)
        assertTrue(accounts.sessions.isAnonymous())

        val accepted = webLogin(accounts, backend.shop.account["password"].toString().trim('"'))
        assertEquals(Unit, accepted.loginSuccessEvents.value)
        assertTrue(accounts.sessions.isLoggedIn())
        // The name is the one the backend's account holds, read back after the token login.
        assertEquals("Test Customer", accounts.sessions.getName())
    }
}
