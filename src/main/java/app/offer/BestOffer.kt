/*
 * Holds one offer's price with an optional list price, deal and three optional labels.
 */
package app.offer

data class BestOffer(
    val price: Price,
    val fromPrice: ListPrice?,
    val selectDeal: SelectDeal?,
    val awardLabel: OfferLabel.AwardLabel?,
    val awarenessLabel: OfferLabel.AwarenessLabel?,
    val discountLabel: OfferLabel.DiscountLabel2?,
)
