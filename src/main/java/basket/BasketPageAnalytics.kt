/*
 * Bundles basket-level analytics: the context map, optional subscription, per-product counts,
 * optional purchase value and empty flag.
 */
package basket

import com.evsazo.shop.money.MonetaryValue

data class BasketPageAnalytics(
    val adobeAnalyticsContext: Map<String, String?>,
    val selectSubscription: BasketSubscriptionData?,
    val products: List<BasketProductAnalytics>,
    val purchaseValue: MonetaryValue?,
    val isBasketEmpty: Boolean,
)
