/*
 * Turns one product-detail section into its UI state by choosing, for each section type, the
 * mapper that reads the matching part of the product details. Each mapper also gets the click,
 * view and tracking callbacks it needs, passed as references to product detail view model methods,
 * so UI events lead back to that view model. The small internal classes wrap single view model
 * methods as function objects or, for party clicks, as a listener interface. Missing out-of-stock
 * or shop-the-look data gives no state.
 */
package app.actions

import pdp.advertisement.PdpAdvertisementFactory as AdvertisementStateMapper
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.sponsored.SponsoredProductTracking
import app.collections.ImmutableMap
import app.compose.productcard.ProductCardState
import app.navigation6.ProductOrigin
import app.pdp.carousel.CarouselSectionMapper
import app.pdp.compare.CompareSectionMapper
import app.pdp.extradelivery.ExtraDeliveryOptionsMapper
import app.pdp.tracklist.TrackListMapper
import app.product.ProductSection
import app.product.pricing.ProductPricing
import app.pdp.brandusps.UspsStateMapper
import app.pdp.carousel.ProductCarouselMapper as ProductCarouselStateMapper
import pdp.categories.CategoriesStateFactory as CategoriesStateMapper
import app.navigation6.ProductOrigin as Origin
import com.evsazo.shop.pdp.ProductDetailViewModel
import ui.state.OutOfStockState
import ui.state.ViewState as ProductComponentState
import condition.ConditionMapper
import delivery.DeliveryStateMapper as DeliveryMapper
import delivery.extras.ExtraDeliveryOptions
import app.pdp.features.FeatureStateMapper as DistinctiveFeaturesMapper
import app.description.DescriptionStateMapper as DescriptionMapper
import app.pdp.ad.IxdaRiaFactory as ProductDisplayAdMapper
import emergency.EmergencyInfo as Emergency
import app.sheet.SheetMapper as EmergencyNotificationMapper
import app.mediacomponent.MediaCarouselMapper
import app.ralbemex.BuyButtonStateMapper
import app.notification.NotificationStateMapper as NotificationsMapper
import app.notification2.Notification
import app.offers3.AlternativeOffersMapper
import app.feed.mapper.ProductCardFactory as PricePropositionMapper
import party.PartyClickListener
import productdetail.ProductDetails
import app.factory.ReportProductStateMapper
import pdp.returns.ReturnConditionsFactory
import app.reviews.ReviewsMapper as ReviewsStateMapper
import selectblock.SelectBlockMapper
import app.pdp.select.IncentiveMapper as SelectIncentiveMapper
import pdp.select.points.SelectPointsStateFactory as SelectPointsMapper
import seller.ui.SellerStateMapper as SellerMapper
import seller.ui.SellerDisclaimerMapper
import app.modules.DefaultButtonMapper as SpecificationsSummaryMapper
import app.subscription.SubscriptionInfoStateMapper as SubscriptionInfoMapper
import sustainability.SustainabilityLabelFactory as SustainabilityLabelMapper
import sustainability.SustainabilitySectionFactory as SustainabilitySectionMapper
import app.pdp.review.ReviewHeaderMapper
import translation.TranslationDisclaimerMapper
import usps.UspsMapper
import zendavan.ZendaVanStateFactory as ZendaVanSectionMapper

// Internal wrapper classes for function references
internal class ImpressionRef(
    private val receiver: ProductDetailViewModel
) : () -> Unit {
    /**
     * Calls the view model's impression handler each time this function object is invoked.
     */
    override fun invoke() {
        receiver.onImpression()
    }
}

internal class OpenUrlRef(
    private val receiver: ProductDetailViewModel
) : (String) -> Unit {
    /**
     * Forwards the given URL unchanged to the view model's link click handler.
     */
    override fun invoke(p0: String) {
        receiver.onLinkClick(p0)
    }
}

internal class DismissEmergencyRef(
    private val receiver: ProductDetailViewModel
) : (Emergency) -> Unit {
    /**
     * Hands the dismissed emergency message to the view model's dismiss handler.
     */
    override fun invoke(p0: Emergency) {
        receiver.onEmergencyDismiss(p0)
    }
}

internal class CarouselItemRef(
    private val receiver: ProductDetailViewModel
) : (ProductCardState, ProductOrigin) -> Unit {
    /**
     * Forwards the clicked card and then its origin to the view model's product card click
     * handler.
     */
    override fun invoke(p0: ProductCardState, p1: ProductOrigin) {
        receiver.onProductCardClick(p0, p1)
    }
}

internal class FeatureOptionRef(
    private val receiver: ProductDetailViewModel
) : (String, AdobeAnalyticsAction?) -> Unit {
    /**
     * Forwards the string and the optional analytics action to onWishListIdClick; a null action
     * stays null.
     */
    override fun invoke(p0: String, p1: AdobeAnalyticsAction?) {
        receiver.onWishListIdClick(p0, p1)
    }
}

internal class SpecsClickRef(
    private val receiver: ProductDetailViewModel
) : () -> Unit {
    /**
     * Triggers the view model's specifications click handler with no arguments.
     */
    override fun invoke() {
        receiver.onSpecificationsClick()
    }
}

internal class SponsoredInViewRef(
    private val receiver: ProductDetailViewModel
) : (SponsoredProductTracking) -> Unit {
    /**
     * Reports the sponsored product's tracking data to the view model's viewed handler.
     */
    override fun invoke(p0: SponsoredProductTracking) {
        receiver.onSponsoredProductViewed(p0)
    }
}

internal class DsaLinkRef(
    private val receiver: ProductDetailViewModel
) : (String) -> Unit {
    /**
     * Sends the link to onLinkClick, the same handler OpenUrlRef uses, so both wrappers lead to
     * the same view model call.
     */
    override fun invoke(p0: String) {
        receiver.onLinkClick(p0)
    }
}

internal class ListPriceInfoRef(
    private val receiver: ProductDetailViewModel
) : (ProductPricing.ListPrice.Dialog) -> Unit {
    /**
     * Passes the list price dialog content to the view model's list price dialog handler.
     */
    override fun invoke(p0: ProductPricing.ListPrice.Dialog) {
        receiver.onListPriceDialogClick(p0)
    }
}

internal class AdClickRef(
    private val receiver: ProductDetailViewModel
) : () -> Unit {
    /**
     * Invokes the view model's advertisement shown handler with no arguments.
     */
    override fun invoke() {
        receiver.onAdvertisementShown()
    }
}

internal class ExtraDeliveryRef(
    private val receiver: ProductDetailViewModel
) : (ExtraDeliveryOptions) -> Unit {
    /**
     * Forwards the extra delivery options to the view model's delivery options click handler.
     */
    override fun invoke(p0: ExtraDeliveryOptions) {
        receiver.onDeliveryOptionsClick(p0)
    }
}

internal class SellerClickRef(
    private val receiver: ProductDetailViewModel
) : (String, String?, String?) -> Unit {
    /**
     * Passes the required string and the two optional strings to onSellerClick in the same order.
     */
    override fun invoke(p0: String, p1: String?, p2: String?) {
        receiver.onSellerClick(p0, p1, p2)
    }
}

internal data class PartyClickRef(
    private val receiver: ProductDetailViewModel
) : PartyClickListener {
    /**
     * The cast to Map<String, String> is unchecked: the key and value types are erased and are not
     * verified at runtime. As a data class, two instances that wrap the same view model compare
     * equal.
     */
    @Suppress("UNCHECKED_CAST")
    override fun openParty(partyId: String, hookId: String?, landingPageUrl: String?, analyticsContext: ImmutableMap) {
        // Adapts the listener interface to the view model's party click handler and passes the ids
        // and landing page URL through unchanged.
        receiver.onPartyClick(partyId, hookId, landingPageUrl, analyticsContext as Map<String, String>)
    }
}

class ProductComponentMapper(
    private val advertisementStateMapper: AdvertisementStateMapper,
    private val alternativeOffersMapper: AlternativeOffersMapper,
    private val brandUspsMapper: UspsStateMapper,
    private val zendaVanSectionMapper: ZendaVanSectionMapper,
    private val melbeRaMapper: BuyButtonStateMapper,
    private val carouselSectionMapper: CarouselSectionMapper,
    private val categoriesStateMapper: CategoriesStateMapper,
    private val compareSectionMapper: CompareSectionMapper,
    private val conditionMapper: ConditionMapper,
    private val deliveryMapper: DeliveryMapper,
    private val descriptionMapper: DescriptionMapper,
    private val distinctiveFeaturesMapper: DistinctiveFeaturesMapper,
    private val emergencyNotificationMapper: EmergencyNotificationMapper,
    private val extraDeliveryOptionsMapper: ExtraDeliveryOptionsMapper,
    private val mediaBlockMapper: MediaCarouselMapper,
    private val notificationsMapper: NotificationsMapper,
    private val pricePropositionMapper: PricePropositionMapper,
    private val productCarouselStateMapper: ProductCarouselStateMapper,
    private val ixdaRiaMapper: ProductDisplayAdMapper,
    private val reportProductMapper: ReportProductStateMapper,
    private val returnConditionsMapper: ReturnConditionsFactory,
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
    private val titleBlockMapper: ReviewHeaderMapper,
    private val trackListMapper: TrackListMapper,
    private val translationDisclaimerMapper: TranslationDisclaimerMapper,
    private val uspsMapper: UspsMapper,
) : ComponentStateMapper {

    // The view model is used mostly for method references. BUY_BLOCK also reads its
    // selectedBundleOption, TITLE wraps it in PartyClickRef, and SHOP_THE_LOOK passes it as is.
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
            // The advertisement mapper gets the full product details rather than one field, along
            // with change, shown, view, impression and link callbacks.
            ProductSection.ADVERTISEMENT -> advertisementStateMapper.createAdvertisement(
                productDetails,
                viewModel::onProductDetailsChanged,
                viewModel::onAdvertisementShown,
                viewModel::trackView,
                viewModel::trackImpression,
                viewModel::onLinkClick,
            )
            // BOUGHT_TOGETHER, RECENTLY_VIEWED, RECOMMENDATIONS and SPONSORED use the same
            // carousel mapper with the same callbacks. Only the product list and the Origin
            // differ, so a card click can report which carousel it came from.
            ProductSection.BOUGHT_TOGETHER -> productCarouselStateMapper.map(
                productDetails.oftenBoughtTogether,
                Origin.BOUGHT_TOGETHER,
                viewModel::onLinkClick,
                viewModel::onProductCardClick,
                viewModel::onListPriceDialogClick,
                viewModel::onSponsoredProductViewed,
                viewModel::onProductCardWishListClick,
            )
            // Brand USPs report through onMeasurementOnce, the same measurement callback COMPARE
            // gets.
            ProductSection.BRAND_USPS -> brandUspsMapper.map(
                productDetails.brandUsps,
                viewModel::onMeasurementOnce,
                viewModel::onActionClick,
            )
            // The view action is built only when the brand video data and its view measurement are
            // both present; otherwise the mapper gets null for that argument.
            ProductSection.BRAND_VIDEO -> zendaVanSectionMapper.create(
                productDetails.fendeTia,
                viewModel::onVideoClick,
                productDetails.fendeTia?.viewMeasurement?.let { measurement ->
                    FendeTiaViewAction(measurement, viewModel::onMeasurementOnceSecondary)
                },
                viewModel::onShowVideoInView,
            )
            // Besides method references, this branch reads the view model's selectedBundleOption
            // when the state is built.
            ProductSection.BUY_BLOCK -> melbeRaMapper.create(
                productDetails.melbeRa,
                viewModel.selectedBundleOption,
                viewModel::onAddToBasketClick,
                viewModel::onBundleOptionSelected,
                viewModel::onLinkClick,
                viewModel::onWishListButtonClicked,
                viewModel::onSeeAllPreviewsClick,
                viewModel::onDeliveryOptionSelected,
            )
            // Category taps go to onCategoryTapped; the categories field is handed over as is.
            ProductSection.CATEGORIES -> categoriesStateMapper.create(
                productDetails.categories,
                viewModel::onCategoryTapped,
            )
            // Compare clicks reuse onIxdaRiaClick, the handler name also used for display ads.
            ProductSection.COMPARE -> compareSectionMapper.map(
                productDetails.compareSection,
                viewModel::onIxdaRiaClick,
                viewModel::onLinkClick,
                viewModel::onMeasurementOnce,
            )
            // Condition is read from the title block and gets no callbacks.
            ProductSection.CONDITION -> conditionMapper.map(productDetails.titleBlock.condition)
            // Delivery info gets only the shared link handler, so every link in it ends up at
            // onLinkClick.
            ProductSection.DELIVERY_INFO -> deliveryMapper.toSheetState(
                productDetails.delivery,
                viewModel::onLinkClick,
            )
            ProductSection.DESCRIPTION -> descriptionMapper.map(
                productDetails.description,
                viewModel::onDescriptionClick,
                viewModel::onLinkClick,
            )
            // Dismissal goes to onEmergencyDismiss, the same method DismissEmergencyRef wraps.
            ProductSection.EMERGENCY_NOTIFICATION -> emergencyNotificationMapper.mapToSheet(
                productDetails.emergencyMessage,
                viewModel::onEmergencyDismiss,
            )
            // Extra delivery options also take selectState, the same value SELECT_BLOCK receives.
            ProductSection.EXTRA_DELIVERY_OPTIONS -> extraDeliveryOptionsMapper.create(
                productDetails.extraDeliveryOptions,
                productDetails.selectState,
                viewModel::onDeliveryOptionsClick,
            )
            // Features also need the product id from the title block, next to the wishlist id,
            // variants and wishlist callbacks.
            ProductSection.DISTINCTIVE_FEATURES -> distinctiveFeaturesMapper.map(
                productDetails.features,
                productDetails.titleBlock.id,
                viewModel::onWishListIdClick,
                viewModel::onVariantsClick,
                viewModel::onWishListClick,
            )
            // Media receives eight callbacks, which must be in the order the mapper's parameters
            // expect; if two share a function type, swapping them would still compile and misroute
            // those clicks.
            ProductSection.MEDIA -> mediaBlockMapper.map(
                productDetails.media,
                viewModel::onPromotionClick,
                viewModel::onBookPreviewClick,
                viewModel::onVariantsClick,
                viewModel::onWishListIdClick,
                viewModel::onPackageInsertClick,
                viewModel::onImageThumbnailClicked,
                viewModel::onProductGalleryClick,
                viewModel::onVideoClick,
            )
            // filterIsInstance keeps only Notification entries: a list of three with one entry of
            // another type gives two. A null notifications list passes null, not an empty list.
            ProductSection.NOTIFICATIONS -> notificationsMapper.map(
                productDetails.notifications?.filterIsInstance<Notification>(),
                viewModel::onWarningClick,
            )
            // Offer clicks and quick entry clicks go to separate handlers.
            ProductSection.OFFERS -> alternativeOffersMapper.createOffersModel(
                productDetails.alternativeOffers,
                viewModel::onOffersClick,
                viewModel::onQuickEntryClick,
            )
            // Needs no mapper: when hasOutOfStock is true this gives the single OutOfStockState
            // value, and when it is false it gives null.
            ProductSection.OUT_OF_STOCK -> if (productDetails.hasOutOfStock) OutOfStockState else null
            // Markdown promotion and price promotion clicks are routed to separate handlers.
            ProductSection.PRICE_PROPOSITION -> pricePropositionMapper.createCard(
                productDetails.priceProposition,
                viewModel::onMarkdownPromotionClick,
                viewModel::onPricePromotionClick,
            )
            // The display ad gets both onShow and onImpression; ImpressionRef wraps the latter as
            // a standalone function.
            ProductSection.PRODUCT_DISPLAY_AD -> ixdaRiaMapper.create(
                productDetails.ixdaRia,
                viewModel::onLinkClick,
                viewModel::onDisplayAdClick,
                viewModel::onWishListButtonClicked,
                viewModel::onShow,
                viewModel::onImpression,
            )
            // Same carousel mapping as BOUGHT_TOGETHER, fed the recently viewed list and tagged
            // RECENTLY_VIEWED.
            ProductSection.RECENTLY_VIEWED -> productCarouselStateMapper.map(
                productDetails.recentlyViewed,
                Origin.RECENTLY_VIEWED,
                viewModel::onLinkClick,
                viewModel::onProductCardClick,
                viewModel::onListPriceDialogClick,
                viewModel::onSponsoredProductViewed,
                viewModel::onProductCardWishListClick,
            )
            // Same carousel mapping, fed the recommendations and tagged RECOMMENDATIONS.
            ProductSection.RECOMMENDATIONS -> productCarouselStateMapper.map(
                productDetails.recommendations,
                Origin.RECOMMENDATIONS,
                viewModel::onLinkClick,
                viewModel::onProductCardClick,
                viewModel::onListPriceDialogClick,
                viewModel::onSponsoredProductViewed,
                viewModel::onProductCardWishListClick,
            )
            // Report product splits its clicks into action, link action and category callbacks.
            ProductSection.REPORT_PRODUCT -> reportProductMapper.build(
                productDetails.reportProduct,
                viewModel::onActionClick,
                viewModel::onLinkActionClick,
                viewModel::onCategoryClick,
            )
            // Return conditions get only the shared link handler.
            ProductSection.RETURN_CONDITIONS -> returnConditionsMapper.create(
                productDetails.returnConditions,
                viewModel::onLinkClick,
            )
            // onReviewsClick is also passed to TITLE, so review entries in both sections reach the
            // same handler.
            ProductSection.REVIEWS -> reviewsStateMapper.map(
                productDetails.reviews,
                viewModel::onReviewsClick,
                viewModel::onReviewClick,
                viewModel::onReviewsExplainerClicked,
                viewModel::onWriteReviewClicked,
                viewModel::onLinkClick,
            )
            // onStart is only referenced here, not called; the select block state receives it as a
            // callback alongside the toggle handler.
            ProductSection.SELECT_BLOCK -> selectBlockMapper.toSelectBlockState(
                productDetails.selectBlock,
                productDetails.selectState,
                viewModel::onSelectToggled,
                viewModel::onStart,
            )
            // Maps the select incentive on its own, with no callbacks.
            ProductSection.SELECT_DISCOUNT -> selectIncentiveMapper.toIncentive(productDetails.selectIncentive)
            // Select points clicks go to onSelectPointsClicked.
            ProductSection.SELECT_POINTS -> selectPointsMapper.buildState(
                productDetails.selectPoints,
                viewModel::onSelectPointsClicked,
            )
            // Links in the seller disclaimer go to the shared link handler.
            ProductSection.SELLER_DISCLAIMER -> sellerDisclaimerMapper.map(
                productDetails.sellerDisclaimer,
                viewModel::onLinkClick,
            )
            // Seller clicks use onSellerClick, which SellerClickRef also wraps with the same three
            // arguments.
            ProductSection.SELLER_INFO -> sellerMapper.toState(
                productDetails.sellerSection,
                viewModel::onSellerClick,
            )
            // A null look carousel returns null without calling the mapper. Otherwise the mapper
            // gets the whole view model instead of references, and null for its second argument.
            ProductSection.SHOP_THE_LOOK -> productDetails.lookCarousel?.let { shopTheLook ->
                carouselSectionMapper.map(shopTheLook, null, Origin.SHOP_THE_LOOK, viewModel)
            }
            // onSpecificationsClick is the handler SpecsClickRef also wraps.
            ProductSection.SPECS -> specificationsSummaryMapper.createModule(
                productDetails.specification,
                viewModel::onSpecificationsClick,
            )
            // Same carousel mapping, fed the sponsored list; viewed cards are reported through
            // onSponsoredProductViewed, which SponsoredInViewRef also wraps.
            ProductSection.SPONSORED -> productCarouselStateMapper.map(
                productDetails.sponsored,
                Origin.SPONSORED,
                viewModel::onLinkClick,
                viewModel::onProductCardClick,
                viewModel::onListPriceDialogClick,
                viewModel::onSponsoredProductViewed,
                viewModel::onProductCardWishListClick,
            )
            // Subscription info clicks go to onSubscriptionInfoClicked.
            ProductSection.SUBSCRIPTION_INFO -> subscriptionInfoMapper.toState(
                productDetails.subscriptionInfo,
                viewModel::onSubscriptionInfoClicked,
            )
            // The label and SUSTAINABILITY_SECTION both read the shared sustainabilityInfo and
            // send info clicks to onSustainabilityInfoClick.
            ProductSection.SUSTAINABILITY_LABEL -> sustainabilityLabelMapper.create(
                productDetails.sustainabilityLabel,
                productDetails.sustainabilityInfo,
                viewModel::onSustainabilityInfoClick,
            )
            ProductSection.SUSTAINABILITY_SECTION -> sustainabilitySectionMapper.create(
                productDetails.sustainabilitySection,
                productDetails.sustainabilityInfo,
                viewModel::onSustainabilityInfoClick,
            )
            // The title mapper takes party clicks as a PartyClickListener, so the view model is
            // wrapped in PartyClickRef instead of being passed as a method reference.
            ProductSection.TITLE -> titleBlockMapper.create(
                productDetails.titleBlock,
                viewModel::onReviewsClick,
                PartyClickRef(viewModel),
            )
            // Track list clicks go to onTrackListClicked.
            ProductSection.TRACKLIST -> trackListMapper.map(
                productDetails.tracklist,
                viewModel::onTrackListClicked,
            )
            // The translation disclaimer and USPS below need no callbacks; only their data is
            // mapped.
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
         * Hands the stored measurement to the callback on every call, so any once-only behaviour
         * depends on the callback, here onMeasurementOnceSecondary from BRAND_VIDEO. As a data
         * class, two actions built from the same measurement and the same bound method reference
         * compare equal.
         */
        override fun invoke() {
            onView(measurement)
        }
    }
}
