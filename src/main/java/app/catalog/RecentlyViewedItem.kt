/*
 * Holds the data of a recently viewed item, with nested types for its asset renditions and best
 * offer, which AssetAdapter2 and BestOfferAdapter fill from JSON and write back.
 */
package app.catalog

import app.measurement.FromPriceType
import java.math.BigDecimal

data class RecentlyViewedItem(
        val id: String,
        val title: String?,
        val url: String?,
        val hash: String?,
        val assets: List<Asset>?,
        val bestOffer: BestOffer?
) {
    data class Asset(
            val renditions: List<Rendition>
    )

    /**
     * Only price is non-null; BestOfferAdapter enforces this with !! when reading.
     */
    data class BestOffer(
            val fromPriceType: FromPriceType?,
            val price: Price,
            val fromPrice: FromPrice?,
            val selectDeal: SelectDeal?,
            val promotionalLabels: List<PromotionalLabel>?
    )

    /**
     * BigDecimal keeps decimal amounts exact, unlike floating-point types.
     */
    data class Price(
            val amount: BigDecimal
    )

    data class FromPrice(
            val amount: BigDecimal
    )

    data class SelectDeal(
            val price: PriceValue
    )

    data class PriceValue(
            val amount: BigDecimal
    )

    data class PromotionalLabel(
            val __typename: String,
            val onDiscountLabel: OnDiscountLabel?
    )

    data class OnDiscountLabel(
            val title: String?
    )

    data class Rendition(
            val url: String
    )
}
