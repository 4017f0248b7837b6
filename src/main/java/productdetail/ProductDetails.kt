/*
 * Holds the data for one product detail screen as a single immutable value, with one property per
 * screen section. Nearly every section is nullable or has a default, so a caller can build it from
 * only the parts it has. Changes are made with the generated copy, and the out-of-stock flag is
 * derived from the outOfStock section rather than stored.
 */
package productdetail

import advertisement.AdvertisementComponent
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.product.detail.data.actionbar.ActionBarResponse
import com.evsazo.shop.product.detail.data.tracklist.TrackList
import com.evsazo.shop.product.detail.offer.AlternativeOffers
import com.evsazo.shop.product.detail.subscription.SubscriptionInfo
import advertisement.Advertisement
import app.melbera.MelbeRa
import app.fendetia.FendeTia
import app.carousel.TitleBlock
import app.compare.CompareSection
import app.delivery.DeliveryData
import app.feed.section.CarouselSection
import app.feed.section.Recommendations
import app.outofstock.OutOfStock
import app.pricing.PriceProposition
import app.product.feature.FeatureList
import app.product.pricing.IxdaRia
import app.report.ReportProduct
import app.reviews3.ReviewsState
import app.selectblock.SelectBlock
import app.selectblock.SelectPriceState
import app.selectblock.SelectPoints
import app.seller.section.SellerLinks
import app.seller.section.SellerSection
import app.sustainability.SustainabilityInfoData
import app.sustainability.SustainabilityLabelData
import app.sustainability.SustainabilitySectionData
import brand.usp.model.BrandUsps
import category.CategoryList
import delivery.extras.ExtraDeliveryOptionsVariants
import product.basket.RecommendationsScreenData
import product.energy.MediaBlock
import product.returns.ReturnConditions
import shop.pdp.description.Description
import specification.model.Specification
import emergency.EmergencyState
import select.SelectState
import translation.TranslationDisclaimer

/**
 * Only explicitContent, selectState and titleBlock have no default, so every constructor call must
 * pass those three. A section left out is null, an empty list, ReviewsState.HiddenReviews for
 * reviews, or a new ExtraDeliveryOptionsVariants(null, null), since default expressions run again
 * on each construction. Being a data class, equals, hashCode, toString and copy cover exactly
 * these constructor properties.
 */
data class ProductDetails(
    val actionBar: ActionBarResponse? = null,
    val adRequests: List<AdvertisementComponent> = listOf(),
    val adobeAnalyticsPayload: AdobeAnalyticsPayload? = null,
    val advertisement: Advertisement? = null,
    val alternativeOffers: AlternativeOffers? = null,
    val brandUsps: BrandUsps? = null,
    val fendeTia: FendeTia? = null,
    val melbeRa: MelbeRa? = null,
    val categories: CategoryList? = null,
    val compareSection: CompareSection? = null,
    val delivery: DeliveryData? = null,
    val description: Description? = null,
    val documents: List<Any>? = null,
    val emergencyMessage: EmergencyState? = null,
    val explicitContent: Boolean,
    val extraDeliveryOptions: ExtraDeliveryOptionsVariants = ExtraDeliveryOptionsVariants(null, null),
    val features: FeatureList? = null,
    val isOnWishList: Boolean = false,
    val lookCarousel: CarouselSection? = null,
    val m2Id: String? = null,
    val media: MediaBlock? = null,
    val notifications: List<Any>? = null,
    val oftenBoughtTogether: Recommendations? = null,
    val outOfStock: OutOfStock? = null,
    val priceProposition: PriceProposition? = null,
    val ixdaRia: IxdaRia? = null,
    val recentlyViewed: Recommendations? = null,
    val recommendations: Recommendations? = null,
    val recommendationsPage: RecommendationsScreenData? = null,
    val reportProduct: ReportProduct? = null,
    val returnConditions: ReturnConditions? = null,
    val reviews: ReviewsState = ReviewsState.HiddenReviews,
    val selectBlock: SelectBlock? = null,
    val selectIncentive: SelectPriceState? = null,
    val selectPoints: SelectPoints? = null,
    val selectState: SelectState,
    val sellerDisclaimer: SellerLinks? = null,
    val sellerSection: SellerSection? = null,
    val specification: Specification? = null,
    val sponsored: Recommendations? = null,
    val subscriptionInfo: SubscriptionInfo? = null,
    val sustainabilityInfo: SustainabilityInfoData? = null,
    val sustainabilityLabel: SustainabilityLabelData? = null,
    val sustainabilitySection: SustainabilitySectionData? = null,
    val titleBlock: TitleBlock,
    val tracklist: TrackList? = null,
    val translationDisclaimer: TranslationDisclaimer? = null,
    val usps: List<Any>? = null,
) {
    // Declared in the class body and with no backing field, so it is left out of equals, hashCode,
    // toString and copy, and it always agrees with the current outOfStock value.
    val hasOutOfStock
        // Worked through: a value built with outOfStock = null reports false, and any non-null
        // OutOfStock reports true; the inline getter puts this null check at each call site.
        inline get() = outOfStock != null
}
