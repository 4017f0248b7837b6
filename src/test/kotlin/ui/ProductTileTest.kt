/*
 * Renders a server-driven ProductTile whose item has a price of 24,99 and a list price of 29,99,
 * and checks that a node tagged "ProductPrice" exists. The tile is composed inside
 * ThemedContainer, with the Robolectric application supplied as the Compose context, its
 * resources' configuration and inspection mode switched on.
 */
package ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.runComposeUiTest
import app.product.pricing.PromoPlacement
import app.product2.ProductTileData
import app.theme.ThemedContainer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pricing.PricingData

/** A server-driven product tile shows the product's price, not only its list price. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ProductTileTest {
    @Test
    fun tileShowsThePrice() {
        val context = RuntimeEnvironment.getApplication()
        // The item has no title and no image, so the tile draws little besides the pricing, and
        // its price differs from its list price.
        val item = ProductTileData(id = "p001", title = null, imageLink = null, pricing = PricingData(
            price = PricingData.Price("24,99", PromoPlacement.DEFAULT), listPrice = PricingData.ListPrice("29,99", "List price"),
            selectLabel = null, promoLabel = null,
        ))
        runComposeUiTest {
            setContent {
                // These locals bind Compose to the Robolectric application and its configuration,
                // and inspection mode lets composables that read it act as they would in a
                // preview.
                CompositionLocalProvider(
                    LocalContext provides context,
                    LocalConfiguration provides context.resources.configuration,
                    LocalInspectionMode provides true,
                ) {
                    ThemedContainer { ProductTile(item, onProductClick = {}, onProductInView = {}, onLinkClick = {}) }
                }
            }
            // The tag is searched in the unmerged tree, because a merged tree can fold a child's
            // semantics into a clickable ancestor and hide its tag.
            onNodeWithTag("ProductPrice", useUnmergedTree = true).assertExists()
        }
    }
}
