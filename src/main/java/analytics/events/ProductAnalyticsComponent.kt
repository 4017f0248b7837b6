/*
 * Holds one product's analytics fields, each nullable so missing data stays null;
 * ProductsAnalyticsComponent groups these under shared currency and totals.
 */
package analytics.events

import java.math.BigDecimal

data class ProductAnalyticsComponent(
    val id: String?,
    val name: String?,
    val price: BigDecimal?,
    val shipping: BigDecimal?,
    val categories: List<String>?,
    val brand: String?,
    val sellerCategory: String?,
    val seller: String?,
    val promo: String?,
    val orderable: String?,
    val chunk: String?,
    val brick: String?,
    val quantity: Int?
)
