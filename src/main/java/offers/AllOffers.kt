/*
 * Holds a product's new and second-hand offers, counts and sort options together for display.
 */
package offers

import com.evsazo.shop.product.data.SortOptionResponse as SortOption
import com.evsazo.shop.product.data.offer.Offer

data class AllOffers(
    val totalNewOffers: Int,
    val totalSecondHandOffers: Int,
    val newOffers: List<Offer>,
    val secondHandOffers: List<Offer>,
    val newSortOptions: List<SortOption>,
    val secondHandSortOptions: List<SortOption>
) {
    // True only when there are both new and second-hand offers.
    fun hasAnyOffers() = totalNewOffers > 0 && totalSecondHandOffers > 0
    /**
     * Checks use the reported totals, not list sizes; the lists may hold fewer entries than the
     * totals.
     */
    fun hasNewOffers() = totalNewOffers > 0
    fun hasSecondHandOffers() = totalSecondHandOffers > 0
}
