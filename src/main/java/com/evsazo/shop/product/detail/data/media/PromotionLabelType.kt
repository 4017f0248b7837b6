/*
 * Lists the two kinds a PromotionLabel can have.
 */
package com.evsazo.shop.product.detail.data.media

enum class PromotionLabelType {
    AWARD,
    AWARENESS
}
