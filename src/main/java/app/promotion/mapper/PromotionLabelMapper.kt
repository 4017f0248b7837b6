/*
 * Builds a PricePromotion from a promotion label response: the title becomes the label text, the
 * type string is matched against PriceDisplayMode names, and the dialog comes from the injected
 * PromotionMapper.
 */
package app.promotion.mapper

import app.pricing.PriceDisplayMode
import app.pricing.PricePromotion
import com.evsazo.shop.product.detail.data.title.PromotionLabelComponentResponse
import logging.Logger
import promotion.PromotionMapper

class PromotionLabelMapper(
    private val promotionDialogMapper: PromotionMapper
) {
    /**
     * True only for an exact, case-sensitive match with DISCOUNT's name; any other type gives
     * false.
     */
    private fun isDiscountType(type: String): Boolean {
        return try {
            val displayMode = PriceDisplayMode.entries.find { it.name == type }
            when (displayMode) {
                PriceDisplayMode.DISCOUNT -> true
                else -> false
            }
        } catch (e: IllegalArgumentException) {
            Logger.e(e)
            false
        }
    }

    fun toPromotionLabel(promotion: PromotionLabelComponentResponse): PricePromotion {
        return PricePromotion(
            labelText = promotion.title,
            isDarkLabel = isDiscountType(promotion.type),
            dialog = promotionDialogMapper.mapPromotionLabel(promo = promotion),
            type = try {
                // Null when no entry name equals the type, e.g. "discount" in lower case.
                PriceDisplayMode.entries.find { it.name == promotion.type }
            } catch (e: IllegalArgumentException) {
                Logger.e(e)
                null
            }
        )
    }
}
