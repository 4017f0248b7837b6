/*
 * Groups up to three promotion labels, and any of them may be absent.
 */
package com.evsazo.shop.product.data.response

data class PromotionLabelsResponse(
    val award: AwardPromotionLabelResponse?,
    val discount: PromotionLabelResponse?,
    val awareness: PromotionLabelResponse?
)
