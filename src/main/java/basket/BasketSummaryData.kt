/*
 * Groups a basket summary's labelled lines, purchase value and total quantity; the nullable lines
 * may be absent, while the total and article-count lines are always set.
 */
package basket

import com.evsazo.shop.money.MonetaryValue

data class BasketSummaryData(
    val adjustments: List<Item>,
    val purchaseValue: MonetaryValue,
    val selectDiscount: Item?,
    val selectPoints: Item?,
    val serviceCosts: Item?,
    val shippingCosts: Item?,
    val subscriptionCosts: List<Item>,
    val subtotal: Item?,
    val total: Item,
    val totalArticles: Item,
    val totalQuantity: Int
) {
    /**
     * Each summary line is a label, a preformatted value string and optional extra info.
     */
    data class Item(
        val label: String,
        val value: String,
        val extraInfo: String?
    )
}
