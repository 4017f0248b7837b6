/*
 * Builds view models from the app's Dagger component through componentViewModelFactory, against a
 * local Backend whose URL is passed in a system property. A PIN entered twice on the setup view
 * model must be confirmed. Then, on a verification activity, a wrong PIN must keep it open, and
 * the PIN set earlier must finish it with RESULT_OK.
 */
package app.di2

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.PinCodeViewModel
import app.messages.MessageEvent
import app.pinentry.PinEntryViewModel
import backend.Backend
import com.evsazo.shop.pincode.ui.verify.PinCodeVerificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.StringRes

/** The account part's view models as the app's component builds them for a screen. */
@RunWith(RobolectricTestRunner::class)
class AccountComponentTest {
    /**
     * The property is set as the field initialises, before the activity and factory below are
     * built, and tearDown clears it.
     */
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val factory = componentViewModelFactory(activity)

    /**
     * Each call goes through a provider for activity, so a type already created for it comes back
     * instead of a new instance.
     */
    private inline fun <reified T : ViewModel> viewModel(): T =
        ViewModelProvider.create(activity, factory, activity.defaultViewModelCreationExtras)[T::class]

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    @Test
    fun aPinSetUpOnTheSetupScreenIsTheOneThePinLoginScreenAccepts() {
        val setup = viewModel<PinEntryViewModel>()
        // The same five digits go in twice: the first pass sets the PIN and the second confirms
        // it.
        repeat(2) { "13579".forEach { setup.appendDigit(it.digitToInt()) } }
        assertEquals(MessageEvent.Confirm(StringRes.pinConfirmed), setup.getUiEvents().value)

        // The PIN screen that asks for it: a wrong PIN asks again, the right one closes it as verified.
        val verification = Robolectric.buildActivity(PinCodeVerificationActivity::class.java).setup().get()
        // This view model comes from the activity's own default factory, not from the component
        // factory above.
        val login = ViewModelProvider.create(verification, verification.defaultViewModelProviderFactory, verification.defaultViewModelCreationExtras)[PinCodeViewModel::class]
        "24680".forEach { login.appendDigit(it.digitToInt()) }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(verification.isFinishing)
        "13579".forEach { login.appendDigit(it.digitToInt()) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(verification).resultCode)
        assertTrue(verification.isFinishing)
    }
}
