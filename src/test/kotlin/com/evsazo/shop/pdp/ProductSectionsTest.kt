package com.evsazo.shop.pdp

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.runComposeUiTest
import app.session.Session
import app.session.SessionManager
import backend.Backend
import com.evsazo.shop.main.ui.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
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
 * Job 42: a product whose page carries a translation disclaimer shows it.
 * Job 48: a product's recommendations carousel shows the recommended products.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductSectionsTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    private fun androidx.compose.ui.test.ComposeUiTest.openPage(productId: String) {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        val sessions = component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }.invoke(component) as SessionManager
        sessions.session = Session(null, "pdp", null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = ProductDetailsFragment.newInstance(productId)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        setContent { (fragment.requireView() as ComposeView).HostedContent() }
    }

    private fun androidx.compose.ui.test.ComposeUiTest.shows(text: String) = waitUntil(timeoutMillis = 10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun translationDisclaimerShows() = runComposeUiTest {
        openPage("p015")
        shows("This description was translated automatically.")
    }

    @Test
    fun recommendationsShowTheirProducts() = runComposeUiTest {
        openPage("p001")
        shows(backend.shop.products.getValue("p001").title)
        onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Customers also viewed"))
        shows(backend.shop.products.getValue("p002").title)
    }
}
