package app.offer

/** The labels an offer can carry on a product tile: an award image, an awareness text, a discount text. */
sealed class OfferLabel {
    data class AwardLabel(val url: String) : OfferLabel()

    data class AwarenessLabel(val label: String) : OfferLabel()

    data class DiscountLabel2(val label: String) : OfferLabel()
}
