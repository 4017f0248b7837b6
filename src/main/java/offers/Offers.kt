/*
 * Holds one offer request's result: both seller counts, its offers and its sort options.
 */
package offers

import com.evsazo.shop.product.data.SortOptionResponse as SortOption
import com.evsazo.shop.product.data.offer.Offer

data class Offers(
    val totalNewOffersCount: Int,
    val totalSecondHandOffersCount: Int,
    val offers: List<Offer>,
    val sortOptions: List<SortOption>,
)
