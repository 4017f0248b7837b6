/*
 * Sets an anonymous session on the SessionManager held by the app's generated component, reaching
 * it by reflection. It then adds TopListFragment for category "11" to a PinCodeSetupActivity and
 * hosts the fragment's ComposeView in the test rule. The test waits in turn for the text
 * "Headphones" and for the titles of p003 and p001 to appear.
 */
package com.evsazo.shop.productlist.simpleshop.ui

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.runComposeUiTest
import app.session.Session
import app.session.SessionManager
import backend.Backend
import dagger.hilt.internal.GeneratedComponentManager
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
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

/** The top-10 list of a category, as the app injects it, shows the category's top products. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TopListFragmentTest {
    /**
     * The property is set before the lazily loaded application and its component exist, so the
     * component reads this backend's URL.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun showsTheCategorysTopProducts() = runComposeUiTest {
        // The anonymous session the app starts with (the component has no accessor for its session manager).
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        // Calls the component's declared method "sessionManager" by name, with access forced. If
        // that method is missing, getDeclaredMethod throws NoSuchMethodException.
        val sessions = component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }.invoke(component) as SessionManager
        // The session is set before the activity and fragment are built, so their requests run in
        // the session named "top-list".
        sessions.session = Session(null, "top-list", null)
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        // Creates the fragment for category id "11" with an empty list as its second argument.
        val fragment = TopListFragment.newInstance("11", emptyList())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        setContent { (fragment.requireView() as ComposeView).HostedContent() }
        // Waits up to 10 seconds, advancing the main looper 50 ms per poll. substring = true lets
        // a title count when it appears inside longer node text.
        fun shows(text: String) = waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        }

        shows("Headphones")
        shows(backend.shop.products.getValue("p003").title)
        shows(backend.shop.products.getValue("p001").title)
    }
}
