/*
 * Exposes onReportProductLinkClick as a (String, AdobeAnalyticsAction?) -> Unit callback; the link
 * and the action, which may be null, are forwarded unchanged in that order.
 */
package app.actions

import app.analytics.adobe.AdobeAnalyticsAction
import com.evsazo.shop.pdp.ProductDetailViewModel

internal class ReportProductLinkHandler(private val viewModel: ProductDetailViewModel) : Function2<String, AdobeAnalyticsAction?, Unit> {
    fun invokeTarget(link: String, action: AdobeAnalyticsAction?) {
        viewModel.onReportProductLinkClick(link, action)
    }

    override fun invoke(link: String, action: AdobeAnalyticsAction?) {
        invokeTarget(link, action)
    }
}
