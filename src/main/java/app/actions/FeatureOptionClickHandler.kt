/*
 * Exposes onFeatureOptionClicked as a two-argument callback; the feature string and the nullable
 * action, null included, are forwarded unchanged in the same order.
 */
package app.actions

import app.analytics.adobe.AdobeAnalyticsAction
import com.evsazo.shop.pdp.ProductDetailViewModel

internal class FeatureOptionClickHandler(private val viewModel: ProductDetailViewModel) : Function2<String, AdobeAnalyticsAction?, Unit> {
    fun invokeTarget(feature: String, action: AdobeAnalyticsAction?) {
        viewModel.onFeatureOptionClicked(feature, action)
    }

    override fun invoke(feature: String, action: AdobeAnalyticsAction?) {
        invokeTarget(feature, action)
    }
}
