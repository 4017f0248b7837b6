/*
 * Fetches the product details for p001 from the local backend through the product-detail
 * repository. It passes the answer's recommendations page into the activity's intent, then hosts
 * the activity's Compose content in the test's composition and checks for the expected texts.
 */
package com.evsazo.shop.product.recommendations.addonpage.ui

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import backend.Backend
import environment.ShopEnvironmentSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import productdetail.ProductProperties
import productdetail.pdpPageRequest
import productdetail.productDetailRepository

/** The add-on page, started as the shell starts it with the product page's add-on data, shows the added product and its recommendations. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecommendationsActivityTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun thePageShowsTheAddedProductAndItsRecommendations() = runComposeUiTest {
        // first takes the first emission, and getOrThrow rethrows a failed fetch, so a backend
        // error fails the test here.
        val details = runBlocking { productDetailRepository(backend).trackPage(ProductProperties("p001"), pdpPageRequest).first().getOrThrow() }
        // The !! fails the test if p001's answer carries no recommendations page.
        val intent = RecommendationsActivity.createIntent(RuntimeEnvironment.getApplication(), details.recommendationsPage!!)
        val activity = Robolectric.buildActivity(RecommendationsActivity::class.java, intent).setup().get()
        // The activity's ComposeView is the first child of the content frame.
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        setContent { view.HostedContent() }

        // assertExists checks only that the node is in the tree, not that it is visible on screen.
        onNodeWithText("Added to your basket").assertExists()
        onNodeWithText("Arcway Pulse wireless over-ear headphones").assertExists()
        onNodeWithText("Sonnel Studio wired headphones").assertExists()
    }
}
