/*
 * Adds a CampaignDetailsFragment for campaign 1 and shelf "shelf-1" to a PinCodeSetupActivity. It
 * composes the fragment's ComposeView inside a Compose test and waits until the hero title and a
 * product title from the backend appear. The backend is started and its URL is published through a
 * system property before the activity is built. The paused main looper is advanced by hand on
 * every poll.
 */
package com.evsazo.shop.campaign.details.ui

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.runComposeUiTest
import app.campaign4.CampaignArguments
import backend.Backend
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The campaign page as the app injects it shows the campaign's hero banner and its products. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CampaignDetailsFragmentTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own backend, and the
     * property is set during construction, before any activity reads it.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun showsTheCampaignsBannerAndProducts() = runComposeUiTest {
        // The activity only hosts the fragment; setup() takes it through create, start and resume,
        // so its fragment manager can commit right away.
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        val fragment = CampaignDetailsFragment.newInstance(CampaignArguments(1, listOf("shelf-1")))
        // commitNow runs the transaction synchronously, so requireView on the following lines
        // already has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment's view is a ComposeView, rendered through HostedContent inside the test's
        // content so the test's semantics finders can see its nodes.
        setContent { (fragment.requireView() as ComposeView).HostedContent() }
        // Each poll advances the main looper by 50 ms so posted work and network results get
        // delivered, then checks for at least one node with the text; waitUntil fails after 10
        // seconds.
        fun shows(text: String) = waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }

        shows("Electronics days")
        shows(backend.shop.product("p001").title)
    }
}
