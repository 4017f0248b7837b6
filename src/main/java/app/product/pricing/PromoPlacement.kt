package app.product.pricing

/**
 * Where a price is shown: the plain price, the promotion price, or the Select member price.
 */
enum class PromoPlacement {
    DEFAULT,
    PROMO,
    SELECT,
}
