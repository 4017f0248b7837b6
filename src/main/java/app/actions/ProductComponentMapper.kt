package app.actions

import advertisement.AdvertisementStateMapper
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.sponsored.SponsoredProductTracking
import app.compose.productcard.ProductCardState
import app.navigation6.ProductOrigin
import app.pdp.carousel.CarouselSectionMapper
import app.pdp.compare.CompareSectionMapper
import app.pdp.extradelivery.ExtraDeliveryOptionsMapper
import app.pdp.tracklist.TrackListMapper
import app.product.ProductSection
import app.product.pricing.ProductPricing
import brandusps.BrandUspsMapper
import carousel.ProductCarouselStateMapper
import categories.CategoriesStateMapper
import com.evsazo.shop.analytics.context.Origin
import com.evsazo.shop.pdp.ProductDetailViewModel
import component.OutOfStockState
import component.ProductComponentState
import condition.ConditionMapper
import delivery.DeliveryMapper
import delivery.extras.ExtraDeliveryOptions
import description.DescriptionMapper
import displayad.ProductDisplayAdMapper
import emergency.Emergency
import emergency.EmergencyNotificationMapper
import features.DistinctiveFeaturesMapper
import media.MediaBlockMapper
import melbera.MelbeRaMapper
import notifications.NotificationsMapper
import offers.AlternativeOffersMapper
import price.PricePropositionMapper
import productdetail.ProductDetails
import report.ReportProductMapper
import returns.ReturnConditionsMapper
import reviews.ReviewsStateMapper
import selectblock.SelectBlockMapper
import selectincentive.SelectIncentiveMapper
import selectpoints.SelectPointsMapper
import seller.SellerMapper
import seller.ui.SellerDisclaimerMapper
import specifications.SpecificationsSummaryMapper
import subscription.SubscriptionInfoMapper
import sustainability.SustainabilityLabelMapper
import sustainability.SustainabilitySectionMapper
import title.TitleBlockMapper
import translation.TranslationDisclaimerMapper
import usps.UspsMapper
import zendavan.ZendaVanSectionMapper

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
        receiver.onLinkClick(p0)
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
        receiver.onProductCardClick(p0, p1)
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
        receiver.onSponsoredProductViewed(p0)
    }
}

internal class DsaLinkRef(
    private val receiver: ProductDetailViewModel
) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.onLinkClick(p0)
    }
}

internal class ListPriceInfoRef(
    private val receiver: ProductDetailViewModel
) : (ProductPricing.ListPrice.Dialog) -> Unit {
    override fun invoke(p0: ProductPricing.ListPrice.Dialog) {
        receiver.onListPriceDialogClick(p0)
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
        receiver.onSellerClick(p0, p1, p2)
    }
}

/**
 * Builds the state for each product detail component by handing the matching part of
 * ProductDetails to its own mapper. View model callbacks are wired in as method references.
 */
class ProductComponentMapper(
    private val advertisementStateMapper: AdvertisementStateMapper,
    private val alternativeOffersMapper: AlternativeOffersMapper,
    private val brandUspsMapper: BrandUspsMapper,
    private val zendaVanSectionMapper: ZendaVanSectionMapper,
    private val melbeRaMapper: MelbeRaMapper,
    private val carouselSectionMapper: CarouselSectionMapper,
    private val categoriesStateMapper: CategoriesStateMapper,
    private val compareSectionMapper: CompareSectionMapper,
    private val conditionMapper: ConditionMapper,
    private val deliveryMapper: DeliveryMapper,
    private val descriptionMapper: DescriptionMapper,
    private val distinctiveFeaturesMapper: DistinctiveFeaturesMapper,
    private val emergencyNotificationMapper: EmergencyNotificationMapper,
    private val extraDeliveryOptionsMapper: ExtraDeliveryOptionsMapper,
    private val mediaBlockMapper: MediaBlockMapper,
    private val notificationsMapper: NotificationsMapper,
    private val pricePropositionMapper: PricePropositionMapper,
    private val productCarouselStateMapper: ProductCarouselStateMapper,
    private val ixdaRiaMapper: ProductDisplayAdMapper,
    private val reportProductMapper: ReportProductMapper,
    private val returnConditionsMapper: ReturnConditionsMapper,
    private val reviewsStateMapper: ReviewsStateMapper,
    private val selectBlockMapper: SelectBlockMapper,
    private val selectIncentiveMapper: SelectIncentiveMapper,
    private val selectPointsMapper: SelectPointsMapper,
    private val sellerDisclaimerMapper: SellerDisclaimerMapper,
    private val sellerMapper: SellerMapper,
    private val specificationsSummaryMapper: SpecificationsSummaryMapper,
    private val subscriptionInfoMapper: SubscriptionInfoMapper,
    private val sustainabilityLabelMapper: SustainabilityLabelMapper,
    private val sustainabilitySectionMapper: SustainabilitySectionMapper,
    private val titleBlockMapper: TitleBlockMapper,
    private val trackListMapper: TrackListMapper,
    private val translationDisclaimerMapper: TranslationDisclaimerMapper,
    private val uspsMapper: UspsMapper,
) : ComponentStateMapper {

    // Maps one component type to its state. The state may be null, and every branch reads only
    // productDetails and the view model.
    override fun map(
        componentType: ProductSection,
        productDetails: ProductDetails,
        viewModel: ProductDetailViewModel,
        reload: Boolean,
    ): ProductComponentState? {
        // The `when` has no `else` branch, so adding a value to ProductSection will not
        // compile until it gets a branch here. A null result is passed straight back. OUT_OF_STOCK
        // and SHOP_THE_LOOK produce null directly in this method.
        return when (componentType) {
            ProductSection.ADVERTISEMENT -> advertisementStateMapper.map(
                productDetails,
                viewModel::onAdvertisementClicked,
                viewModel::onAdvertisementInView,
                viewModel::onAdvertisementLoaded,
                viewModel::onAdvertisementFailedToLoad,
                viewModel::onAdvertisementDsaClicked,
            )
            // BOUGHT_TOGETHER, RECENTLY_VIEWED, RECOMMENDATIONS and SPONSORED share one mapper and
            // the same callbacks. The Origin argument is the only thing that tells the carousels
            // apart, so each must keep its own.
            ProductSection.BOUGHT_TOGETHER -> productCarouselStateMapper.map(
                productDetails.boughtTogether,
                Origin.BOUGHT_TOGETHER,
                viewModel::onLinkClick,
                viewModel::onProductCardClick,
                viewModel::onListPriceDialogClick,
                viewModel::onSponsoredProductViewed,
                viewModel::onProductCardWishListClick,
            )
            ProductSection.BRAND_USPS -> brandUspsMapper.map(
                productDetails.brandUsps,
                viewModel::onBrandUspClicked,
                viewModel::onBrandUspsInView,
            )
            ProductSection.BRAND_VIDEO -> zendaVanSectionMapper.map(
                productDetails.zendaVan,
                viewModel::onZendaVanClicked,
                productDetails.zendaVan?.measurement?.let { measurement ->
                    FendeTiaViewAction(measurement, viewModel::onZendaVanInView)
                },
                viewModel::onZendaVanPlayed,
            )
            // The buy block takes its current state from the view model, not from productDetails.
            // It is combined here with the product data.
            ProductSection.BUY_BLOCK -> melbeRaMapper.map(
                productDetails.melbeRa,
                viewModel.melbeRaState,
                viewModel::onAddToCartClicked,
                viewModel::onAddToWishListClicked,
                viewModel::onQuantityChanged,
                viewModel::onDeliveryPromiseClicked,
                viewModel::onMelbeRaInView,
                viewModel::onSelectInfoClicked,
            )
            ProductSection.CATEGORIES -> categoriesStateMapper.map(
                productDetails.categories,
                viewModel::onCategoryClicked,
            )
            ProductSection.COMPARE -> compareSectionMapper.map(
                productDetails.compare,
                viewModel::onCompareProductClicked,
                viewModel::onCompareAddToCartClicked,
                viewModel::onCompareInView,
            )
            // The condition has no field of its own; it is read from the title block. A change to
            // the title data also reaches this component.
            ProductSection.CONDITION -> conditionMapper.map(productDetails.title.condition)
            ProductSection.DELIVERY_INFO -> deliveryMapper.map(
                productDetails.delivery,
                viewModel::onDeliveryInfoClicked,
            )
            ProductSection.DESCRIPTION -> descriptionMapper.map(
                productDetails.description,
                viewModel::onDescriptionReadMoreClicked,
                viewModel::onDescriptionLinkClicked,
            )
            ProductSection.EMERGENCY_NOTIFICATION -> emergencyNotificationMapper.map(
                productDetails.emergencyNotification,
                viewModel::onEmergencyNotificationClicked,
            )
            // selectMembership is shared with SELECT_BLOCK. A change to it affects both the extra
            // delivery options and the select block.
            ProductSection.EXTRA_DELIVERY_OPTIONS -> extraDeliveryOptionsMapper.map(
                productDetails.extraDeliveryOptions,
                productDetails.selectMembership,
                viewModel::onExtraDeliveryOptionClicked,
            )
            // Variants also come from the title block. Distinctive features and the title must
            // stay built from the same title data.
            ProductSection.DISTINCTIVE_FEATURES -> distinctiveFeaturesMapper.map(
                productDetails.distinctiveFeatures,
                productDetails.title.variants,
                viewModel::onFeatureOptionClicked,
                viewModel::onFeatureOptionSelectFamilyClicked,
                viewModel::onSizeGuideClicked,
            )
            ProductSection.MEDIA -> mediaBlockMapper.map(
                productDetails.media,
                viewModel::onMediaPromotionClicked,
                viewModel::onMediaItemClicked,
                viewModel::onMediaPageChanged,
                viewModel::onVideoPlayed,
                viewModel::onArViewClicked,
                viewModel::onSocialShareClick,
                viewModel::onMediaInView,
                viewModel::onMediaZoomed,
            )
            ProductSection.NOTIFICATIONS -> notificationsMapper.map(
                productDetails.notifications,
                viewModel::onNotificationLinkClicked,
            )
            ProductSection.OFFERS -> alternativeOffersMapper.map(
                productDetails.alternativeOffers,
                viewModel::onOffersClick,
                viewModel::onAllOffersClicked,
            )
            // OUT_OF_STOCK has no mapper. The shared OutOfStockState is returned only while the
            // product is out of stock; otherwise the result is null.
            ProductSection.OUT_OF_STOCK -> if (productDetails.isOutOfStock) OutOfStockState else null
            ProductSection.PRICE_PROPOSITION -> pricePropositionMapper.map(
                productDetails.priceProposition,
                viewModel::onPriceInfoClicked,
                viewModel::onPricePropositionInView,
            )
            ProductSection.PRODUCT_DISPLAY_AD -> ixdaRiaMapper.map(
                productDetails.ixdaRia,
                viewModel::onDisplayAdClicked,
                viewModel::onDisplayAdInView,
                viewModel::onDisplayAdLoaded,
                viewModel::onDisplayAdFailedToLoad,
                viewModel::onDisplayAdDsaClicked,
            )
            ProductSection.RECENTLY_VIEWED -> productCarouselStateMapper.map(
                productDetails.recentlyViewed,
                Origin.RECENTLY_VIEWED,
                viewModel::onLinkClick,
                viewModel::onProductCardClick,
                viewModel::onListPriceDialogClick,
                viewModel::onSponsoredProductViewed,
                viewModel::onProductCardWishListClick,
            )
            ProductSection.RECOMMENDATIONS -> productCarouselStateMapper.map(
                productDetails.recommendations,
                Origin.RECOMMENDATIONS,
                viewModel::onLinkClick,
                viewModel::onProductCardClick,
                viewModel::onListPriceDialogClick,
                viewModel::onSponsoredProductViewed,
                viewModel::onProductCardWishListClick,
            )
            ProductSection.REPORT_PRODUCT -> reportProductMapper.map(
                productDetails.reportProduct,
                viewModel::onReportProductClicked,
                viewModel::onReportProductInView,
                viewModel::onReportIllegalContentClicked,
            )
            ProductSection.RETURN_CONDITIONS -> returnConditionsMapper.map(
                productDetails.returnConditions,
                viewModel::onReturnConditionsClicked,
            )
            ProductSection.REVIEWS -> reviewsStateMapper.map(
                productDetails.reviews,
                viewModel::onReviewsClick,
                viewModel::onWriteReviewClicked,
                viewModel::onReviewHelpfulClicked,
                viewModel::onReviewReportClicked,
                viewModel::onReviewsInView,
            )
            ProductSection.SELECT_BLOCK -> selectBlockMapper.map(
                productDetails.selectBlock,
                productDetails.selectMembership,
                viewModel::onSelectBlockClicked,
                viewModel::onSelectBlockInView,
            )
            ProductSection.SELECT_DISCOUNT -> selectIncentiveMapper.map(productDetails.selectIncentive)
            ProductSection.SELECT_POINTS -> selectPointsMapper.map(
                productDetails.selectPoints,
                viewModel::onSelectPointsInfoClicked,
            )
            ProductSection.SELLER_DISCLAIMER -> sellerDisclaimerMapper.map(
                productDetails.sellerDisclaimer,
                viewModel::onSellerDisclaimerClicked,
            )
            ProductSection.SELLER_INFO -> sellerMapper.map(
                productDetails.seller,
                viewModel::onSellerClick,
            )
            // A missing shop-the-look section yields null without calling the carousel mapper.
            // This carousel gets the whole view model rather than single callbacks.
            ProductSection.SHOP_THE_LOOK -> productDetails.shopTheLook?.let { shopTheLook ->
                carouselSectionMapper.map(shopTheLook, null, Origin.SHOP_THE_LOOK, viewModel)
            }
            ProductSection.SPECS -> specificationsSummaryMapper.map(
                productDetails.specificationsSummary,
                viewModel::onAllSpecificationsClicked,
            )
            // SPONSORED is the only carousel that also passes an info-click callback. Keep it out
            // of the other carousel branches.
            ProductSection.SPONSORED -> productCarouselStateMapper.map(
                productDetails.sponsored,
                Origin.SPONSORED,
                viewModel::onLinkClick,
                viewModel::onProductCardClick,
                viewModel::onListPriceDialogClick,
                viewModel::onSponsoredProductViewed,
                viewModel::onProductCardWishListClick,
                viewModel::onSponsoredInfoClicked,
            )
            ProductSection.SUBSCRIPTION_INFO -> subscriptionInfoMapper.map(
                productDetails.subscriptionInfo,
                viewModel::onSubscriptionInfoClicked,
            )
            // sustainabilityDetails is shared with SUSTAINABILITY_SECTION. The label and the
            // section are built from the same details.
            ProductSection.SUSTAINABILITY_LABEL -> sustainabilityLabelMapper.map(
                productDetails.sustainabilityLabel,
                productDetails.sustainabilityDetails,
                viewModel::onSustainabilityLabelClicked,
            )
            ProductSection.SUSTAINABILITY_SECTION -> sustainabilitySectionMapper.map(
                productDetails.sustainabilitySection,
                productDetails.sustainabilityDetails,
                viewModel::onSustainabilitySectionClicked,
            )
            ProductSection.TITLE -> titleBlockMapper.map(
                productDetails.title,
                viewModel::onBrandClick,
                viewModel::onRatingClicked,
            )
            ProductSection.TRACKLIST -> trackListMapper.map(
                productDetails.trackList,
                viewModel::onTrackClicked,
            )
            ProductSection.TRANSLATION_DISCLAIMER -> translationDisclaimerMapper.map(
                productDetails.translationDisclaimer,
            )
            ProductSection.USPS -> uspsMapper.map(productDetails.usps)
        }
    }

    // Reports the brand video measurement once the section comes into view.
    data class FendeTiaViewAction(
        private val measurement: AdobeAnalyticsAction,
        private val onView: (AdobeAnalyticsAction) -> Unit,
    ) : () -> Unit {
        /**
         * Sends the stored measurement to the callback each time the action runs.
         */
        override fun invoke() {
            onView(measurement)
        }
    }
}
