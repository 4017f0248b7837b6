/*
 * A promotion on product media; every field may be null, matching the optional label, icon,
 * details, type and m2 id of the promotion response.
 */
package product.energy

import com.evsazo.shop.product.detail.data.media.PromotionLabelType
import promotion.PromotionDialog

data class MediaPromotion(
    val text: String?,
    val iconUrl: String?,
    val promotionDialog: PromotionDialog?,
    val type: PromotionLabelType?,
    val m2Id: String?
)
