package com.evsazo.shop.reviews.write.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.session.Login
import app.session.Session
import app.session.SessionManager
import backend.Backend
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

/** Job 68: the write-a-review screen as the app injects it, against the backend stand-in's steps. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WriteReviewActivityTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theFlowStartsAtItsFirstStepAndARatingLetsItMoveOn() = runComposeUiTest {
        // The app's own session manager (no accessor on the component), logged in at the backend.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        val sessions = component.javaClass.getDeclaredMethod("sessionManager").apply { isAccessible = true }.invoke(component) as SessionManager
        sessions.session = Session(Login("Ann", "profile", "42", "ann@example.com", "write-test"), "write-test", null)
        backend.shop.session("write-test").loggedIn = true

        val intent = WriteReviewActivity.createIntent(RuntimeEnvironment.getApplication(), "p001")
        val activity = Robolectric.buildActivity(WriteReviewActivity::class.java, intent).setup().get()
        setContent { (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).HostedContent() }
        fun shows(text: String) = waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
        }

        // The start step, then the rating: Next waits for a rating.
        shows("Tell others what you think.")
        onNodeWithText("Start").performClick()
        shows("Your rating")
        onNode(hasText("Next") and hasClickAction()).assertIsNotEnabled()
        onNodeWithContentDescription("Rating star description 4").performClick()
        onNode(hasText("Next") and hasClickAction()).assertIsEnabled().performClick()
        shows("Would you recommend it?")
    }
}
