/*
 * Groups a product state, confirmation and title text, and a list of product cards with page-view
 * analytics and three navigation analytics actions.
 */
package product.basket

import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import product.ProductState

data class RecommendationsScreenData(
    val backNavigationMeasurement: AdobeAnalyticsAction,
    val confirmationMessage: String,
    val continueShoppingMeasurement: AdobeAnalyticsAction,
    val continueToBasketMeasurement: AdobeAnalyticsAction,
    val pageViewMeasurement: AdobeAnalyticsState,
    val product: ProductState,
    val recommendationsTitle: String,
    val recommendations: List<ProductCardData>
)
