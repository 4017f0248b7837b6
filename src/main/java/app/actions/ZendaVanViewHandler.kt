package app.actions

import app.analytics.adobe.AdobeAnalyticsAction
import com.evsazo.shop.pdp.ProductDetailViewModel

/**
 * Exposes onShowVideoInView as an (AdobeAnalyticsAction) -> Unit callback; the action is forwarded
 * unchanged.
 */
internal class ZendaVanViewHandler(private val viewModel: ProductDetailViewModel) : Function1<AdobeAnalyticsAction, Unit> {
    fun invokeTarget(action: AdobeAnalyticsAction) {
        viewModel.onShowVideoInView(action)
    }

    override fun invoke(action: AdobeAnalyticsAction) {
        invokeTarget(action)
    }
}
