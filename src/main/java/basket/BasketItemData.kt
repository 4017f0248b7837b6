/*
 * Describes one basket line through display values. Prices, totals and availability are held as
 * strings, not numbers. Nested types carry the optional discount, rating, seller and select-deal
 * details.
 */
package basket

import app.analytics.adobe.AdobeAnalyticsAction
import app.product.pricing.DiscountType

data class BasketItemData(
    val id: String,
    val offerId: String,
    val productId: String,
    val title: String,
    val imageUrl: String?,
    val availability: String?,
    val price: String?,
    val totalPrice: String?,
    val quantity: Int,
    val quantityMax: Int,
    val isSelectOffer: Boolean,
    val isQuantityAdjustable: Boolean,
    val discountLabel: DiscountLabelData?,
    val rating: RatingData?,
    val seller: SellerData?,
    val selectDealLabel: SelectDealLabel?,
    val productAnalytics: AdobeAnalyticsAction?,
) {
    /**
     * Pairs the label's text with the DiscountType it shows.
     */
    data class DiscountLabelData(
        val title: String,
        val type: DiscountType,
    )

    /**
     * The rating value and the review count are kept apart from the optional label text.
     */
    data class RatingData(
        val value: Float,
        val count: Int,
        val reviewCountLabel: String?,
    )

    /**
     * All three prices are plain strings, so this code does no arithmetic on them.
     */
    data class SelectDealLabel(
        val description: String,
        val discountedPrice: String,
        val withoutSelectDealPrice: String,
    )

    data class SellerData(
        val name: String,
        val url: String,
    )
}
