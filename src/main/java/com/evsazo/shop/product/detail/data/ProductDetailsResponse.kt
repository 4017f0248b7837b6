/*
 * Carries the whole product detail payload as one immutable value, with one field per page
 * section, so that any section the server leaves out can simply be null. Only titleBlock and
 * explicitContent must always be present. Callers never mutate it: copyWithInStockAlert returns a
 * new instance with only the alert flag changed. The two offer id lookups read melbeRa, trying the
 * regular basket button first and then the subscription button.
 */
package com.evsazo.shop.product.detail.data

import com.evsazo.shop.advertising.data.response.AdvertisementResponse
import com.evsazo.shop.alert.data.AlertResponse
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.product.data.delivery.DeliveryResponse
import com.evsazo.shop.product.detail.data.actionbar.ActionBarResponse
import com.evsazo.shop.product.detail.data.brand.BrandUspsResponse
import com.evsazo.shop.product.detail.data.fendetia.FendeTiaResponse
import com.evsazo.shop.product.detail.data.melbera.MelbeRaResponse
import com.evsazo.shop.product.detail.data.category.CategoriesResponse
import com.evsazo.shop.product.detail.data.compare.CompareResponse
import com.evsazo.shop.product.detail.data.description.DescriptionResponse
import com.evsazo.shop.product.detail.data.extradelivery.ExtraDeliveryOptionsResponse
import com.evsazo.shop.product.detail.data.feature.DistinctiveFeaturesResponse
import com.evsazo.shop.product.detail.data.media.MediaResponse
import com.evsazo.shop.product.detail.data.notification.ProductNotificationsResponse
import com.evsazo.shop.product.detail.data.outofstock.OutOfStockResponse
import com.evsazo.shop.product.detail.data.pda.IxdaRiaResponse
import com.evsazo.shop.product.detail.data.recommendation.RecommendationsResponse
import com.evsazo.shop.product.detail.data.report.ReportProductResponse
import com.evsazo.shop.product.detail.data.select.SelectPointsResponse
import com.evsazo.shop.product.detail.data.select.SelectToggleBlockResponse
import com.evsazo.shop.product.detail.data.seller.Seller
import com.evsazo.shop.product.detail.data.specification.SpecificationComponentResponse
import com.evsazo.shop.product.detail.data.sustainabilityinfo.SustainabilityInfoResponse
import com.evsazo.shop.product.detail.data.title.TitleBlockResponse
import com.evsazo.shop.product.detail.data.tracklist.TrackList
import com.evsazo.shop.product.detail.data.translation.TranslationDisclaimerResponse
import com.evsazo.shop.product.detail.offer.AlternativeOffers
import com.evsazo.shop.product.detail.subscription.SubscriptionInfo
import com.evsazo.shop.product.detail.usp.UniqueSellingPropositions
import com.evsazo.shop.recommendations.addonpage.data.response.AddOnPageResponse
import com.evsazo.shop.reviews.data.reviewsection.ReviewSectionResponse
import com.evsazo.shop.seller.data.SellerLinkResponse

/**
 * Being a data class, it gets equality and copy for free. m2 is the only parameter with a default,
 * so callers that build it without m2 get null there.
 */
data class ProductDetailsResponse(
    val explicitContent: Boolean,
    val actionBar: ActionBarResponse?,
    val adContext: List<AdvertisementResponse>?,
    val addOnRecommendationsResponse: AddOnPageResponse?,
    val alternativeOffers: AlternativeOffers?,
    val brandUsp: BrandUspsResponse?,
    val melbeRa: MelbeRaResponse?,
    val categories: CategoriesResponse?,
    val compareProduct: CompareResponse?,
    val description: DescriptionResponse?,
    val delivery: DeliveryResponse?,
    val extraDeliveryOptions: ExtraDeliveryOptionsResponse?,
    val extraDeliveryOptionsSelect: ExtraDeliveryOptionsResponse?,
    val features: DistinctiveFeaturesResponse?,
    val inStockAlert: AlertResponse?,
    val media: MediaResponse?,
    val notifications: ProductNotificationsResponse?,
    val omnitureTracking: AdobeAnalyticsPayload?,
    val outOfStock: OutOfStockResponse?,
    val ixdaRia: IxdaRiaResponse?,
    val recommendations: RecommendationsResponse?,
    val reportProduct: ReportProductResponse?,
    val reviews: ReviewSectionResponse?,
    val selectToggleBlock: SelectToggleBlockResponse?,
    val selectPoints: SelectPointsResponse?,
    val seller: Seller?,
    val sellerAdditionalConditionsLink: SellerLinkResponse?,
    val specification: SpecificationComponentResponse?,
    val subscriptionInfo: SubscriptionInfo?,
    val sustainabilityInfo: SustainabilityInfoResponse?,
    val titleBlock: TitleBlockResponse,
    val tracklist: TrackList?,
    val translationDisclaimer: TranslationDisclaimerResponse?,
    val usps: UniqueSellingPropositions?,
    val videos: FendeTiaResponse?,
    val m2: M2Response? = null
) {
    // Returns a shallow copy and leaves this instance as it was. Only hasProductAlert inside
    // inStockAlert changes, and every other section is shared with the original. If inStockAlert
    // is null, the result keeps null, so enabling the alert on a product without that section has
    // no visible effect. For example, calling it with true when hasProductAlert is false gives an
    // equal response except that hasProductAlert is true.
    fun copyWithInStockAlert(isEnabled: Boolean): ProductDetailsResponse =
        copy(inStockAlert = inStockAlert?.copy(hasProductAlert = isEnabled))

    // The regular basket button wins whenever its offerId is non-null. If regular, its
    // basketButton or its offerId is null, the subscription button's offerId is used instead. For
    // example, a null regular offerId and a subscription offerId of "A" give "A". The result is
    // null when neither button has an offerId.
    fun getOfferId(): String? =
        this.melbeRa?.regular?.basketButton?.offerId ?: this.melbeRa?.subscription?.subscriptionButton?.offerId

    // Uses the same precedence as getOfferId, but each value is resolved on its own. So when the
    // regular button has an offerId but no sellingOfferId, the two results come from different
    // buttons.
    fun getSellingOfferId(): String? =
        this.melbeRa?.regular?.basketButton?.sellingOfferId ?: this.melbeRa?.subscription?.subscriptionButton?.sellingOfferId
}
