/*
 * Binds a promotion to its handler so it runs as a no-argument click callback.
 */
package app.mediacomponent

import product.energy.MediaPromotion

data class PromotionClickAction(
    val onClick: (MediaPromotion) -> (Unit),
    val promotion: MediaPromotion
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(promotion)
    }
}
