/*
 * Groups a product's display fields, pricing, click analytics action and basket button data, and
 * only fromPrice may be null.
 */
package product.basket

import app.analytics.adobe.AdobeAnalyticsAction
import app.product.pricing.ProductPricing

data class ProductCardData(
    val basketButton: BasketButtonData,
    val clickMeasurement: AdobeAnalyticsAction,
    val fromPrice: ProductPricing.ListPrice?,
    val imageUrl: String,
    val price: ProductPricing.Price,
    val productId: String,
    val subtitle: String,
    val title: String
)
