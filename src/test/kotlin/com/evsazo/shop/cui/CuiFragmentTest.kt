/*
 * Hosts CuiFragment in a WebViewActivity opened on a shop URL. It then reads, through
 * Robolectric's WebView shadow, the URL the fragment's WebView last loaded and checks it for the
 * chat path and the header parameter.
 */
package com.evsazo.shop.cui

import android.webkit.WebView
import backend.Backend
import com.evsazo.shop.web.ui.WebViewActivity
import environment.ShopEnvironmentSource
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The customer chat, injected by the app's fragment component, opens the shop's chat page as a tracked address. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CuiFragmentTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theChatOpensTheShopsChatPage() {
        val app = RuntimeEnvironment.getApplication()
        // The activity is only a host with a support fragment manager; its own URL is not the one
        // the assertion checks.
        val host = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.createIntent(app, "https://www.shop.example/nl/nl/")).setup().get()
        val fragment = CuiFragment.newInstance()
        // commitNow makes sure the view exists and has made its load call before the shadow is
        // read.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val loaded = shadowOf(fragment.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        // The loaded URL is the assertion's message, so a failure prints it; both the path and
        // header=androidapp must be present.
        assertTrue(loaded, loaded.contains("/nl/klantenservice/cui-standalone") && loaded.contains("header=androidapp"))
    }
}
