/*
 * Scarcity label in which both the text and the level are required, non-null values.
 */
package com.evsazo.shop.product.data.response

import com.evsazo.shop.product.data.delivery.ScarcityLevelResponse

data class ProductScarcityResponse(
    val label: String,
    val scarcityLevel: ScarcityLevelResponse,
)
