/*
 * Renders PriceProposition from a hand-built price model inside ThemedContainer and reads the
 * result through the scene helpers. Each test builds a PricePropositionModel and wraps it in a
 * PricePropositionState with two callbacks. It hosts that state in a ComposeView and renders it
 * into a 1080 by 1200 scene at density 3, which is 360 by 400 dp. Text is found by semantics node
 * with reads, and taps go through tapAt. Each tap is followed by a render, so its callback has run
 * before the next step. The scene is closed before the asserts.
 */
package app.feed.mapper

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import app.pricing.Price
import app.pricing.PricePromotion
import app.pricing.PriceProposition as PricePropositionModel
import app.product.pricing.ProductPricing
import app.product.pricing.PromoPlacement
import app.theme.ThemedContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ui.state.PricePropositionState
import scene.allNodes
import scene.mainLooperScene
import scene.reads
import scene.tapAt

/** The product page's price block shows the from price, discount, unit price and promotion; its from price and label report taps. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PricePropositionTest {
    @Test
    fun showsThePriceLinesAndReportsTheirTaps() {
        val taps = mutableListOf<Any>()
        // The price is marked PROMO, and the from price carries an info dialog. The unit price has
        // a label, and the promotion has no dialog of its own.
        val proposition = PricePropositionModel(
            price = Price("14,99", type = PromoPlacement.PROMO),
            fromPrice = Price("19,99", "From", infoDialog = Price.Dialog("From price", "The price of the last 30 days")),
            unitPrice = Price("2,50", "per kg"),
            discountText = "You save 5,00",
            selectDealPrices = null,
            hasSelectOffer = false,
            promotion = PricePromotion("2nd half price", isDarkLabel = true, dialog = null, type = null),
        )
        // The first callback appends whatever the view passes for a tap on the from price. The
        // second appends the fixed marker "promotion". Both write to one list, so the order of the
        // taps is kept.
        val state = PricePropositionState(proposition, { taps += it }, { taps += "promotion" })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { ThemedContainer { PriceProposition(state = state) } } }
        // The scene is 360 by 400 dp multiplied by density 3.
        val scene = mainLooperScene(360 * 3, 400 * 3, Density(3f)) { view.HostedContent() }
        scene.render()
        // first throws NoSuchElementException when no node reads the text, so a lookup through
        // this helper acts as an assertion.
        fun node(text: String) = scene.allNodes().first { it.reads(text) }
        // Taps the first node that reads the text, then renders so that the click's callback has
        // run before the next tap.
        fun tap(text: String) {
            scene.tapAt(node(text))
            scene.render()
        }

        // These lines are only looked up, not tapped; a missing line fails the test inside node.
        // The unit line reads "Unit price", then the value, then the label.
        listOf("You save 5,00", "Unit price 2,50 per kg").forEach(::node)
        // The from price is found by its label and value together, "From 19,99".
        tap("From 19,99")
        tap("2nd half price")
        scene.close()

        // The from price tap delivers a ProductPricing.ListPrice.Dialog that carries the title and
        // body of the model's Price.Dialog. The promotion tap adds its marker after it.
        assertEquals(listOf(ProductPricing.ListPrice.Dialog("From price", "The price of the last 30 days"), "promotion"), taps)
    }

    @Test
    fun showsAUnitPriceWithoutItsLabel() {
        // The arguments are positional: a price, no from price, a unit price without a label, no
        // discount text, no select deal prices, no select offer and no promotion.
        val proposition = PricePropositionModel(Price("14,99"), null, Price("2,50"), null, null, false, null)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { ThemedContainer { PriceProposition(state = PricePropositionState(proposition, {}, {})) } } }
        val scene = mainLooperScene(360 * 3, 400 * 3, Density(3f)) { view.HostedContent() }
        scene.render()
        // Without a label the unit line reads only the prefix and the value. any returns false
        // instead of throwing, so the scene is still closed before the assert.
        val shown = scene.allNodes().any { it.reads("Unit price 2,50") }
        scene.close()
        assertTrue(shown)
    }
}
