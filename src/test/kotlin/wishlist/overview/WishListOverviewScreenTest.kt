/*
 * Renders the wish-list overview screen in a Robolectric activity, with its view model built by
 * the app's component factory against a local backend, and waits for two texts to appear. The
 * backend address is passed to the app as a system property, set when the backend starts and
 * cleared in tearDown.
 */
package wishlist.overview

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.ViewModelProvider
import app.di2.componentViewModelFactory
import app.theme.ThemedContainer
import backend.Backend
import com.evsazo.shop.wishlist.overview.ui.WishListOverviewViewModel
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wishlist.overview.compose.WishListOverviewScreen

/** The wish-list tab shows the backend's lists, as the app's component builds its view model. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class WishListOverviewScreenTest {
    /**
     * The property is set when the field is initialised, so it is in place before the test builds
     * the component factory.
     */
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    @Test
    fun anAnonymousUserSeesTheirListFromTheBackendAndTheLoginPrompt() = runComposeUiTest {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val factory = componentViewModelFactory(activity)
        // The view model is created with the activity's default creation extras, the same extras
        // an activity would supply.
        val viewModel = ViewModelProvider.create(activity, factory, activity.defaultViewModelCreationExtras)[WishListOverviewViewModel::class]
        // The screen sits in a ComposeView, which HostedContent then places in the test's own
        // composition.
        val view = ComposeView(activity).apply { setContent { ThemedContainer { WishListOverviewScreen(viewModel) } } }
        setContent { view.HostedContent() }
        // Each check polls for up to 10 seconds; every poll advances the main looper by 50 ms, so
        // queued and delayed tasks run, then looks for any node with the text.
        fun shows(text: String) = waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }

        // The texts are awaited in turn, and a timeout on either one fails the test.
        shows("My wish list")
        shows("Your wish lists")
    }
}
