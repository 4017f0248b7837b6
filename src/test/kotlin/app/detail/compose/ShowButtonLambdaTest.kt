/*
 * Calls Content on ShowButtonLambda2.INSTANCE directly, passing the current composer and 0, and
 * checks that it draws the "Shop The Look" text.
 */
package app.detail.compose

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ShowButtonLambdaTest {
    @Test
    fun javaLambdaDrawsTheShowButton() = runComposeUiTest {
        setContent { ShowButtonLambda2.INSTANCE.Content(currentComposer, 0) }
        onNodeWithText("Shop The Look").assertExists()
    }
}
