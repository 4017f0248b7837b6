/*
 * Delivery info whose label, description and scarcity level are all optional, unlike
 * ProductScarcityResponse, where both are required.
 */
package com.evsazo.shop.product.data.response

import com.evsazo.shop.product.data.delivery.ScarcityLevelResponse

data class ProductDeliveryInfoResponse(
    val label: String?,
    val description: String?,
    val scarcityLevel: ScarcityLevelResponse?,
)
