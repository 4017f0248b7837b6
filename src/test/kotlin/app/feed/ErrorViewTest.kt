/*
 * Shows both ErrorView overloads inside ThemedContainer, with the composition's context and
 * configuration set to the Robolectric application's. It taps the retry label, found through its
 * string resource, and each retry lambda must run exactly once.
 */
package app.feed

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.theme.ThemedContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.R

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ErrorViewTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun retryInThemedContainerRunsTheRetryAction() = runComposeUiTest {
        var retries = 0
        setContent {
            // Gives the composables the application's resources, so the text they load matches
            // what the test's getString calls look for.
            CompositionLocalProvider(
                LocalContext provides context,
                LocalConfiguration provides context.resources.configuration,
            ) {
                ThemedContainer { ErrorView(onRetry = { retries++ }) }
            }
        }
        // The generic error message must be shown alongside the retry label.
        onNodeWithText(context.getString(R.string.genericError)).assertExists()
        onNodeWithText(context.getString(R.string.retry)).performClick()
        assertEquals(1, retries)
    }

    @Test
    fun stateLayoutRetryRunsTheRetryAction() = runComposeUiTest {
        // The product page hands its state layout and its retry together.
        var retries = 0
        setContent {
            CompositionLocalProvider(
                LocalContext provides context,
                LocalConfiguration provides context.resources.configuration,
            ) {
                // This overload takes an error StateLayoutData and its own retry callback,
                // onRetryClick.
                ThemedContainer { ErrorView(stateLayoutData = StateLayoutData.error(), onRetryClick = { retries++ }) }
            }
        }
        onNodeWithText(context.getString(R.string.retry)).performClick()
        assertEquals(1, retries)
    }
}
