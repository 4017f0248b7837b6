package com.evsazo.shop.web.ui

import android.os.Looper
import android.webkit.WebView
import backend.Backend
import environment.ShopEnvironmentSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** How the checkout's web view, opened as the basket opens it, ends for each way the checkout page finishes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CheckoutWebViewTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    private val browser by lazy {
        val intent = WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), backend.baseUrl + "nl/rnwy/checkout").putExtra("ischeckout", true)
        Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    /** Follows a link of the checkout page as the browser does: its client decides first (true: the page does not load it). */
    private fun follow(url: String): Boolean = browser.findViewById<WebView>(webview.R.id.webview_inner_webview)!!
        .let { shadowOf(it).webViewClient.shouldOverrideUrlLoading(it, url) }
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun payingInTheBanksAppLeavesWithThePaymentInProgress() {
        assertTrue(follow("intent://pay.bank.example/ideal#Intent;scheme=https;end"))
        assertEquals(100, shadowOf(browser).resultCode)
        assertTrue(browser.isFinishing)
    }

    @Test
    fun aPlacedOrderGoesThroughTheCheckoutHandler() {
        assertFalse(follow(backend.baseUrl + "nl/rnwy/checkout/paid?session=s1"))
        assertEquals(101, shadowOf(browser).resultCode)
    }
}
