/*
 * Collects the view model's event flow into a list from a coroutine started undispatched on the
 * unconfined dispatcher. Collection is therefore already running when the clicks are made, and
 * each event is added as soon as it is emitted. The same TrackingRecorder records analytics
 * actions, which are checked against the product click's action.
 */
package app.productcard

import app.analytics.AnalyticsAction
import app.analytics.TrackingRecorder
import app.analytics.adobe.AdobeAnalyticsAction
import app.product.pricing.ProductPricing
import com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product card opens its product (and tracks the click) or shows its list-price info. */
@RunWith(RobolectricTestRunner::class)
class ProductCardViewModelTest {

    @Test
    fun productAndPriceInfoClicks() = runBlocking {
        val tracker = TrackingRecorder()
        val tracked = tracker.actions
        val viewModel = ProductCardViewModel(tracker)
        val events = mutableListOf<RecommendationsEvent>()
        val collecting = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.eventFlow.toList(events) }
        val click = AdobeAnalyticsAction("product_card_click")
        val dialog = ProductPricing.ListPrice.Dialog("List price", "The price the seller asked before")

        viewModel.onProductClick("p001", click)
        viewModel.onPriceInfoClick(dialog)
        // Cancelling stops the collection, so runBlocking can return even if the flow never
        // completes.
        collecting.cancel()

        assertEquals(listOf(RecommendationsEvent.OpenProduct("p001"), RecommendationsEvent.ShowMarkdown(dialog)), events)
        assertEquals(listOf(AnalyticsAction(click)), tracked)
    }
}
