/*
 * Checks PIN login across a simulated restart. A first session logs in through the web and saves
 * the PIN "24680". A second, anonymous session then receives a wrong and a right PIN, and the
 * login view model finishes a PINCODE login that restores the account's name.
 */
package app.auth

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.noTracking
import app.auth2.AuthenticationMethod
import app.login.LoginAnalytics
import app.session.AccountFixture
import backend.Backend
import com.evsazo.shop.auth.ui.login.LoginViewModel
import com.evsazo.shop.auth.ui.login.webLogin
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PinLoginTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aWrongPinAsksAgainAndTheRightOneLogsInWithTheToken() {
        val before = AccountFixture(backend).startSession()
        // The password is read from the backend's account JSON; the trim strips the quotes that a
        // JSON string element keeps in toString.
        webLogin(before, backend.shop.account["password"].toString().trim('"'))
        before.authentication.savePinCode("24680")
        // The app starts again: a new anonymous session; the token and the PIN stay on the device.
        val accounts = AccountFixture(backend).startSession()
        assertTrue(accounts.sessions.isAnonymous())

        val pin = PinCodeViewModel(accounts.authentication)
        "13579".forEach { pin.appendDigit(it.digitToInt()) }
        // Five digits complete an entry: a wrong PIN leaves the result null and clears the entered
        // text to "".
        assertNull(pin.pinVerified.value)
        assertEquals("", pin.pinTextLive.value)
        "24680".forEach { pin.appendDigit(it.digitToInt()) }
        // The verification result is posted to the main looper, so it must run before pinVerified
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Unit in pinVerified means the PIN matched.
        assertEquals(Unit, pin.pinVerified.value)

        // Schedulers.trampoline() runs the Rx work on the calling thread, so the login completes
        // within the looper idle below.
        val login = LoginViewModel(
            LoginAnalytics(noTracking), accounts.authentication, accounts.passwordLogin, accounts.tokenLogin, accounts.sessions,
            Schedulers.trampoline(), SavedStateHandle(),
        )
        login.onAlternativeMethodAuthenticated(AuthenticationMethod.PINCODE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Unit, login.getPendingAuthEvents().value)
        // The name comes from the account restored with the stored token, not from the anonymous
        // session.
        assertEquals("Test Customer", accounts.sessions.getName())
    }
}
