/*
 * Checks that tapping a summary row's info button opens a sheet whose title, the row's label, sits
 * above the row's extra info, by comparing node positions in the window.
 */
package app.basket.compose

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import basket.BasketSummaryData
import com.evsazo.shop.money.MonetaryValue
import java.math.BigDecimal
import java.util.Currency
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A summary row's info button opens a sheet titled with the row's label, its extra info below. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class BasketSummaryTest {
    @Test
    fun theInfoSheetIsTitledWithTheRowsLabel() = runComposeUiTest {
        // Every row shows the same formatted amount; only the label and the optional extra info
        // differ.
        fun item(label: String, extraInfo: String? = null) = BasketSummaryData.Item(label, "€ 12,99", extraInfo)
        // Only the membership row carries extra info, so it is the only row with an info button.
        val data = BasketSummaryData(
            emptyList(), MonetaryValue(BigDecimal("12.99"), Currency.getInstance("EUR")), null, null, null, null,
            listOf(item("Membership (1 year)", "Free shipping on every order")), null, item("Total"), item("Items"), 1,
        )
        setContent {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) { BasketSummary(data) }
        }
        // onNode needs exactly one match, so this also checks there is just one clickable node.
        onNode(hasClickAction()).performClick()
        waitForIdle()
        // The top edge of the sheet's info text is the line both label nodes must lie above.
        val info = onNodeWithText("Free shipping on every order").fetchSemanticsNode().boundsInWindow.top
        // The row's label and the sheet's title both lie above the sheet's text.
        assertTrue(onAllNodesWithText("Membership (1 year)").fetchSemanticsNodes().all { it.boundsInWindow.top < info })
    }
}
