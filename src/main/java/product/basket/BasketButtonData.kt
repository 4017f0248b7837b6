/*
 * Bundles a product ID and an offer ID with the analytics objects for adding to and removing from
 * the basket.
 */
package product.basket

import basket.BasketAddAnalytics
import basket.BasketRemoveAnalytics

data class BasketButtonData(
    val productId: String,
    val offerId: String,
    val basketAddAnalytics: BasketAddAnalytics,
    val basketRemoveAnalytics: BasketRemoveAnalytics
) {
    companion object
}
