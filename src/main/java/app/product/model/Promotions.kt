/*
 * Groups the optional award, discount and awareness promotions for a product.
 */
package app.product.model

data class Promotions(
    val award: AwardPromotion?,
    val discount: Promotion?,
    val awareness: Promotion?,
)
