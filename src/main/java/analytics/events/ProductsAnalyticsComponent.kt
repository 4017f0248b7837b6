/*
 * Groups product entries with a currency and total price and shipping, all nullable.
 */
package analytics.events

import java.math.BigDecimal

data class ProductsAnalyticsComponent(
    val currency: String?,
    val totalPrice: BigDecimal?,
    val totalShipping: BigDecimal?,
    val products: List<ProductAnalyticsComponent>?
)
