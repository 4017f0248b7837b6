/*
 * Hosts WebViewFragment in a WebViewActivity and finds the fragment's own web view. It checks that
 * the page loaded with the tracking header, then sends a page title through the chrome client and
 * reads the fragment's title view.
 */
package com.evsazo.shop.web.ui

import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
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

/** The in-app browser as a fragment, injected by the app's fragment component: it loads a shop page as a tracked address and titles itself from the page's title. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WebViewFragmentTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theShopPageLoadsAndThePagesTitleBecomesTheScreensTitle() {
        val app = RuntimeEnvironment.getApplication()
        // The host activity loads its own page. The fragment is added on top of it in the content
        // root.
        val host = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.createIntent(app, "https://www.shop.example/nl/nl/")).setup().get()
        val fragment = WebViewFragment.newInstance("https://www.shop.example/nl/nl/klantenservice/")
        // commitNow creates the fragment's view at once, so requireView works.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The search runs inside the fragment's view because the host activity has its own web
        // view with the same id.
        val webView = fragment.requireView().findViewById<WebView>(R.id.webview_inner_webview)
        val loaded = shadowOf(webView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://www.shop.example/nl/nl/klantenservice/?header=androidapp"))

        // "Account | Klantenservice" must become "Klantenservice": only the part after " | " is
        // shown.
        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "Account | Klantenservice")
        // Runs the UI update posted from the callback.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Klantenservice", fragment.requireView().findViewById<TextView>(R.id.webview_title)?.text.toString())
    }
}
