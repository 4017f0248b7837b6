/*
 * Checks that the endorsement row composable shows the text of the endorsement it is given.
 */
package app.basket.compose

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import basket.Endorsement
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The basket's endorsement row shows the endorsement's label. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class BasketEndorsementLabelTest {
    @Test
    fun showsTheEndorsementsLabel() = runComposeUiTest {
        setContent {
            // Gives the composable the Robolectric application as its LocalContext.
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                BasketEndorsementLabel(Endorsement("Free delivery for this order"))
            }
        }
        onNodeWithText("Free delivery for this order").assertExists()
    }
}
