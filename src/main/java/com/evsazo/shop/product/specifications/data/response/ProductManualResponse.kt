/*
 * Describes one product manual link; its type, label and url may each be null.
 */
package com.evsazo.shop.product.specifications.data.response

data class ProductManualResponse(
    val type: String?,
    val label: String?,
    val url: String?
)
