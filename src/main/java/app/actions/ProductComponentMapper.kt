package app.actions

import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.sponsored.SponsoredProductTracking
import app.compose.productcard.ProductCardState
import app.navigation6.ProductOrigin
import app.product.pricing.ProductPricing
import com.evsazo.shop.pdp.ProductDetailViewModel
import delivery.extras.ExtraDeliveryOptions
import emergency.Emergency

// Internal wrapper classes for function references
internal class ImpressionRef(
    private val receiver: ProductDetailViewModel
) : () -> Unit {
    /**
     * Takes no arguments and forwards to the held receiver. There is no equals override, so two
     * wrappers over the same receiver compare unequal.
     */
    override fun invoke() {
        receiver.onIxdaRiaImpression()
    }
}

/**
 * The URL string is passed on unchanged; nothing here checks or rewrites it.
 */
internal class OpenUrlRef(
    private val receiver: ProductDetailViewModel
) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.onOpenUrl(p0)
    }
}

internal class DismissEmergencyRef(
    private val receiver: ProductDetailViewModel
) : (Emergency) -> Unit {
    override fun invoke(p0: Emergency) {
        receiver.onDismissEmergency(p0)
    }
}

internal class CarouselItemRef(
    private val receiver: ProductDetailViewModel
) : (ProductCardState, ProductOrigin) -> Unit {
    override fun invoke(p0: ProductCardState, p1: ProductOrigin) {
        receiver.onProductCarouselItemClicked(p0, p1)
    }
}

/**
 * The analytics action may be null and is forwarded as given.
 */
internal class FeatureOptionRef(
    private val receiver: ProductDetailViewModel
) : (String, AdobeAnalyticsAction?) -> Unit {
    override fun invoke(p0: String, p1: AdobeAnalyticsAction?) {
        receiver.onFeatureOptionClicked(p0, p1)
    }
}

internal class SpecsClickRef(
    private val receiver: ProductDetailViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onSpecsClicked()
    }
}

/**
 * Forwards the tracking object each time it is invoked; nothing here filters repeated calls.
 */
internal class SponsoredInViewRef(
    private val receiver: ProductDetailViewModel
) : (SponsoredProductTracking) -> Unit {
    override fun invoke(p0: SponsoredProductTracking) {
        receiver.onSponsoredItemInView(p0)
    }
}

internal class DsaLinkRef(
    private val receiver: ProductDetailViewModel
) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.onDsaLinkClicked(p0)
    }
}

internal class ListPriceInfoRef(
    private val receiver: ProductDetailViewModel
) : (ProductPricing.ListPrice.Dialog) -> Unit {
    override fun invoke(p0: ProductPricing.ListPrice.Dialog) {
        receiver.onRecommendationListPriceInfoClicked(p0)
    }
}

internal class AdClickRef(
    private val receiver: ProductDetailViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onAdvertisementClicked()
    }
}

internal class ExtraDeliveryRef(
    private val receiver: ProductDetailViewModel
) : (ExtraDeliveryOptions) -> Unit {
    override fun invoke(p0: ExtraDeliveryOptions) {
        receiver.onExtraDeliveryOptionsClicked(p0)
    }
}

/**
 * The first argument is required. The two nullable ones reach the receiver as given, including
 * null.
 */
internal class SellerClickRef(
    private val receiver: ProductDetailViewModel
) : (String, String?, String?) -> Unit {
    override fun invoke(p0: String, p1: String?, p2: String?) {
        receiver.onSellerClicked(p0, p1, p2)
    }
}
