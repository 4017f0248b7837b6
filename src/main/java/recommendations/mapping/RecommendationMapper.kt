/*
 * Turns one recommendation response into product card data, or into null when it lacks an offer id
 * or an image. The injected price mapper supplies the price. The response's onClick measurement
 * feeds the basket add and remove analytics, and its onNavigation payload becomes the card's click
 * action.
 */
package recommendations.mapping

import app.analytics.adobe.toAction
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import app.pricing2.PriceInfoMapper
import basket.BasketAddAnalytics
import basket.BasketRemoveAnalytics
import com.evsazo.shop.recommendations.addonpage.data.response.RecommendationResponse
import product.basket.BasketButtonData
import product.basket.ProductCardData

class RecommendationMapper(private val priceMapper: PriceInfoMapper) {

    fun toRecommendation(recommendation: RecommendationResponse, isAddonSelectPriceEnabled: Boolean) =
        with(recommendation) {
            val recommendationOfferId = offerId
            val recommendationImage = imageUrl
            // The price is built before the validity check below, so the price mapper runs even
            // for responses that end up dropped.
            val price = priceMapper.buildPriceInfo(
                isAddonSelectPriceEnabled,
                recommendation.pricing,
                promotionLabels,
                selectProductResponse,
                true
            ).price
            // A card needs both an offer id for the basket button and an image URL. Null or blank
            // strings count as missing and make the result null.
            if (recommendationOfferId.isNullOrBlank() || recommendationImage.isNullOrBlank()) {
                null
            } else {
                // fromPrice is always null here, and the same productId feeds both the card and
                // its basket button.
                ProductCardData(
                    productId = productId,
                    title = title,
                    subtitle = sellerLabel,
                    imageUrl = recommendationImage,
                    price = price,
                    fromPrice = null,
                    basketButton = BasketButtonData(
                        productId = productId,
                        offerId = recommendationOfferId,
                        basketAddAnalytics = BasketAddAnalytics(
                            analyticsContext = recommendation.measurements.onClick.state,
                            pageContextData = recommendation.measurements.onClick.contextDataNonNull,
                            hookId = null
                        ),
                        basketRemoveAnalytics = BasketRemoveAnalytics(recommendation.measurements.onClick.contextDataNonNull)
                    ),
                    clickMeasurement = recommendation.measurements.onNavigation.let(AdobeAnalyticsPayload::toAction)
                )
            }
        }
}
