/*
 * Holds the top-level list of look categories, each of which may nest further categories.
 */
package com.evsazo.shop.shopdelook.summary.data.response

data class LookCategoriesResponse(
    val categories: List<LookCategoryResponse>
)
