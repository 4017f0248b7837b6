/*
 * Points the app at a local Backend through a system property, then hosts ValdeNorFragment for
 * TopPicksForYou in a PinCodeSetupActivity. It renders the fragment's ComposeView in the Compose
 * test host and waits for the feed's title and the title of the best-rated product.
 */
package com.evsazo.shop.valdenor.ui

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.runComposeUiTest
import app.deals3.DealType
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

/** A personal deal feed, as the app injects it, shows the feed's title and its best-rated product. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ValdeNorFragmentTest {
    /**
     * Set in the initializer, before the test body runs. With LazyApplication ON the application
     * is built only on first use, so the app reads this address.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun showsTheFeed() = runComposeUiTest {
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        val fragment = ValdeNorFragment.newInstance(DealType.TopPicksForYou)
        // commitNow makes the fragment's view exist at once, as requireView on the next line
        // needs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        setContent { (fragment.requireView() as ComposeView).HostedContent() }
        // Each poll moves the main looper's clock 50 ms and then looks for a node with the text.
        // waitUntil throws after 10 s without a match.
        fun shows(text: String) = waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }

        shows("Top picks for you")
        // maxBy throws on an empty catalog. On equal ratings it picks the first product in map
        // order.
        shows(backend.shop.products.values.maxBy { it.rating }.title)
    }
}
