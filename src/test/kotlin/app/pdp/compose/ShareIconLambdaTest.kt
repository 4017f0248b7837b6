/*
 * Composes ShareIconLambda.INSTANCE's content directly, passing the current composer and 0, then
 * looks the icon up by the content description read from the share string resource.
 */
package app.pdp.compose

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.R

/** The Java lambda that drives the Composer draws the product page's share icon, labelled. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ShareIconLambdaTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun javaLambdaDrawsTheShareIcon() = runComposeUiTest {
        setContent {
            // The context and configuration are the Robolectric application's, so resource lookups
            // inside the icon resolve against the same resources the test reads the label from.
            CompositionLocalProvider(
                LocalContext provides context,
                LocalConfiguration provides context.resources.configuration,
            ) {
                ShareIconLambda.INSTANCE.content(currentComposer, 0)
            }
        }
        // assertExists fails if no node carries that content description.
        onNodeWithContentDescription(context.getString(R.string.share)).assertExists()
    }
}
