/*
 * Immutable value pairing a product id with an offer id.
 */
package basket

data class BasketProductOffer(
    val productId: String,
    val offerId: String
)
