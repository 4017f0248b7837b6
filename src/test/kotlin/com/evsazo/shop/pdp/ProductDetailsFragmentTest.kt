package com.evsazo.shop.pdp

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.session.Session
import app.session.SessionManager
import backend.Backend
import dagger.hilt.internal.GeneratedComponentManager
import com.evsazo.shop.main.ui.MainActivity
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 32: a product's page, as the main shell injects it, shows the product from the product-details endpoint.
 * Job 35: its buy button puts the product's offer into the basket (POST /app/v2/basket/items).
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductDetailsFragmentTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun showsTheProductAndAddsItToTheBasket() = runComposeUiTest {
        // The anonymous session the launch screen starts (the component has no accessor for its session manager).
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        val sessions = component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }.invoke(component) as SessionManager
        sessions.session = Session(null, "pdp", null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = ProductDetailsFragment.newInstance("p009")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        setContent { (fragment.requireView() as ComposeView).HostedContent() }
        fun shows(text: String) = waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        }

        val product = backend.shop.products.getValue("p009")
        shows(product.title)
        shows("-15%")

        onAllNodesWithText("Add to basket").onFirst().performClick()
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            backend.shop.sessions.values.any { session -> session.basket.any { it.offer.id == "p009-o1" && it.quantity == 1 } }
        }
    }
}
