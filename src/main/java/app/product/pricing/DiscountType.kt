/*
 * Discount kinds, each mapped to a pair of PromoPlacement values and parsable from a string.
 */
package app.product.pricing

enum class DiscountType {
    DISCOUNT,
    PRICE_ONLY,
    PRICE_OFF_DISCOUNT;

    val types: Pair<PromoPlacement, PromoPlacement>
        get() = when (this) {
            DISCOUNT -> Pair(PromoPlacement.DEFAULT, PromoPlacement.PROMO)
            PRICE_ONLY, PRICE_OFF_DISCOUNT -> Pair(PromoPlacement.PROMO, PromoPlacement.DEFAULT)
        }

    companion object {
        /**
         * Matching is exact and case-sensitive, and "PRICEOFFDISCOUNT" has no underscores, unlike
         * the constant's name; unknown text returns null.
         */
        fun findFromName(type: String): DiscountType? =
            when (type) {
                "DISCOUNT" -> DISCOUNT
                "PRICE_ONLY" -> PRICE_ONLY
                "PRICEOFFDISCOUNT" -> PRICE_OFF_DISCOUNT
                else -> null
            }
    }
}
