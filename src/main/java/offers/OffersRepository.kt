/*
 * Loads a product's new and second-hand offers from OfferApi on the IO dispatcher and merges them
 * into one AllOffers; the two requests run one after the other, each response is converted to
 * Offers, then combined.
 */
package offers

import dispatchers.AppDispatchers
import app.offers.OfferApi
import com.evsazo.shop.product.data.offer.OfferDataResponse
import kotlinx.coroutines.withContext

class OffersRepository(
    private val offerService: OfferApi
) {
    /**
     * Both requests share productId and sortOrder; if either throws, the exception propagates and
     * nothing is returned.
     */
    suspend fun getAllOffers(productId: String, sortOrder: String?) = withContext(AppDispatchers.io) {
        val newOffers = requestNewOffers(productId, sortOrder)
        val secondHandOffers = requestSecondHandOffers(productId, sortOrder)
        buildAllOffers(newOffers, secondHandOffers)
    }

    /**
     * Only the first page is fetched: offset 0, at most MAX_OFFERS (99) entries.
     */
    private suspend fun requestNewOffers(productId: String, sortOrder: String?) =
        offerService.getOffers(productId, NEW_OFFER_FILTER, MAX_OFFERS, 0, sortOrder).toOffers()

    private suspend fun requestSecondHandOffers(productId: String, sortOrder: String?) =
        offerService.getOffers(productId, SECOND_HAND_OFFER_FILTER, MAX_OFFERS, 0, sortOrder).toOffers()

    /**
     * Each Offers carries both counts, but only the matching one is read from each response.
     */
    private fun buildAllOffers(newOffers: Offers, secondHandOffers: Offers) = AllOffers(
        totalNewOffers = newOffers.totalNewOffersCount,
        totalSecondHandOffers = secondHandOffers.totalSecondHandOffersCount,
        newOffers = newOffers.offers,
        secondHandOffers = secondHandOffers.offers,
        newSortOptions = newOffers.sortOptions,
        secondHandSortOptions = secondHandOffers.sortOptions
    )

    /**
     * Null seller counts become 0.
     */
    private fun OfferDataResponse.toOffers() = Offers(
        totalNewOffersCount = offerData.professionalSellers ?: 0,
        totalSecondHandOffersCount = offerData.nonProfessionalSellers ?: 0,
        offers = offerData.offers,
        sortOptions = offerData.sortOptions
    )

    companion object {
        private const val NEW_OFFER_FILTER = "plazanew"
        private const val SECOND_HAND_OFFER_FILTER = "secondhand"
        private const val MAX_OFFERS = 99
    }
}
