/*
 * Pairs a required, non-null list of category tags with a nullable title.
 */
package com.evsazo.shop.product.detail.data.category

data class CategoriesResponse(
    val tags: List<CategoryTagResponse>,
    val title: String?,
)
