/*
 * Hosts two ReviewsFragment instances for different products in one Hilt activity and draws
 * whichever is selected through a Compose test host, against a Backend started for each test. The
 * polling helper advances Robolectric's main looper so fragment work and network results land. The
 * test then sorts, taps feedback while logged out, checks that the login activity was launched for
 * a result, and switches to the second product to see its own reviews.
 */
package com.evsazo.shop.reviews.ui.reviewspage

import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import backend.Backend
import com.evsazo.shop.auth.ui.login.AuthenticationActivity
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The reviews page as the app injects it (App's components, view model map), against the backend stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReviewsFragmentTest {
    /**
     * The backend's URL goes into a system property when the test instance is built, which comes
     * before the lazily loaded application is created.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun eachProductShowsItsOwnReviewsASortReordersThemAndFeedbackAsksForLogin() = runComposeUiTest {
        // Any Hilt activity of the app hosts the fragments.
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        val coffee = ReviewsFragment.create("p010", null)
        val buds = ReviewsFragment.create("p002", null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, coffee).add(android.R.id.content, buds).commitNow()
        // Held in Compose state so that assigning it later recomposes the host with the other
        // fragment's view.
        var shown by mutableStateOf(coffee)
        setContent { (shown.requireView() as ComposeView).HostedContent() }
        // Each poll advances the main looper by 50 ms before looking for the text; waitUntil fails
        // after 10 s.
        fun shows(text: String) = waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }

        // The coffee maker's 12 reviews, newest first; its oldest (rated 1) is not on the first page.
        shows("Excellent")
        onNodeWithText("Lowest rating").performClick()
        shows("Broke after a month")

        // Logged out, a thumbs up opens the login.
        onAllNodesWithContentDescription("found this helpful", substring = true).onFirst().performClick()
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(activity).peekNextStartedActivityForResult() != null
        }
        // Reading nextStartedActivityForResult removes that intent from the shadow's record,
        // unlike the peek used while waiting.
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)

        shown = buds
        shows("Not what I expected")
    }
}
