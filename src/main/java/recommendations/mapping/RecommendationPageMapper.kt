package recommendations.mapping

import app.analytics.adobe.AdobeAnalyticsMapper
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.recommendations.addonpage.data.response.RecommendationResponse
import product.basket.Product2
import product.basket.RecommendationsScreenData

/**
 * Builds the recommendations screen that follows a product being added.
 */
class RecommendationPageMapper(private val recommendationResponseMapper: RecommendationMapper) {

    fun toRecommendationPage(
        backNavigationMeasurement: AdobeAnalyticsPayload,
        confirmationMessage: String,
        continueShoppingMeasurement: AdobeAnalyticsPayload,
        continueToBasketMeasurement: AdobeAnalyticsPayload,
        title: String,
        imageUrl: String,
        pageViewMeasurement: AdobeAnalyticsPayload,
        subtitle: String,
        recommendationsTitle: String,
        recommendations: List<RecommendationResponse>,
        isAddonSelectPriceEnabled: Boolean
    ): RecommendationsScreenData {

        // The back, continue-shopping and continue-to-basket measurements become actions, while
        // the page view becomes a state.
        return RecommendationsScreenData(
            backNavigationMeasurement = backNavigationMeasurement.let(AdobeAnalyticsMapper::toAction),
            confirmationMessage = confirmationMessage,
            continueShoppingMeasurement = continueShoppingMeasurement.let(AdobeAnalyticsMapper::toAction),
            continueToBasketMeasurement = continueToBasketMeasurement.let(AdobeAnalyticsMapper::toAction),
            pageViewMeasurement = pageViewMeasurement.let(AdobeAnalyticsMapper::toState),
            product = Product2(
                imageUrl = imageUrl,
                subtitle = subtitle,
                title = title
            ),
            recommendationsTitle = recommendationsTitle,
            recommendations = recommendations.mapNotNull { recommendationResponse ->
                recommendationResponseMapper.toRecommendation(recommendationResponse, isAddonSelectPriceEnabled)
            }
        )
    }
}
