/*
 * Opens ConsentActivity through the basket's consent contract and runs it through Robolectric
 * against a local backend. It then presses the page's close action and checks that the activity
 * finishes with RESULT_CANCELED. The same contract must parse that result as Declined.
 */
package com.evsazo.shop.basket2.consent.ui

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import consentresult.ConsentResult
import environment.ShopEnvironmentSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The return-policy consent page before checkout, opened by the basket's contract, in the app against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConsentActivityTest {
    /**
     * The property is set while the test instance is built, before the lazily loaded application
     * starts, so the app's environment reads this backend's URL.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun closingThePageDeclinesTheConsent() {
        // The same contract object both builds the intent and parses the result, as the basket
        // would use it.
        val contract = ConsentContract().createContract()
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), Unit)
        // setup() takes the activity through create, start and resume, so the view model and its
        // state exist.
        val activity = Robolectric.buildActivity(ConsentActivity::class.java, intent).setup().get()
        // Creating the provider on the activity returns the view model instance the activity
        // itself holds, not a new one.
        val viewModel = ViewModelProvider.create(activity)[ConsentViewModel::class]

        // The page's close button; declining ends with the same action.
        viewModel.state.value.onClose()
        // Idling runs the finish work that onClose posted.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        val resultCode = shadowOf(activity).resultCode
        assertEquals(Activity.RESULT_CANCELED, resultCode)
        // A null data intent is enough, since only the cancelled result code decides Declined.
        assertEquals(ConsentResult.Declined, contract.parseResult(resultCode, null))
    }
}
