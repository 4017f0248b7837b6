/*
 * Shows CustomerServiceFragment in the account tab via accountTabShowing. It composes whichever
 * fragment host.detail currently gives, held in Compose state so that replacing it recomposes.
 * Taps on "Frequently asked questions" and then "Where is my order?" must lead to a FaqFragment
 * and then to a WebViewFragment whose ARG_URL is the backend's "faq/1".
 */
package com.evsazo.shop.customerservice.ui

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import backend.Backend
import com.evsazo.shop.customerservice.faq.ui.FaqFragment
import com.evsazo.shop.settings.overview.accountTabShowing
import com.evsazo.shop.settings.overview.detail
import com.evsazo.shop.web.ui.WebViewFragment
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The customer-service page in the account tab lists the backend's FAQ; it opens its topics, a topic its page. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomerServiceFragmentTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun faqOpensItsTopicsAndATopicItsPage() = runComposeUiTest {
        val host = accountTabShowing(CustomerServiceFragment.newInstance())
        // Keeping the shown fragment in Compose state makes setContent recompose with the new
        // fragment's ComposeView after each tap.
        val shown = mutableStateOf(host.detail)
        setContent { (shown.value.requireView() as ComposeView).HostedContent() }
        fun ComposeUiTest.tap(text: String) {
            // Waits up to 10 seconds, advancing 50 ms of looper time per poll, until the text is
            // in the semantics tree; onNodeWithText then requires exactly one matching node, so
            // duplicate text fails the click.
            waitUntil(timeoutMillis = 10_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
            }
            onNodeWithText(text).performClick()
            // Idling, then executing pending transactions, finishes the navigation the click
            // started before host.detail is read again.
            shadowOf(Looper.getMainLooper()).idle()
            host.childFragmentManager.executePendingTransactions()
            shown.value = host.detail
        }

        tap("Frequently asked questions")
        assertEquals(FaqFragment::class.java, host.detail.javaClass)
        tap("Where is my order?")
        // The topic page's URL is built on the backend base URL, and requireArguments throws if
        // the fragment has no arguments.
        assertEquals(backend.baseUrl + "faq/1", (host.detail as WebViewFragment).requireArguments().getString("ARG_URL"))
    }
}
