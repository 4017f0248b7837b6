package com.evsazo.shop.basket2.ui

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.di2.awaitAppSession
import app.session.Session
import app.session.SessionManager
import app.webview.loadPage
import backend.Backend
import backend.BasketItem
import backend.Product
import com.evsazo.shop.auth.ui.login.AuthenticationActivity
import com.evsazo.shop.main.ui.MainActivity
import com.evsazo.shop.web.ui.WebViewActivity
import dagger.hilt.internal.GeneratedComponentManager
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The basket tab's screen, as the main shell injects it, lists the session's lines beside their images and
 * disables a line's plus button at the offer's maximum (its stock).
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BasketFragmentTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    /** Shows the basket tab of a logged-out session that holds [product] at [quantity]. */
    private fun ComposeUiTest.basketShowing(product: Product, quantity: Int): MainActivity {
        backend.shop.session("basket").basket += BasketItem("b1", product.bestOffer, quantity)
        // The component has no accessor for its session manager.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        val sessions = component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }.invoke(component) as SessionManager
        awaitAppSession(backend.baseUrl)
        sessions.session = Session(null, "basket", null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = BasketFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        setContent { (fragment.requireView() as ComposeView).HostedContent() }

        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The lines and, below them, the checkout button.
            listOf(product.title, "Continue to checkout").all { onAllNodesWithText(it, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        }
        return activity
    }

    @Test
    fun listsTheLinesAndStopsThePlusAtTheMaximum() = runComposeUiTest {
        val product = backend.shop.products.getValue("p001")
        basketShowing(product, product.bestOffer.stock)
        // A line without a discount label still starts its texts after the image.
        assertTrue(onNodeWithText(product.title, useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.left > 0f)
        onNodeWithText("Quantity increase", useUnmergedTree = true).assertIsNotEnabled()
    }

    /** Checkout opens the shop's checkout page in the in-app browser, and that page asks a logged-out visitor to log in. */
    @Test
    fun checkoutAsksForTheLoginWhenLoggedOut() = runComposeUiTest {
        val activity = basketShowing(backend.shop.products.getValue("p001"), 1)
        onNodeWithText("Continue to checkout").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val checkout = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, checkout.component?.className)
        val browser = Robolectric.buildActivity(WebViewActivity::class.java, checkout).setup().get()
        assertNull(loadPage(browser.findViewById<android.webkit.WebView>(webview.R.id.webview_inner_webview)!!))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(browser).nextStartedActivity.component?.className)
    }
}
