/*
 * Wraps one optional promotion label, held in the regular field.
 */
package com.evsazo.shop.product.detail.data.title

data class PromotionLabelsComponentResponse(
    val regular: PromotionLabelComponentResponse?
)
