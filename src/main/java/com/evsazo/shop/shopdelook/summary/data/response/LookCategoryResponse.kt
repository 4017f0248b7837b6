/*
 * One category node; subCategories reuses this same type, so categories form a tree.
 */
package com.evsazo.shop.shopdelook.summary.data.response

data class LookCategoryResponse(
    val id: String,
    val name: String,
    val subCategories: List<LookCategoryResponse>
)
