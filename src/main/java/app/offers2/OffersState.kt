/*
 * Models the offers screen as loading, as an error with an empty-state model, or as content
 * holding new and second-hand offers, each with its own sort options, plus a title.
 */
package app.offers2

import text.FormattedText
import com.evsazo.shop.product.data.offer.Offer
import emptystate.EmptyStateModel

sealed class OffersState {
    data object Loading : OffersState()

    data class Content(
        val newOffers: List<Offer>,
        val secondHandOffers: List<Offer>,
        val newSortOptions: List<OfferSortOption>,
        val secondHandSortOptions: List<OfferSortOption>,
        val title: FormattedText,
    ) : OffersState()

    data class Error(
        val errorModel: EmptyStateModel,
    ) : OffersState()
}
