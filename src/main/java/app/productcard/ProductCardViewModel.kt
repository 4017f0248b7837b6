/*
 * Turns card clicks into one-shot RecommendationsEvent values on a shared flow, which collectors
 * of eventFlow act on. Product clicks are also reported to analytics.
 */
package app.productcard

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction
import app.product.pricing.ProductPricing
import com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class ProductCardViewModel(
    private val analytics: AnalyticsTracker,
) : ViewModel() {

    /**
     * There is no replay, so events emitted while nothing collects are lost. The unbounded extra
     * buffer means tryEmit never fails for active collectors.
     */
    private val eventChannel = MutableSharedFlow<RecommendationsEvent>(extraBufferCapacity = Int.MAX_VALUE)
    val eventFlow: Flow<RecommendationsEvent> = eventChannel

    fun onProductClick(productId: String, clickMeasurement: AdobeAnalyticsAction) {
        // The open event is emitted first, and the analytics call comes after it.
        eventChannel.tryEmit(RecommendationsEvent.OpenProduct(productId))
        analytics.track(AnalyticsAction(clickMeasurement))
    }

    fun onPriceInfoClick(dialog: ProductPricing.ListPrice.Dialog) {
        eventChannel.tryEmit(RecommendationsEvent.ShowMarkdown(dialog))
    }
}
