/*
 * Renders the home banner button by calling its Java lambda object directly inside a Compose test
 * and checks that a node with the banner's test tag exists.
 */
package home.compose

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Java lambda that drives the Composer draws the home's banner button. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeBannerButtonLambdaTest {
    @Test
    fun javaLambdaDrawsTheBannerButton() = runComposeUiTest {
        // The singleton's Content gets the composer of the current composition and 0 as its second
        // argument.
        setContent { HomeBannerButtonLambda2.INSTANCE.Content(currentComposer, 0) }
        onNodeWithTag("HomeBannerButton").assertExists()
    }
}
