/*
 * Exposes the view model's onOffersClick as a one-argument function taking an optional analytics
 * payload, bound to the view model given at construction.
 */
package app.actions

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onAlternativeOfferClicked(Lcom/evsazo/shop/analytics/adobe/AdobeAnalyticsPayload;)V
internal class AlternativeOfferAdapter(viewModel: ProductDetailViewModel) : Function1<AdobeAnalyticsPayload?, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onOffersClick",
        "onOffersClick(Lcom/evsazo/shop/analytics/adobe/AdobeAnalyticsPayload;)V", 0) {
    /**
     * A null payload is forwarded as null, and nothing here substitutes a default.
     */
    override fun invoke(p1: AdobeAnalyticsPayload?) =
        dispatchAlternativeOfferClicked(p1)

    /**
     * The name and signature strings given to the base class must keep naming onOffersClick, which
     * is the method called here.
     */
    fun dispatchAlternativeOfferClicked(adobeAnalyticsPayload: AdobeAnalyticsPayload?) =
        (receiver as ProductDetailViewModel).onOffersClick(adobeAnalyticsPayload)
}
