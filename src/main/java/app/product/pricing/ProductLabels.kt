/*
 * Optional award, awareness and discount labels; any label present has non-null text or image url,
 * though the discount type may be null.
 */
package app.product.pricing

data class ProductLabels(
    val award: AwardLabel?,
    val awareness: AwarenessLabel?,
    val discount: DiscountLabel?,
) {
    data class AwardLabel(
        val imageUrl: String,
    )

    data class AwarenessLabel(
        val label: String,
    )

    data class DiscountLabel(
        val label: String,
        val type: DiscountType?
    )
}
