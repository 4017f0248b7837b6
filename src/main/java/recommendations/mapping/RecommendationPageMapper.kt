/*
 * Assembles recommendations screen data from plain texts, measurement payloads and recommendation
 * responses. The back, continue-shopping and continue-to-basket payloads become Adobe actions, and
 * the page view payload becomes a state. RecommendationMapper turns each response into a card,
 * passing the select-price flag through unchanged.
 */
package recommendations.mapping

import app.analytics.adobe.toAction
import app.analytics.adobe.toState
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.recommendations.addonpage.data.response.RecommendationResponse
import product.ProductState
import product.basket.RecommendationsScreenData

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

        // The header product always has both explicit-content flags off. Responses without an
        // offer id or image map to null and mapNotNull leaves them out, keeping the rest in order.
        // An empty or fully invalid input list gives an empty recommendations list.
        return RecommendationsScreenData(
            backNavigationMeasurement = backNavigationMeasurement.let(AdobeAnalyticsPayload::toAction),
            confirmationMessage = confirmationMessage,
            continueShoppingMeasurement = continueShoppingMeasurement.let(AdobeAnalyticsPayload::toAction),
            continueToBasketMeasurement = continueToBasketMeasurement.let(AdobeAnalyticsPayload::toAction),
            pageViewMeasurement = pageViewMeasurement.let(AdobeAnalyticsPayload::toState),
            product = ProductState(
                title = title,
                subtitle = subtitle,
                imageUrl = imageUrl,
                isExplicitContent = false,
                isExplicitContentVisible = false
            ),
            recommendationsTitle = recommendationsTitle,
            recommendations = recommendations.mapNotNull { recommendationResponse ->
                recommendationResponseMapper.toRecommendation(recommendationResponse, isAddonSelectPriceEnabled)
            }
        )
    }
}
