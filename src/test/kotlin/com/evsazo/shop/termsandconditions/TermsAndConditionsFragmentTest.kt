/*
 * Puts legal-document fragments into the account tab through accountTabShowing and hosts their
 * ComposeView in the Compose test host. This runs against a local backend published through
 * ShopEnvironmentSource.PROPERTY. Each test clicks a document, then drains the main looper and the
 * host's pending child transactions, since the click only queues the swap of the detail pane. The
 * resulting WebViewFragment is then read for loadPage's result on its inner web view, and once for
 * its URL argument.
 */
package com.evsazo.shop.termsandconditions

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.webview.loadPage
import backend.Backend
import com.evsazo.shop.settings.conditions.ui.ConditionsFragment
import com.evsazo.shop.settings.overview.accountTabShowing
import com.evsazo.shop.settings.overview.detail
import com.evsazo.shop.termsandconditions.overview.ui.TermsAndConditionsFragment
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

/** The legal documents overview in the account tab lists the backend's documents; a document opens its web page in the tab's detail pane, which the backend serves. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TermsAndConditionsFragmentTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun aDocumentOpensItsWebPage() = runComposeUiTest {
        val host = accountTabShowing(TermsAndConditionsFragment.newInstance())
        val terms = host.detail as TermsAndConditionsFragment
        setContent { (terms.requireView() as ComposeView).HostedContent() }
        // Waits up to 10,000 ms, idling 50 ms of looper time per check, until at least one node
        // shows the text.
        fun shows(text: String) = waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }

        // The documents arrive from the backend, so the list is waited for before anything is
        // clicked.
        shows("Privacy statement")
        onNodeWithText("Order safely").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        host.childFragmentManager.executePendingTransactions()

        val page = host.detail as WebViewFragment
        // trimEnd drops a trailing slash from the base URL, so the joined address has a single
        // slash before the path.
        assertEquals(backend.baseUrl.trimEnd('/') + "/nl/klantenservice/sb/5657512099446784/bestellen", page.requireArguments().getString("ARG_URL"))
        assertEquals("Order safely", loadPage(page.requireView().findViewById(webview.R.id.webview_inner_webview)!!))
    }

    @Test
    fun theConditionsListOpensOrderSafely() = runComposeUiTest {
        val host = accountTabShowing(ConditionsFragment())
        setContent { (host.detail.requireView() as ComposeView).HostedContent() }
        onNodeWithText("Order safely").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Committing the queued transaction makes host.detail return the new web page rather than
        // the conditions list.
        host.childFragmentManager.executePendingTransactions()

        val page = host.detail as WebViewFragment
        assertEquals("Order safely", loadPage(page.requireView().findViewById(webview.R.id.webview_inner_webview)!!))
    }
}
