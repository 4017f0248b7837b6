/*
 * Creates a wish list on the local Backend with a POST through the app's own API client and reads
 * the new id from the JSON reply. It then hosts WishListDetailsFragment for that id in a
 * PinCodeSetupActivity and waits for the list's name and both product titles in the Compose tree.
 */
package com.evsazo.shop.wishlist.details.ui

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.runComposeUiTest
import backend.Backend
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import environment.ShopEnvironmentSource
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import app.di2.appApiClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** A wish list's page, as the app injects it, shows the list's products from the backend. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WishListDetailsFragmentTest {
    /**
     * Set before the lazily built application first reads it.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun showsTheListsProducts() = runComposeUiTest {
        // The list's name and the ids of its two items.
        val body = """{"name":"Birthday","wishlistItems":[{"id":"p001"},{"id":"p002"}]}"""
        // trimEnd('/') avoids a double slash whether baseUrl ends in one or not. use closes the
        // response. body!! and getString throw if the reply has no body or no "id".
        val id = appApiClient().newCall(Request.Builder().url(backend.baseUrl.trimEnd('/') + "/app/v2/accounts/wishlists")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { JSONObject(it.body!!.string()).getString("id") }
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        val fragment = WishListDetailsFragment.newInstance(id, "Birthday")
        // commitNow creates the view at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        setContent { (fragment.requireView() as ComposeView).HostedContent() }
        // Each poll moves the main looper's clock 50 ms and then looks for a node with the text.
        // waitUntil throws after 10 s without a match.
        fun shows(text: String) = waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }

        shows("Birthday")
        shows(backend.shop.product("p001").title)
        shows(backend.shop.product("p002").title)
    }
}
