/*
 * Carries a product's selection label and selection flag, with optional price, subtitle and
 * discount strings.
 */
package com.evsazo.shop.product.data.response

data class SelectProductResponse(
    val selectLabel: String,
    val selectPrice: String?,
    val selectSubtitle: String?,
    val selectDiscountInfo: String?,
    val selectDiscountPrice: String?,
    val selectProduct: Boolean
)
