/*
 * Opens WebViewActivity for a service page with a toolbar title, then checks the first URL loaded
 * and the toolbar text. It hands links to the web view client's shouldOverrideUrlLoading. A
 * product link must be intercepted and start MainActivity with the product action and id. A basket
 * link must also be intercepted, so the page does not load it.
 */
package com.evsazo.shop.web.ui

import android.os.Looper
import android.webkit.WebView
import app.webview.toWebResourceRequestWithCurrentMethodAndEmptyHeaders
import backend.Backend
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
import webview.R

/** A page in the in-app browser loads as a tracked web-shop address, and a product link tapped in it opens the product in the main shell. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WebViewActivityTest {
    /**
     * Set before the lazily built application first reads it.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun pageLoadsAndAProductLinkOpensTheProductInTheShell() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openServicePage()
        val webView = activity.findViewById<WebView>(R.id.webview_inner_webview)
        // The shadow records the last URL passed to loadUrl.
        val loaded = shadowOf(webView).lastLoadedUrl
        // startsWith allows further query parameters after header=androidapp. The message argument
        // prints the actual URL on failure.
        assertTrue(loaded, loaded.startsWith("https://www.shop.example/nl/nl/klantenservice/?header=androidapp"))
        assertEquals("Service", activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.title)

        val link = "https://www.shop.example/nl/nl/p/coffee-beans/p001/"
        // The request form of the override; true means the client took the link and the web view
        // will not load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link.toWebResourceRequestWithCurrentMethodAndEmptyHeaders()))
        shadowOf(Looper.getMainLooper()).idle()
        // Read from the application's shadow. It is null if nothing was started, and the next
        // lines then throw.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("com.evsazo.shop.main.ui.MainActivity", opened.component?.className)
        // Comparing pairs checks the action and the product extra in one assert.
        assertEquals("ACTION_GO_TO_PRODUCT" to "p001", opened.action to opened.getStringExtra("ARG_PRODUCT_ID"))
    }

    @Test
    fun aBasketLinkOpensTheBasketWithoutThePageLoadingIt() {
        val activity = openServicePage()
        val webView = activity.findViewById<WebView>(R.id.webview_inner_webview)
        val link = "https://www.shop.example/nl/nl/basket/"
        // Only the interception is checked here, not which screen opens.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link.toWebResourceRequestWithCurrentMethodAndEmptyHeaders()))
    }

    /**
     * Each call builds a new activity from createIntent with a URL and a title.
     */
    private fun openServicePage(): WebViewActivity {
        val intent = WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "https://www.shop.example/nl/nl/klantenservice/", "Service")
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }
}
