/*
 * Starts the Backend and points the app at it through a system property. It then launches
 * SpecificationsActivity for product p001 and hosts the activity's ComposeView in the Compose test
 * rule. The test waits for "Brand" and "Summary" to appear, types "bluetooth" into the only text
 * field, and expects "Brand" to disappear while "Summary" stays.
 */
package com.evsazo.shop.product.specifications.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.runComposeUiTest
import backend.Backend
import environment.ShopEnvironmentSource
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The specifications page of a product, injected by the app component, against the backend stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpecificationsActivityTest {
    /**
     * The property is set while the test instance is built, before any activity exists, so the app
     * reads this backend's base URL when its objects are created.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun thePageShowsTheProductsSpecificationsAndTheSearchNarrowsThem() = runComposeUiTest {
        // The intent carries the product id "p001", which selects the product whose specifications
        // the backend returns.
        val intent = SpecificationsActivity.createIntent(RuntimeEnvironment.getApplication(), "p001")
        val activity = Robolectric.buildActivity(SpecificationsActivity::class.java, intent).setup().get()
        // The first child of the content frame is cast to ComposeView. If the activity used
        // another root view, this cast would throw.
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        setContent { view.HostedContent() }
        fun shows(text: String): Boolean {
            // Each poll idles the main looper first, so backend responses and other work posted
            // there reach the composition before nodes are counted.
            shadowOf(Looper.getMainLooper()).idle()
            return onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }

        waitUntil(timeoutMillis = 10_000) { shows("Brand") && shows("Summary") }
        // hasSetTextAction matches the editable text field. onNode fails if more than one node
        // matches.
        onNode(hasSetTextAction()).performTextInput("bluetooth")
        waitUntil(timeoutMillis = 10_000) { !shows("Brand") }
        onNodeWithText("Summary").assertExists()
    }
}
