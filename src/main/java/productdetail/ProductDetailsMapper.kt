/*
 * Turns a raw product details response into the ProductDetails model the page shows, combining it
 * with the user's wish lists, an emergency state and Select membership data. Most sections go to
 * an injected mapper or an extension function, and map builds every field in one constructor call.
 * Feature flags and an experiment gate the compare section, the look carousel and the
 * sustainability data, so when they are off the first two come out null and the sustainability
 * mappers receive null. Recommendation lists are picked from one response list by a type string,
 * and the Select state flows into price, compare, recommendation and discount mapping.
 */
package productdetail

import advertising.mapper.toAdvertisementModels
import product.brand.usps.BrandUspsMapper
import app.melbera.MelbeRaMapper
import app.category.toCategory
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.product.detail.data.ProductDetailsResponse
import com.evsazo.shop.product.detail.data.fendetia.FendeTiaMapper
import com.evsazo.shop.product.detail.data.compare.CompareResponseMapper
import com.evsazo.shop.product.detail.data.recommendation.RecommendationMapper
import com.evsazo.shop.product.detail.data.recommendation.RecommendationsListResponse
import com.evsazo.shop.product.detail.data.recommendation.RecommendationsResponse
import com.evsazo.shop.product.detail.data.sustainabilityinfo.SustainabilityDetailsMapper
import com.evsazo.shop.product.detail.data.sustainabilityinfo.SustainabilityInfoResponse
import com.evsazo.shop.product.detail.data.sustainabilityinfo.SustainabilityLabelMapper
import com.evsazo.shop.product.detail.data.sustainabilityinfo.SustainabilitySectionMapper
import app.delivery.toDeliveryData
import shop.pdp.description.toDescription
import app.product.documents.toDocuments
import emergency.EmergencyState
import app.settings5.Experiments
import delivery.extras.ExtraDeliveryOptionsMapper
import product.energy.MediaBlockMapper
import product.notifications.ProductNotificationMapper
import mapping.toOutOfStockModel
import app.pricing.PriceMapper
import app.productads.IxdaRiaMapper
import app.product.feature.DistinctiveFeatureMapper
import recommendations.mapping.RecommendationPageMapper
import product.basket.RecommendationsScreenData
import app.mapping.ReportProductResponseMapper
import product.returns.ReturnConditionsMapper
import jalmenex.ReviewSectionMapper
import select.SelectData
import detail.mapper.toDiscountLabel
import detail.mapper.toPoints
import detail.mapper.toSelectBlock
import app.seller.mapper.toSeller
import app.seller.mapper.toSellerLink
import specification.model.toSpecification
import app.carousel.TitleBlockMapper
import wishlist.WishList

/**
 * Holds only these injected references, so one instance can map any number of responses in turn.
 */
class ProductDetailsMapper(
    private val brandUspsResponseMapper: BrandUspsMapper,
    private val fendeTiaMapper: FendeTiaMapper,
    private val melbeRaMapper: MelbeRaMapper,
    private val compareResponseMapper: CompareResponseMapper,
    private val experiments: Experiments,
    private val extraDeliveryOptionsMapper: ExtraDeliveryOptionsMapper,
    private val featuresMapper: DistinctiveFeatureMapper,
    private val mediaResponseMapper: MediaBlockMapper,
    private val notificationMapper: ProductNotificationMapper,
    private val pricePropositionMapper: PriceMapper,
    private val ixdaRiaMapper: IxdaRiaMapper,
    private val recommendationsMapper: RecommendationMapper,
    private val recommendationsPageMapper: RecommendationPageMapper,
    private val returnConditionsMapper: ReturnConditionsMapper,
    private val reviewsDataMapper: ReviewSectionMapper,
    private val sustainabilityLabelMapper: SustainabilityLabelMapper,
    private val sustainabilityInfoMapper: SustainabilityDetailsMapper,
    private val sustainabilitySectionMapper: SustainabilitySectionMapper,
    private val titleBlockMapper: TitleBlockMapper,
    private val featureFlags: FeatureFlags,
    private val reportProductResponseMapper: ReportProductResponseMapper
) {

    /**
     * Returns the first list whose type equals the given string exactly; a null response, null
     * lists or no match all give null, so asking for "SPONSORED" when only "RECOMMENDATIONS"
     * exists returns null.
     */
    private fun findListByType(
        recommendations: RecommendationsResponse?,
        type: String
    ): RecommendationsListResponse? {
        return recommendations?.lists?.find { it.type == type }
    }

    /**
     * The flag is queried each time map runs rather than cached in this class.
     */
    private fun isCompareSectionEnabled() = featureFlags.isEnabled(Feature.PDP_COMPARE_SECTION)

    /**
     * Asks Experiments about whatever ScreenContent.current() returns at call time; in this mapper
     * only the look carousel depends on it.
     */
    private fun isExperimentEnabled() = experiments.isEnabled(ScreenContent.current())

    private fun isSustainabilityInfoEnabled() = featureFlags.isEnabled(Feature.SUSTAINABILITY_INFO)

    /**
     * Returns null when the sustainability flag is off, so all three sustainability mappers in map
     * receive null. It is called once per mapper, so the flag is checked three times per map call.
     */
    private fun getSustainabilityInfo(response: ProductDetailsResponse): SustainabilityInfoResponse? {
        return if (isSustainabilityInfoEnabled()) response.sustainabilityInfo else null
    }

    // Builds the add-on page data; null when image, seller text or title is missing, or when there are no products.
    private fun buildRecommendationsScreenData(
        pdpResponse: ProductDetailsResponse,
        isOnWishList: Boolean
    ): RecommendationsScreenData? {
        // Either the seller block or its nested seller may be null, and either case leaves
        // sellerName null.
        val sellerName = pdpResponse.seller?.seller?.displayName
        val productTitle = pdpResponse.titleBlock.title
        val media = pdpResponse.media
        // Only the first preview's image is used; with no previews the image is null and no page
        // is built.
        val imageUrl = media?.previews?.firstOrNull()?.imageUrl
        // Built from the seller title and display name whenever a seller block exists; with no
        // seller block it stays null and fails the check below.
        val textToShow =
            pdpResponse.seller?.let { "${it.title} $sellerName" }

        // A response without add-on recommendations gives null at once, before any of the string
        // checks run.
        val recommendations = pdpResponse.addOnRecommendationsResponse?.let { recommendation ->
            if (!imageUrl.isNullOrBlank() && !textToShow.isNullOrBlank() && !productTitle.isNullOrBlank()) {
                // All three strings are known to be non-blank here, so they become the page's
                // title, image and subtitle. The isOnWishList argument carries whatever the caller
                // passes; map passes selectData.state.isSelected.
                recommendationsPageMapper.toRecommendationPage(
                    backNavigationMeasurement = recommendation.recommendations.measurements.onNavigation,
                    confirmationMessage = recommendation.title,
                    continueShoppingMeasurement = recommendation.continueShoppingButton.onClickMeasurement,
                    continueToBasketMeasurement = recommendation.toShoppingCartButton.onClickMeasurement,
                    title = productTitle,
                    imageUrl = imageUrl,
                    pageViewMeasurement = recommendation.recommendations.measurements.onView,
                    subtitle = textToShow,
                    recommendationsTitle = recommendation.recommendations.title,
                    recommendation.recommendations.products,
                    isAddonSelectPriceEnabled = isOnWishList
                )
            } else {
                null
            }
        }
        // The page is kept only if the mapped page holds at least one recommendation; a null or
        // empty list drops it, even when every other field is present.
        val dataToShow =
            if (recommendations?.recommendations.isNullOrEmpty()) null else recommendations
        return dataToShow
    }

    /**
     * Builds the complete model from one response in a single pass. Nothing here catches
     * exceptions, so a failure in any delegated mapper reaches the caller. The same Select state
     * is read from selectData for price, compare, recommendations, discount label and the add-on
     * page, so all of these agree within one call.
     */
    fun map(
        pdpResponse: ProductDetailsResponse,
        wishLists: List<WishList>,
        emergencyMessage: EmergencyState,
        selectData: SelectData
    ): ProductDetails {
        // The price is computed first because both priceProposition and the Select discount label
        // use it; when it is null, toDiscountLabel receives null select deal prices.
        val priceProposition = pricePropositionMapper.mapPrice(pdpResponse.titleBlock, selectData.state)
        // isOnWishList is true when any list contains titleBlock.id, so empty wishLists give
        // false. Four recommendation sections are found by their type strings, and only the
        // sponsored call passes an extra true argument. The look carousel is instead the first
        // list flagged isLookCarousel, and it appears only when the experiment is on. The compare
        // data requires the compare flag. Return conditions are mapped from the same melbeRa
        // response as the melbeRa field. Sections with a nullable source and a safe call, such as
        // delivery or specification, stay null when the response omits them.
        return ProductDetails(
            actionBar = pdpResponse.actionBar,
            adRequests = pdpResponse.adContext?.toAdvertisementModels() ?: emptyList(),
            adobeAnalyticsPayload = pdpResponse.omnitureTracking,
            alternativeOffers = pdpResponse.alternativeOffers,
            brandUsps = brandUspsResponseMapper.map(pdpResponse.brandUsp),
            fendeTia = fendeTiaMapper.map(pdpResponse.videos),
            melbeRa = melbeRaMapper.map(pdpResponse.melbeRa),
            categories = pdpResponse.categories?.toCategory(),
            compareSection = pdpResponse.compareProduct?.takeIf { isCompareSectionEnabled() }
                ?.let { compareResponse ->
                    compareResponseMapper.toCompareData(compareResponse, selectData.state.isSelected)
                },
            delivery = pdpResponse.delivery?.toDeliveryData(),
            description = pdpResponse.description?.toDescription(),
            documents = pdpResponse.media?.toDocuments(),
            emergencyMessage = emergencyMessage,
            explicitContent = pdpResponse.explicitContent,
            extraDeliveryOptions = extraDeliveryOptionsMapper.map(
                pdpResponse.extraDeliveryOptions,
                pdpResponse.extraDeliveryOptionsSelect
            ),
            features = featuresMapper.toFeatures(pdpResponse.features, pdpResponse.titleBlock.id),
            isOnWishList = wishLists.any { it.containsProduct(pdpResponse.titleBlock.id) },
            lookCarousel = pdpResponse.recommendations
                ?.lists
                ?.find { it.isLookCarousel }
                ?.takeIf { isExperimentEnabled() }
                ?.let { response ->
                    recommendationsMapper.mapRecommendationsWithDetails(
                        response,
                        wishLists,
                        selectData.state.isSelected
                    )
                },
            m2Id = pdpResponse.m2?.id,
            media = mediaResponseMapper.mapMediaBlock(
                pdpResponse.media,
                pdpResponse.features,
                pdpResponse.titleBlock.id
            ),
            notifications = notificationMapper.mapNotifications(pdpResponse.notifications),
            oftenBoughtTogether = recommendationsMapper.mapRecommendationList(
                findListByType(pdpResponse.recommendations, "OFTEN_BOUGHT_TOGETHER"),
                wishLists,
                selectData.state.isSelected
            ),
            outOfStock = pdpResponse.toOutOfStockModel(),
            priceProposition = priceProposition,
            ixdaRia = pdpResponse.ixdaRia?.let { ad ->
                ixdaRiaMapper.toProductTile(ad)
            },
            recentlyViewed = recommendationsMapper.mapRecommendationList(
                findListByType(pdpResponse.recommendations, "RECENTLY_VIEWED"),
                wishLists,
                selectData.state.isSelected
            ),
            recommendations = recommendationsMapper.mapRecommendationList(
                findListByType(pdpResponse.recommendations, "RECOMMENDATIONS"),
                wishLists,
                selectData.state.isSelected
            ),
            recommendationsPage = buildRecommendationsScreenData(
                pdpResponse,
                isOnWishList = selectData.state.isSelected
            ),
            reportProduct = reportProductResponseMapper.map(pdpResponse.reportProduct),
            returnConditions = returnConditionsMapper.map(pdpResponse.melbeRa),
            reviews = reviewsDataMapper.map(pdpResponse.reviews),
            selectBlock = pdpResponse.selectToggleBlock?.let { block ->
                block.toSelectBlock(selectData)
            },
            selectIncentive = pdpResponse.titleBlock.selectDiscountInfo?.let { discountInfo ->
                discountInfo.toDiscountLabel(
                    selectData.state,
                    priceProposition?.selectDealPrices
                )
            },
            selectPoints = pdpResponse.selectPoints?.toPoints(),
            selectState = selectData.state,
            sellerDisclaimer = pdpResponse.sellerAdditionalConditionsLink?.toSellerLink(),
            sellerSection = pdpResponse.toSeller(),
            specification = pdpResponse.specification?.toSpecification(),
            sponsored = recommendationsMapper.mapRecommendationList(
                findListByType(pdpResponse.recommendations, "SPONSORED"),
                wishLists,
                selectData.state.isSelected,
                true
            ),
            subscriptionInfo = pdpResponse.subscriptionInfo,
            sustainabilityInfo = sustainabilityInfoMapper.map(getSustainabilityInfo(pdpResponse)),
            sustainabilityLabel = sustainabilityLabelMapper.map(getSustainabilityInfo(pdpResponse)),
            sustainabilitySection = sustainabilitySectionMapper.map(getSustainabilityInfo(pdpResponse)),
            titleBlock = titleBlockMapper.toTitleBlock(pdpResponse.titleBlock),
            tracklist = pdpResponse.tracklist,
            translationDisclaimer = pdpResponse.translationDisclaimer?.toTranslationDisclaimer(),
            usps = pdpResponse.usps?.propositions?.map { it.label }
        )
    }
}
