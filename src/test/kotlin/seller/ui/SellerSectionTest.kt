/*
 * Renders Seller from a SellerState with no rating section, and checks that tapping its title text
 * calls the state's onClick once.
 */
package seller.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.state.SellerState

/** The product page's seller section (PDPComponentList's SellerState) shows the seller and opens it on tap. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SellerSectionTest {
    @Test
    fun showsTheSellerAndForwardsTheTap() = runComposeUiTest {
        var taps = 0
        setContent {
            // Provides the Robolectric application as the composable's LocalContext.
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                Seller(SellerState(title = "Sold by Shop Partner", ratingSection = null, onClick = { taps++ }))
            }
        }
        onNodeWithText("Sold by Shop Partner").performClick()
        // One click must call onClick exactly once.
        assertEquals(1, taps)
    }
}
