/*
 * Immutable model of one product list entry: optional details, review figures, media renditions,
 * the best offer with its prices and promotional labels, and wishlist ids, all as nested data
 * classes. Most fields are nullable, but the non-null ones, such as id, Reviews.total and every
 * amount, must be supplied when constructing.
 */
package app.catalog

import app.measurement.FromPriceType
import app.measurement.FulfillmentLabel
import app.measurement.OfferAvailability
import app.measurement.ProductType
import java.math.BigDecimal

data class ProductListItem(
    val id: String,
    val title: String?,
    val productType: ProductType?,
    val url: String?,
    val explicit: Boolean?,
    val promoParameter: String?,
    val hash: String?,
    val specifications: Specifications?,
    val reviews: Reviews?,
    val assets: List<Asset>?,
    val bestOffer: BestOffer?,
    val wishlists: List<Wishlist>?,
) {
    data class Specifications(
        val summary: List<String>?,
    )

    data class Reviews(
        val averageRating: Double?,
        val total: Int,
    )

    /**
     * Asset and AssetVariant, like Rendition and VariantRendition, have the same shape but are
     * distinct types, so one cannot be passed where the other is expected.
     */
    data class Asset(
        val renditions: List<Rendition>,
    )

    data class Assets(
        val assets: List<AssetVariant>,
    )

    data class AssetVariant(
        val renditions: List<VariantRendition>,
    )

    data class Rendition(
        val url: String,
    )

    data class VariantRendition(
        val url: String,
    )

    data class BestOffer(
        val availability: OfferAvailability,
        val deliveryDuration: String?,
        val fromPriceType: FromPriceType?,
        val fulfillmentLabel: FulfillmentLabel?,
        val price: Price,
        val fromPrice: FromPrice?,
        val selectDeal: SelectDeal?,
        val promotionalLabels: List<PromotionalLabel>?,
    )

    /**
     * __typename is non-null and sits beside one nullable field per label kind, and nothing in
     * these classes forces exactly one of those fields to be set.
     */
    data class PromotionalLabel(
        val __typename: String,
        val onAwardLabel: OnAwardLabel?,
        val onAwarenessLabel: OnAwarenessLabel?,
        val onDiscountLabel: OnDiscountLabel?,
    )

    data class OnAwardLabel(
        val assets: Assets?,
    )

    data class OnAwarenessLabel(
        val title: String?,
    )

    data class OnDiscountLabel(
        val title: String?,
    )

    /**
     * Data class equality uses BigDecimal.equals, which is scale-sensitive, so amounts of 1.0 and
     * 1.00 make two Price values unequal.
     */
    data class Price(
        val amount: BigDecimal,
    )

    data class FromPrice(
        val amount: BigDecimal,
    )

    data class SelectDeal(
        val discount: Discount,
        val price: PriceValue,
    )

    /**
     * The discount sits one level deeper than the prices, at discount.amount.amount, which is the
     * shape AmountAdapter2 reads.
     */
    data class Discount(
        val amount: Amount,
    )

    data class Amount(
        val amount: BigDecimal,
    )

    data class PriceValue(
        val amount: BigDecimal,
    )

    data class Wishlist(
        val id: String,
    )
}
