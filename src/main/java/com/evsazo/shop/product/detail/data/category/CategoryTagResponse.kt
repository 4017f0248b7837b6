/*
 * Represents one category tag with a required id and a nullable label.
 */
package com.evsazo.shop.product.detail.data.category

data class CategoryTagResponse(
    val id: String,
    val label: String?,
)
