/*
 * Adds SellerDetailsFragment to a Hilt activity, renders its ComposeView in a Compose test host
 * and, while advancing the main looper, waits for the seller's name, partner note, shipping time,
 * rating and company details loaded from the test Backend. Tapping the Returns link must then show
 * that policy's text in a sheet.
 */
package com.evsazo.shop.seller

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import backend.Backend
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** A seller's page as the app injects it, against the backend stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SellerDetailsFragmentTest {
    /**
     * The URL property is set while the test instance is built, before the lazily created
     * application exists.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun showsTheSellersDetailsAndATextLinkOpensItsSheet() = runComposeUiTest {
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        val fragment = SellerDetailsFragment.newInstance("s2", null, "p001", null)
        // commitNow creates the fragment's view at once, so requireView below does not throw.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        setContent { (fragment.requireView() as ComposeView).HostedContent() }
        // Polls every 50 ms of looper time and fails after 10 s.
        fun shows(text: String) = waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }

        shows("Hollandia Trading")
        shows("Hollandia Trading is a partner of the shop")
        shows("Ships within 2 days")
        shows("Seller rating")
        shows("Company details")
        onNodeWithText("Returns").performClick()
        shows("Return within 30 days.")
    }
}
