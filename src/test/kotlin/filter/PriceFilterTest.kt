/*
 * Checks that the price filter sends a typed lower bound when Done is pressed, keeping the current
 * upper bound, and ignores text it cannot parse.
 */
package filter

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PriceFilterTest {
    @Test
    fun aTypedLowerBoundIsSentOnDoneAndUnparsableTextIsIgnored() = runComposeUiTest {
        val ranges = mutableListOf<ClosedFloatingPointRange<Float>>()
        setContent { PriceFilterSection(10f..90f, 0f..100f, onValueChange = { ranges += it }) }

        // A comma decimal is not accepted, so pressing Done after it reports no range at all.
        onNodeWithText("10").performTextReplacement("1,5")
        onNodeWithText("1,5").performImeAction()
        assertEquals(emptyList<ClosedFloatingPointRange<Float>>(), ranges)

        onNodeWithText("1,5").performTextReplacement("12.5")
        onNodeWithText("12.5").performImeAction()
        // The one callback is 12.5f..90f: the new lower bound with the starting upper bound of 90,
        // still inside the 0..100 limits.
        assertEquals(listOf(12.5f..90f), ranges)
    }
}
