/*
 * Renders ProductInfoLabel with promo content inside the light AppTheme on Robolectric, and checks
 * that the node tagged "ProductInfoLabel" carries exactly the promo text.
 */
package product.label

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.runComposeUiTest
import app.theme.AppTheme
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ProductInfoLabelTest {
    @Test
    fun promoLabelShowsItsTextUnderTheLabelTag() = runComposeUiTest {
        setContent { AppTheme(darkTheme = false) { ProductInfoLabel(ProductLabels.PromoContent("2 for 1")) } }
        // assertTextEquals compares the node's full text list, so any extra text merged into the
        // tagged node would fail it.
        onNodeWithTag("ProductInfoLabel").assertTextEquals("2 for 1")
    }
}
