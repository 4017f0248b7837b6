/*
 * Groups the prices shown for one offer. Only the main price is required, and every other field
 * may be null.
 */
package app.pricing

data class PriceProposition(
    val price: Price,
    val fromPrice: Price?,
    val unitPrice: Price?,
    val discountText: String?,
    val selectDealPrices: SelectDealPrices?,
    val hasSelectOffer: Boolean,
    val promotion: PricePromotion?
) {

    data class SelectDealPrices(
        val selectPrice: String?,
        val normalPrice: String?
    )

}
