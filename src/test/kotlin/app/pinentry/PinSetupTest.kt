/*
 * Feeds digits one at a time into a PinEntryViewModel backed by the test backend's account
 * fixture, and reads its latest UI event after each PIN. Two refused PINs leave the preferred
 * authentication method on password. The same valid PIN entered twice confirms the PIN and
 * switches the method to PIN code.
 */
package app.pinentry

import app.auth2.AuthenticationMethod
import app.messages.MessageEvent
import app.res.themes.PinCodeValidator
import app.session.AccountFixture
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.StringRes

@RunWith(RobolectricTestRunner::class)
class PinSetupTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Each character goes in through appendDigit as its digit value; digitToInt throws on any
     * character that is not a digit.
     */
    private fun PinEntryViewModel.enter(pin: String) = pin.forEach { appendDigit(it.digitToInt()) }

    @Test
    fun equalDigitsAndASequenceAreRefusedAndAPinEnteredTwiceIsSetUp() {
        val accounts = AccountFixture(backend)
        val viewModel = PinEntryViewModel(accounts.authentication, PinCodeValidator(), PinCodeConstants.INSTANCE.pinLength)

        viewModel.enter("77777")
        assertEquals(MessageEvent.Error(StringRes.invalidPin), viewModel.getUiEvents().value)
        viewModel.enter("12345")
        assertEquals(MessageEvent.Error(StringRes.invalidPin), viewModel.getUiEvents().value)
        assertEquals(AuthenticationMethod.PASSWORD, accounts.authentication.getPreferredAuthenticationMethod())

        viewModel.enter("24680")
        viewModel.enter("24680")
        assertEquals(MessageEvent.Confirm(StringRes.pinConfirmed), viewModel.getUiEvents().value)
        assertEquals(AuthenticationMethod.PINCODE, accounts.authentication.getPreferredAuthenticationMethod())
    }
}
