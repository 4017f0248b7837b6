/*
 * Turns on the sustainability feature through the backend's remote-config endpoint and opens a
 * product page in the main activity once the feature flag reads as enabled. It then checks that
 * tapping the section starts the sustainability activity. The backend setup sets the environment
 * and Remote Config server properties and seeds the flag value before any test code runs. Teardown
 * clears the server property and resets the Remote Config instance, so later tests in the same
 * process start without this configuration.
 */
package com.evsazo.shop.pdp

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.runComposeUiTest
import app.session.Session
import app.session.SessionManager
import backend.Backend
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.main.ui.MainActivity
import com.evsazo.shop.product.sustainabilityinfo.ui.SustainabilityInfoActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.internal.GeneratedComponentManager
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** With the flag on, a product's sustainability section opens the sustainability page. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SustainabilityInfoPageTest {
    /**
     * These properties are set in the field initializer, so they already exist when the test body
     * first touches the application and its component.
     */
    private val backend = Backend().start().also {
        System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl)
        System.setProperty(FirebaseRemoteConfig.SERVER_PROPERTY, it.baseUrl + "stand-in/remote-config")
        // The !! makes setup fail at once if the feature has no remote key.
        it.shop.remoteConfig[Feature.SUSTAINABILITY_INFO.remoteKey!!] = "true"
    }

    @After
    fun stop() {
        // The property is cleared and Remote Config reset before the backend stops, so no later
        // fetch goes to a server that is gone.
        System.clearProperty(FirebaseRemoteConfig.SERVER_PROPERTY)
        FirebaseRemoteConfig.getInstance().reset()
        backend.stop()
    }

    @Test
    fun theSustainabilitySectionOpensItsPage() = runComposeUiTest {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        // The component's members are reached by name through reflection; the cast is unchecked,
        // so a wrong type fails only where the value is used.
        fun <T> member(name: String) = component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T
        // The anonymous session is set before MainActivity is built, so the shell starts with it.
        member<SessionManager>("sessionManager").session = Session(null, "pdp", null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The flag is fetched asynchronously, so the test idles the main looper in 50 ms steps
        // until the flag reads as enabled, or fails after 10 seconds.
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            member<FeatureFlags>("featureFlags").isEnabled(Feature.SUSTAINABILITY_INFO)
        }
        // The fragment is created only after the flag is on, so the page is built with the section
        // present.
        val fragment = ProductDetailsFragment.newInstance("p028")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment's ComposeView content is hosted in the test's composition so its semantics
        // nodes can be searched.
        setContent { (fragment.requireView() as ComposeView).HostedContent() }
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The product title appears only after the product-details answer has arrived and been
            // rendered.
            onAllNodesWithText(backend.shop.products.getValue("p028").title).fetchSemanticsNodes().isNotEmpty()
        }
        onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Sustainability"))
        onNodeWithText("Sustainability").performClick()
        // The click starts the activity through posted work, so the looper is drained before
        // reading nextStartedActivity.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SustainabilityInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
