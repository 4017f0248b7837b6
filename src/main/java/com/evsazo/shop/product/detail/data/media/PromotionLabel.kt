/*
 * Holds a promotion label's text, optional icon and details, and its kind.
 */
package com.evsazo.shop.product.detail.data.media

import com.evsazo.shop.analytics.m2.network.response.M2Response

data class PromotionLabel(
    val icon: Link?,
    val label: String,
    val details: PromotionDetails?,
    val type: PromotionLabelType,
    val m2: M2Response?
)
