/*
 * Holds one product notification's text, optional link and category.
 */
package com.evsazo.shop.product.detail.data.notification

data class ProductNotification(
    val text: String,
    val url: String?,
    val type: Type
)
