/*
 * Exposes the view model's onSeeAllPreviewsClick as a two-argument function of a non-null string
 * and an optional analytics payload, bound to the view model given at construction.
 */
package app.actions

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onSubscriptionButtonClicked(Ljava/lang/String;Lcom/evsazo/shop/analytics/adobe/AdobeAnalyticsPayload;)V
internal class SubscriptionButtonAdapter(viewModel: ProductDetailViewModel) : Function2<String, AdobeAnalyticsPayload?, Unit>,
    FunctionReferenceImpl(2, viewModel, ProductDetailViewModel::class.java, "onSeeAllPreviewsClick",
        "onSeeAllPreviewsClick(Ljava/lang/String;Lcom/evsazo/shop/analytics/adobe/AdobeAnalyticsPayload;)V", 0) {
    /**
     * The string comes first and the payload second, matching both the Function2 type parameters
     * and the signature string.
     */
    override fun invoke(p1: String, p2: AdobeAnalyticsPayload?) =
        dispatchSubscriptionButtonClicked(p1, p2)

    /**
     * A null payload is forwarded as null.
     */
    fun dispatchSubscriptionButtonClicked(it: String, adobeAnalyticsPayload: AdobeAnalyticsPayload?) =
        (receiver as ProductDetailViewModel).onSeeAllPreviewsClick(it, adobeAnalyticsPayload)
}
